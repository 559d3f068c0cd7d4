package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

/** Stand-in for Play services' People ContactItem type: a parcelable contact backup entry. */
public interface ContactItem extends Parcelable {}
