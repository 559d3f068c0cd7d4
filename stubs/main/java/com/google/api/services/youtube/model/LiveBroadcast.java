package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model LiveBroadcast: a live broadcast (an event on the channel)
 * and its parts.
 */
public final class LiveBroadcast extends GenericJson {
  private String id;
  private String kind;
  private LiveBroadcastSnippet snippet;
  private LiveBroadcastStatus status;
  private LiveBroadcastContentDetails contentDetails;

  public String getId() {
    return id;
  }

  public LiveBroadcast setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * There is no getKind here, though the library's model has one, so the kind set is kept but
   * never read.
   */
  public LiveBroadcast setKind(String kind) {
    this.kind = kind;
    return this;
  }

  public LiveBroadcastSnippet getSnippet() {
    return snippet;
  }

  public LiveBroadcast setSnippet(LiveBroadcastSnippet snippet) {
    this.snippet = snippet;
    return this;
  }

  public LiveBroadcastStatus getStatus() {
    return status;
  }

  public LiveBroadcast setStatus(LiveBroadcastStatus status) {
    this.status = status;
    return this;
  }

  public LiveBroadcastContentDetails getContentDetails() {
    return contentDetails;
  }

  public LiveBroadcast setContentDetails(LiveBroadcastContentDetails contentDetails) {
    this.contentDetails = contentDetails;
    return this;
  }
}
