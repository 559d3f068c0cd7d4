/*
 * Parcelable result carrying an integer code, an optional message, an optional PendingIntent and a
 * version code. Success depends only on the code. Equality and hashing cover all four fields,
 * including the version, so otherwise identical statuses with different versions differ. toString
 * shows the message, or a text form of the code when the message is null, together with the
 * intent.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.zzbj;

import java.util.Arrays;

public final class Status
  extends com.google.android.gms.common.internal.safeparcel.zza
  implements Result, ReflectedParcelable
{
  public static final Status zzaOa = new Status(16);
  public static final Parcelable.Creator<Status> CREATOR = new zzg();
  public static final Status zzaNY;
  public static final Status zzaNZ = new Status(15);
  public static final Status zzaNW;
  private int mVersionCode;
  public final PendingIntent mPendingIntent;
  public final int zzaIW;
  public final String zzaMI;
  
  static
  {
    new Status(14);
    zzaNY = new Status(8);
    zzaNW = new Status(0);
    new Status(17);
    new Status(18);
  }
  
  public Status(int statusCode)
  {
    // Gives a null message and a null intent, with version 1 set by the delegated constructor.
    this(statusCode, null);
  }
  
  Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent)
  {
    mVersionCode = versionCode;
    zzaIW = statusCode;
    zzaMI = statusMessage;
    mPendingIntent = pendingIntent;
  }
  
  public Status(int statusCode, String statusMessage)
  {
    this(1, statusCode, statusMessage, null);
  }
  
  public Status(int statusCode, String statusMessage, PendingIntent pendingIntent)
  {
    this(1, statusCode, statusMessage, pendingIntent);
  }
  
  @Override
  public final boolean equals(Object object)
  {
    if (!(object instanceof Status)) {
      return false;
    }
    Status status = (Status)object;
    return (mVersionCode == status.mVersionCode) && (zzaIW == status.zzaIW) && (zzd.equal(zzaMI, status.zzaMI)) && (zzd.equal(mPendingIntent, status.mPendingIntent));
  }
  
  @Override
  public final Status getStatus()
  {
    return this;
  }
  
  @Override
  public final int hashCode()
  {
    return Arrays.hashCode(new Object[] { Integer.valueOf(mVersionCode), Integer.valueOf(zzaIW), zzaMI, mPendingIntent });
  }
  
  public final boolean isSuccess()
  {
    // Any code of zero or below succeeds. For example, 0 or -1 gives true, while 8, 15 or 16 gives
    // false.
    return zzaIW <= 0;
  }
  
  @Override
  public final String toString()
  {
    zzbj helper = zzd.zzz(this);
    String message = zzaMI;
    // The code's text form is used only for display, and the stored message stays null.
    if (message == null) {
      message = zzd.getStatusCodeString(zzaIW);
    }
    return helper.zzh("statusCode", message).zzh("resolution", mPendingIntent).toString();
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = zzd.zzf(parcel);
    // Field ids are 1 for the code, 2 for the message, 3 for the intent and 1000 for the version.
    // The flags are forwarded only to the intent.
    zzd.zzc(parcel, 1, zzaIW);
    zzd.zza(parcel, 2, zzaMI, false);
    zzd.zza(parcel, 3, mPendingIntent, flags, false);
    zzd.zzc(parcel, 1000, mVersionCode);
    zzd.zzJ(parcel, header);
  }
}
