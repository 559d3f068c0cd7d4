/*
 * Marker type for parcelable named values; it declares no methods.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

public interface NamedValue extends Parcelable {
}
