/*
 * Reads a ParcelableBundle back from a Parcel. It keeps the Bundle stored under field id 2 and
 * passes every other id to zzd.zzb.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class ParcelableBundleCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = zzd.zze(parcel);

      // Stays null when no field 2 is present, and the result then wraps null.
      Bundle bundle = null;
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch('\uffff' & header) {
         case 2:
            bundle = zzd.zzs(parcel, header);
            break;
         default:
            zzd.zzb(parcel, header);
         }
      }

      zzd.zzG(parcel, end);
      return new ParcelableBundle(bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableBundle[size];
   }
}
