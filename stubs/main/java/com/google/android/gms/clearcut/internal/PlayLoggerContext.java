package com.google.android.gms.clearcut.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

/**
 * Stand-in for Play services' PlayLoggerContext: who logs an event and where it goes. Its parcel
 * form is a SafeParcel object with the fields as ids 2 to 9, in constructor order.
 */
public final class PlayLoggerContext implements Parcelable {
  public static final Parcelable.Creator<PlayLoggerContext> CREATOR = new Parcelable.Creator<PlayLoggerContext>() {
    @Override
    public PlayLoggerContext createFromParcel(Parcel p) {
      int end = zzd.zze(p);
      String[] s = new String[10];
      int[] n = new int[10];
      boolean anonymous = false;
      while (p.dataPosition() < end) {
        int h = p.readInt();
        int id = h & 0xffff;
        if (id == 2 || id == 5 || id == 6 || id == 7) {
          s[id] = zzd.zzq(p, h);
        } else if (id == 3 || id == 4 || id == 9) {
          n[id] = zzd.zzg(p, h);
        } else if (id == 8) {
          anonymous = zzd.zzc(p, h);
        } else {
          zzd.zzb(p, h);
        }
      }
      zzd.zzG(p, end);
      return new PlayLoggerContext(s[2], n[3], n[4], s[5], s[6], s[7], anonymous, n[9]);
    }

    @Override
    public PlayLoggerContext[] newArray(int size) {
      return new PlayLoggerContext[size];
    }
  };

  public final String packageName;
  public final int packageVersionCode;
  public final int logSource;
  public final String logSourceName;
  public final String uploadAccountName;
  public final String loggingId;
  public final boolean isAnonymous;
  public final int qosTier;

  public PlayLoggerContext(String packageName, int packageVersionCode, int logSource,
      String logSourceName, String uploadAccountName, String loggingId, boolean isAnonymous,
      int qosTier) {
    this.packageName = packageName;
    this.packageVersionCode = packageVersionCode;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    this.uploadAccountName = uploadAccountName;
    this.loggingId = loggingId;
    this.isAnonymous = isAnonymous;
    this.qosTier = qosTier;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    int start = zzd.zzf(p);
    zzd.zza(p, 2, packageName, false);
    zzd.zzc(p, 3, packageVersionCode);
    zzd.zzc(p, 4, logSource);
    zzd.zza(p, 5, logSourceName, false);
    zzd.zza(p, 6, uploadAccountName, false);
    zzd.zza(p, 7, loggingId, false);
    zzd.zza(p, 8, isAnonymous);
    zzd.zzc(p, 9, qosTier);
    zzd.zzJ(p, start);
  }
}
