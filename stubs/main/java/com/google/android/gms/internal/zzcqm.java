package com.google.android.gms.internal;

/**
 * Stand-in for Play services' measurement app info: who an app is (package, Google app id,
 * version, installer, signature hash, instance ids) and how it measures, as it registers itself.
 */
public final class zzcqm {
  public final String packageName;
  /** The Google app id. */
  public final String zzbOi;
  final String appVersion;
  final long appVersionCode;
  final String installer;
  final long libraryVersion;
  final long signatureHash;
  final String extra;
  /** Whether measurement is on for the app. */
  public final boolean zzbOn;
  final boolean flagCleared;
  final String firebaseInstanceId;
  /** 0 wherever the info is made. */
  final long reserved;
  final long firstOpenTime;
  final int instantApp;

  public zzcqm(String packageName, String googleAppId, String appVersion, long appVersionCode,
      String installer, long libraryVersion, long signatureHash, String extra, boolean enabled,
      boolean flagCleared, String firebaseInstanceId, long reserved, long firstOpenTime, int instantApp) {
    this.packageName = packageName;
    this.zzbOi = googleAppId;
    this.appVersion = appVersion;
    this.appVersionCode = appVersionCode;
    this.installer = installer;
    this.libraryVersion = libraryVersion;
    this.signatureHash = signatureHash;
    this.extra = extra;
    this.zzbOn = enabled;
    this.flagCleared = flagCleared;
    this.firebaseInstanceId = firebaseInstanceId;
    this.reserved = reserved;
    this.firstOpenTime = firstOpenTime;
    this.instantApp = instantApp;
  }
}
