/*
 * Carries one named event with its parameter bundle, origin and timestamp. writeToParcel stores it
 * in a Parcel and NamedEventCreator rebuilds it. The copy constructor clones an event with a new
 * timestamp.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class NamedEvent extends AbstractSafeParcelable {
   public static final Parcelable.Creator<NamedEvent> CREATOR = new NamedEventCreator();
   public final String name;
   public final ParcelableBundle params;
   public final String origin;
   public final long timestamp;

   /**
    * Copies the name, the origin and the params reference, so the copy shares its ParcelableBundle
    * with the source and differs only in timestamp.
    */
   NamedEvent(NamedEvent source, long timestamp) {
      zzd.zzA(source);
      this.name = source.name;
      this.params = source.params;
      this.origin = source.origin;
      this.timestamp = timestamp;
   }

   public NamedEvent(String name, ParcelableBundle params, String origin, long timestamp) {
      this.name = name;
      this.params = params;
      this.origin = origin;
      this.timestamp = timestamp;
   }

   @Override
   public final String toString() {
      String origin = this.origin;
      String name = this.name;
      String params = String.valueOf(this.params);
      // 21 is the total length of "origin=", ",name=" and ",params=" (7 + 6 + 8). String.valueOf
      // counts a null field as the four characters of "null", just as append writes it.
      StringBuilder builder = new StringBuilder(21 + String.valueOf(origin).length() + String.valueOf(name).length() + String.valueOf(params).length());
      builder.append("origin=");
      builder.append(origin);
      builder.append(",name=");
      builder.append(name);
      builder.append(",params=");
      builder.append(params);
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The fields use ids 2 to 5 and are written between zzd.zzf and zzd.zzJ, which receives the
      // start position that zzf returned.
      int start = zzd.zzf(parcel);
      zzd.zza(parcel, 2, this.name, false);
      zzd.zza(parcel, 3, this.params, flags, false);
      zzd.zza(parcel, 4, this.origin, false);
      zzd.zza(parcel, 5, this.timestamp);
      zzd.zzJ(parcel, start);
   }
}
