package com.google.android.gms.people.protomodel;

import java.util.List;

/** Stand-in for Play services' People answer listing the devices with backed-up contacts. */
public final class FetchBackUpDeviceContactInfoResponseEntity {
  public final int versionCode;
  public final List<BackedUpContactsPerDeviceEntity> devices;

  public FetchBackUpDeviceContactInfoResponseEntity(int versionCode,
      List<BackedUpContactsPerDeviceEntity> devices) {
    this.versionCode = versionCode;
    this.devices = devices;
  }
}
