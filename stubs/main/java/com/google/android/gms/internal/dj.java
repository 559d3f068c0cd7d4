package com.google.android.gms.internal;

import android.os.Parcelable;

/** Stand-in for a People callback parcel that the client reads past (see {@link SkippedSafeParcel}). */
public final class dj extends SkippedSafeParcel {
  public static final Parcelable.Creator<dj> CREATOR = creator(dj::new, dj[]::new);
}
