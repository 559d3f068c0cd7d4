package com.google.android.gms.common.internal;

import android.os.Parcelable;

/** Stand-in for Play services' ReflectedParcelable marker: a Parcelable found by its CREATOR. */
public interface ReflectedParcelable extends Parcelable {}
