package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model IngestionInfo: where a live stream's encoder sends its
 * video.
 */
public final class IngestionInfo extends GenericJson {
  private String ingestionAddress;
  private String streamName;

  public String getIngestionAddress() {
    return ingestionAddress;
  }

  public IngestionInfo setIngestionAddress(String ingestionAddress) {
    this.ingestionAddress = ingestionAddress;
    return this;
  }

  public String getStreamName() {
    return streamName;
  }

  public IngestionInfo setStreamName(String streamName) {
    this.streamName = streamName;
    return this;
  }
}
