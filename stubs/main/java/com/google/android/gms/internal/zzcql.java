/*
 * Pairs registered app info with an instance id; each getter reads one info field.
 */
package com.google.android.gms.internal;

/** Stand-in for Play services' stored measurement app record: the app's info and its instance id. */
public final class zzcql {
  final zzcqm info;
  private final String appInstanceId;

  zzcql(zzcqm info, String appInstanceId) {
    this.info = info;
    this.appInstanceId = appInstanceId;
  }

  public String getAppInstanceId() {
    return appInstanceId;
  }

  public String getAppVersion() {
    return info.appVersion;
  }

  public String getGmpAppId() {
    return info.zzbOi;
  }

  public long zzzF() {
    return info.appVersionCode;
  }

  public String zzzG() {
    return info.installer;
  }

  public long zzzH() {
    return info.libraryVersion;
  }

  public long zzzI() {
    return info.signatureHash;
  }

  public boolean zzzJ() {
    return info.zzbOn;
  }

  public String zzzC() {
    return info.firebaseInstanceId;
  }

  public long zzzW() {
    return info.reserved;
  }
}
