package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

/** Stand-in for Play services' People ContactEmailEntry type: a parcelable contact backup entry. */
public interface ContactEmailEntry extends Parcelable {}
