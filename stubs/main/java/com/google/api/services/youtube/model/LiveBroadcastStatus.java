package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model LiveBroadcastStatus: a broadcast's privacy and life cycle
 * status.
 */
public final class LiveBroadcastStatus extends GenericJson {
  private String privacyStatus;
  private String lifeCycleStatus;

  public String getPrivacyStatus() {
    return privacyStatus;
  }

  public LiveBroadcastStatus setPrivacyStatus(String privacyStatus) {
    this.privacyStatus = privacyStatus;
    return this;
  }

  public String getLifeCycleStatus() {
    return lifeCycleStatus;
  }

  public LiveBroadcastStatus setLifeCycleStatus(String lifeCycleStatus) {
    this.lifeCycleStatus = lifeCycleStatus;
    return this;
  }
}
