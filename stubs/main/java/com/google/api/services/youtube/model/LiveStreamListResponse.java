package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;
import java.util.List;

/**
 * Stand-in for the YouTube Data API model LiveStreamListResponse: the streams a list request found.
 */
public final class LiveStreamListResponse extends GenericJson {
  private List<LiveStream> items;

  public List<LiveStream> getItems() {
    return items;
  }

  public LiveStreamListResponse setItems(List<LiveStream> items) {
    this.items = items;
    return this;
  }
}
