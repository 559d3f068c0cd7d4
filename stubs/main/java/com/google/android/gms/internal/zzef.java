package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' binder codecs: nullable parcelables, binders and booleans. */
public final class zzef {
  private zzef() {}

  public static <T extends Parcelable> T zza(Parcel p, Parcelable.Creator<T> creator) {
    return p.readInt() == 0 ? null : creator.createFromParcel(p);
  }

  public static void zza(Parcel p, IInterface value) {
    p.writeStrongBinder(value == null ? null : value.asBinder());
  }

  public static void zza(Parcel p, boolean value) {
    p.writeInt(value ? 1 : 0);
  }
}
