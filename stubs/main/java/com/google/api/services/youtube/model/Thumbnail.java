package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model Thumbnail: one thumbnail image of a broadcast.
 */
public final class Thumbnail extends GenericJson {
  private String url;

  public String getUrl() {
    return url;
  }

  public Thumbnail setUrl(String url) {
    this.url = url;
    return this;
  }
}
