/*
 * Wraps an Android Bundle as a parcelable that iterates over its keys and reads values straight
 * from the wrapped bundle. It hands out copies of the bundle and parcels one under field id 2, the
 * id that ParcelableBundleCreator reads back.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Iterator;

public final class ParcelableBundle extends AbstractSafeParcelable implements Iterable<String> {
   public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableBundleCreator();
   public final Bundle bundle;

   ParcelableBundle(Bundle bundle) {
      this.bundle = bundle;
   }

   @Override
   public final Iterator<String> iterator() {
      return new BundleKeyIterator(this);
   }

   @Override
   public final String toString() {
      return this.bundle.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = zzd.zzf(parcel);
      zzd.zza(parcel, 2, this.getBundle(), false);
      zzd.zzJ(parcel, start);
   }

   final Object get(String key) {
      return this.bundle.get(key);
   }

   /**
    * Each call builds a new Bundle, so adding or removing keys on the result leaves this object's
    * bundle unchanged.
    */
   public final Bundle getBundle() {
      return new Bundle(this.bundle);
   }
}
