package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model LiveStreamStatus: a stream's status ("ready", "active",
 * ...) and its health.
 */
public final class LiveStreamStatus extends GenericJson {
  private String streamStatus;
  private LiveStreamHealthStatus healthStatus;

  public String getStreamStatus() {
    return streamStatus;
  }

  public LiveStreamStatus setStreamStatus(String streamStatus) {
    this.streamStatus = streamStatus;
    return this;
  }

  public LiveStreamHealthStatus getHealthStatus() {
    return healthStatus;
  }

  public LiveStreamStatus setHealthStatus(LiveStreamHealthStatus healthStatus) {
    this.healthStatus = healthStatus;
    return this;
  }
}
