package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.internal.SkippedSafeParcel;

/** Stand-in for a People proto-model parcel that the callbacks read past (see {@link SkippedSafeParcel}). */
public final class zzb extends SkippedSafeParcel {
  public static final Parcelable.Creator<zzb> CREATOR = creator(zzb::new, zzb[]::new);
}
