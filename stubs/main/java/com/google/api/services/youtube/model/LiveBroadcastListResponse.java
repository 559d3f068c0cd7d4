package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;
import java.util.List;

/**
 * Stand-in for the YouTube Data API model LiveBroadcastListResponse: the broadcasts a list request
 * found.
 */
public final class LiveBroadcastListResponse extends GenericJson {
  private List<LiveBroadcast> items;

  public List<LiveBroadcast> getItems() {
    return items;
  }

  public LiveBroadcastListResponse setItems(List<LiveBroadcast> items) {
    this.items = items;
    return this;
  }
}
