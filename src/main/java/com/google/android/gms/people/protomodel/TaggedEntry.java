/*
 * Parcelable type with no members of its own; ContactSection holds TaggedValue items through it.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

public interface TaggedEntry extends Parcelable {
}
