package com.google.api.services.youtube.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;

/**
 * Stand-in for the YouTube Data API model LiveBroadcastSnippet: a broadcast's title, description,
 * times and thumbnails.
 */
public final class LiveBroadcastSnippet extends GenericJson {
  private String title;
  private String description;
  private DateTime scheduledStartTime;
  private DateTime actualStartTime;
  private ThumbnailDetails thumbnails;

  public String getTitle() {
    return title;
  }

  public LiveBroadcastSnippet setTitle(String title) {
    this.title = title;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public LiveBroadcastSnippet setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * There is no getter for the scheduled start time, unlike the library's model, so the value is
   * stored but never read.
   */
  public LiveBroadcastSnippet setScheduledStartTime(DateTime scheduledStartTime) {
    this.scheduledStartTime = scheduledStartTime;
    return this;
  }

  public DateTime getActualStartTime() {
    return actualStartTime;
  }

  public LiveBroadcastSnippet setActualStartTime(DateTime actualStartTime) {
    this.actualStartTime = actualStartTime;
    return this;
  }

  public ThumbnailDetails getThumbnails() {
    return thumbnails;
  }

  public LiveBroadcastSnippet setThumbnails(ThumbnailDetails thumbnails) {
    this.thumbnails = thumbnails;
    return this;
  }
}
