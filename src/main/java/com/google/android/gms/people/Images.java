/*
 * An empty class whose only content is an annotation suppressing one lint check.
 */
package com.google.android.gms.people;

import android.annotation.SuppressLint;

@SuppressLint({"MissingRemoteException"})
public class Images {
}
