package com.google.android.gms.internal;

import android.os.Parcelable;

/** Stand-in for a People callback parcel that the client reads past (see {@link SkippedSafeParcel}). */
public final class dk extends SkippedSafeParcel {
  public static final Parcelable.Creator<dk> CREATOR = creator(dk::new, dk[]::new);
}
