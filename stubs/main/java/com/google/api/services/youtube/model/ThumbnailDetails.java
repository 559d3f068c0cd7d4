package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;

/**
 * Stand-in for the YouTube Data API model ThumbnailDetails: a broadcast's thumbnails by size.
 */
public final class ThumbnailDetails extends GenericJson {
  /**
   * Only the high size, unlike the library's model.
   */
  private Thumbnail high;

  public Thumbnail getHigh() {
    return high;
  }

  public ThumbnailDetails setHigh(Thumbnail high) {
    this.high = high;
    return this;
  }
}
