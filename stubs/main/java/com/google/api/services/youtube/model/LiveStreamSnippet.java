package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model LiveStreamSnippet: a stream's title.
 */
public final class LiveStreamSnippet extends GenericJson {
  private String title;

  public String getTitle() {
    return title;
  }

  public LiveStreamSnippet setTitle(String title) {
    this.title = title;
    return this;
  }
}
