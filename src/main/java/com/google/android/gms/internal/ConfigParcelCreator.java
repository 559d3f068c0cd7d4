/*
 * Rebuilds an EventParams from a Parcel by reading tagged fields up to the end position that
 * zzd.zze returns. Each value is kept under its field id, and once the loop ends all twelve values
 * go to the constructor. newArray supplies typed EventParams arrays.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class ConfigParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = zzd.zze(parcel);
      // Each local keeps its default of 0, null or false when its field id never appears in the
      // parcel.
      int intField = 0;
      String firstString = null;
      String secondString = null;
      AdSettings adSettings = null;
      long firstLong = 0L;
      boolean flag = false;
      String thirdString = null;
      NamedEvent secondEvent = null;
      long secondLong = 0L;
      NamedEvent firstEvent = null;
      long thirdLong = 0L;
      NamedEvent thirdEvent = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Only the low 16 bits of the header choose the field, so a header of 0x00200008 is
         // handled as id 8 whatever its upper bits hold.
         switch('\uffff' & header) {
         case 1:
            intField = zzd.zzg(parcel, header);
            break;
         case 2:
            firstString = zzd.zzq(parcel, header);
            break;
         case 3:
            secondString = zzd.zzq(parcel, header);
            break;
         case 4:
            adSettings = zzd.zza(parcel, header, AdSettings.CREATOR);
            break;
         case 5:
            firstLong = zzd.zzi(parcel, header);
            break;
         case 6:
            flag = zzd.zzc(parcel, header);
            break;
         case 7:
            thirdString = zzd.zzq(parcel, header);
            break;
         case 8:
            firstEvent = zzd.zza(parcel, header, NamedEvent.CREATOR);
            break;
         case 9:
            secondLong = zzd.zzi(parcel, header);
            break;
         case 10:
            secondEvent = zzd.zza(parcel, header, NamedEvent.CREATOR);
            break;
         case 11:
            thirdLong = zzd.zzi(parcel, header);
            break;
         case 12:
            thirdEvent = zzd.zza(parcel, header, NamedEvent.CREATOR);
            break;
         // Ids outside 1 to 12 go to zzd.zzb with their header instead of being stored.
         default:
            zzd.zzb(parcel, header);
         }
      }

      zzd.zzG(parcel, end);
      // Arguments follow field ids 1 to 12 in order. For example, firstEvent (id 8) comes before
      // secondLong (id 9), even though the locals were declared in another order.
      return new EventParams(intField, firstString, secondString, adSettings, firstLong, flag, thirdString, firstEvent, secondLong, secondEvent, thirdLong, thirdEvent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new EventParams[size];
   }
}
