package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Play services' ConnectionResult: the outcome of connecting a client (0 = success). */
public final class ConnectionResult extends AbstractSafeParcelable {
  public static final int SUCCESS = 0;
  public static final ConnectionResult zzaMJ = new ConnectionResult(SUCCESS);

  public static final Parcelable.Creator<ConnectionResult> CREATOR =
      new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel p) {
          int end = zzd.zze(p);
          int code = 0;
          PendingIntent intent = null;
          while (p.dataPosition() < end) {
            int header = p.readInt();
            switch (header & 0xffff) {
              case 1: code = zzd.zzg(p, header); break;
              case 2: intent = zzd.zza(p, header, PendingIntent.CREATOR); break;
              default: zzd.zzb(p, header);
            }
          }
          zzd.zzG(p, end);
          return new ConnectionResult(code, intent);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
          return new ConnectionResult[size];
        }
      };

  /** The error code. */
  public final int zzaIW;
  public final PendingIntent mPendingIntent;

  public ConnectionResult(int statusCode) {
    this(statusCode, null);
  }

  public ConnectionResult(int statusCode, PendingIntent pendingIntent) {
    zzaIW = statusCode;
    mPendingIntent = pendingIntent;
  }

  public boolean isSuccess() {
    return zzaIW == SUCCESS;
  }

  public int getErrorCode() {
    return zzaIW;
  }

  @Override
  public String toString() {
    // Only the status code is shown, unlike Play services, whose string also gives the resolution
    // and message.
    return "ConnectionResult{statusCode=" + zzd.getStatusCodeString(zzaIW) + "}";
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    int start = zzd.zzf(p);
    zzd.zzc(p, 1, zzaIW);
    zzd.zza(p, 2, mPendingIntent, flags, false);
    zzd.zzJ(p, start);
  }
}
