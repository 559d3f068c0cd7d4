package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model LiveBroadcastContentDetails: a broadcast's settings and
 * its bound stream.
 */
public final class LiveBroadcastContentDetails extends GenericJson {
  private String boundStreamId;
  private MonitorStreamInfo monitorStream;
  private Boolean enableDvr;
  private Boolean enableLowLatency;
  private Boolean enableEmbed;
  private Boolean recordFromStart;
  private Boolean enableContentEncryption;
  private Boolean startWithSlate;
  private String projection;
  private String mesh;
  private String stereoLayout;

  public String getBoundStreamId() {
    return boundStreamId;
  }

  public LiveBroadcastContentDetails setBoundStreamId(String boundStreamId) {
    this.boundStreamId = boundStreamId;
    return this;
  }

  /**
   * Apart from the bound stream id, these settings have setters only, unlike the library's model,
   * which also has getters, so nothing reads them back.
   */
  public LiveBroadcastContentDetails setMonitorStream(MonitorStreamInfo monitorStream) {
    this.monitorStream = monitorStream;
    return this;
  }

  public LiveBroadcastContentDetails setEnableDvr(Boolean enableDvr) {
    this.enableDvr = enableDvr;
    return this;
  }

  public LiveBroadcastContentDetails setEnableLowLatency(Boolean enableLowLatency) {
    this.enableLowLatency = enableLowLatency;
    return this;
  }

  public LiveBroadcastContentDetails setEnableEmbed(Boolean enableEmbed) {
    this.enableEmbed = enableEmbed;
    return this;
  }

  public LiveBroadcastContentDetails setRecordFromStart(Boolean recordFromStart) {
    this.recordFromStart = recordFromStart;
    return this;
  }

  public LiveBroadcastContentDetails setEnableContentEncryption(Boolean enableContentEncryption) {
    this.enableContentEncryption = enableContentEncryption;
    return this;
  }

  public LiveBroadcastContentDetails setStartWithSlate(Boolean startWithSlate) {
    this.startWithSlate = startWithSlate;
    return this;
  }

  public LiveBroadcastContentDetails setProjection(String projection) {
    this.projection = projection;
    return this;
  }

  public LiveBroadcastContentDetails setMesh(String mesh) {
    this.mesh = mesh;
    return this;
  }

  public LiveBroadcastContentDetails setStereoLayout(String stereoLayout) {
    this.stereoLayout = stereoLayout;
    return this;
  }
}
