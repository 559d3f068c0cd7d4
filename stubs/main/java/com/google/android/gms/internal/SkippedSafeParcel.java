package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Stand-in base for Play services parcels that the client only reads past (the People callbacks
 * drop them): reading skips the whole SafeParcel object; writing gives an empty object.
 */
public abstract class SkippedSafeParcel implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    zzd.zzJ(p, zzd.zzf(p));
  }

  protected static <T> Parcelable.Creator<T> creator(Supplier<T> make, IntFunction<T[]> arrays) {
    return new Parcelable.Creator<T>() {
      @Override
      public T createFromParcel(Parcel p) {
        p.setDataPosition(zzd.zze(p));
        return make.get();
      }

      @Override
      public T[] newArray(int size) {
        return arrays.apply(size);
      }
    };
  }
}
