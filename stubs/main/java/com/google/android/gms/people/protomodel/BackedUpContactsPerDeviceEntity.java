package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import java.util.List;

/** Stand-in for Play services' People entity: the contacts one device has backed up. */
public final class BackedUpContactsPerDeviceEntity {
  public static final Parcelable.Creator<BackedUpContactsPerDeviceEntity> CREATOR =
      new BackedUpContactsPerDeviceCreator();
  public final String deviceId;
  public final List<TaggedCount> sourceStats;
  public final String deviceDisplayName;
  public final Long lastUpdatedTimestamp;
  public final Long contactCount;

  public BackedUpContactsPerDeviceEntity(String deviceId, List<TaggedCount> sourceStats,
      String deviceDisplayName, Long lastUpdatedTimestamp, Long contactCount) {
    this.deviceId = deviceId;
    this.sourceStats = sourceStats;
    this.deviceDisplayName = deviceDisplayName;
    this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    this.contactCount = contactCount;
  }
}
