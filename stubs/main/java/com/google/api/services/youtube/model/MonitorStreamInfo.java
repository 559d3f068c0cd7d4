package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model MonitorStreamInfo: a broadcast's monitor stream settings.
 */
public final class MonitorStreamInfo extends GenericJson {
  private Long broadcastStreamDelayMs;
  private Boolean enableMonitorStream;

  /**
   * Setters only, unlike the library's model, which also has getters.
   */
  public MonitorStreamInfo setBroadcastStreamDelayMs(Long broadcastStreamDelayMs) {
    this.broadcastStreamDelayMs = broadcastStreamDelayMs;
    return this;
  }

  public MonitorStreamInfo setEnableMonitorStream(Boolean enableMonitorStream) {
    this.enableMonitorStream = enableMonitorStream;
    return this;
  }
}
