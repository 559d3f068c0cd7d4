package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model LiveStream: a live stream (the video ingestion a
 * broadcast is bound to).
 */
public final class LiveStream extends GenericJson {
  private String id;
  private String kind;
  private LiveStreamSnippet snippet;
  private CdnSettings cdn;
  private LiveStreamStatus status;

  public String getId() {
    return id;
  }

  public LiveStream setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * There is no getKind here, unlike the library's model; the value is stored but never read.
   */
  public LiveStream setKind(String kind) {
    this.kind = kind;
    return this;
  }

  public LiveStreamSnippet getSnippet() {
    return snippet;
  }

  public LiveStream setSnippet(LiveStreamSnippet snippet) {
    this.snippet = snippet;
    return this;
  }

  public CdnSettings getCdn() {
    return cdn;
  }

  public LiveStream setCdn(CdnSettings cdn) {
    this.cdn = cdn;
    return this;
  }

  public LiveStreamStatus getStatus() {
    return status;
  }

  public LiveStream setStatus(LiveStreamStatus status) {
    this.status = status;
    return this;
  }
}
