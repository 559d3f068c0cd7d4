/*
 * Builds gallery events as Event objects with fixed type names and named values, then sends them
 * through Dispatcher.send, which runs the connected handlers on the calling thread before
 * returning.
 */
package com.google.vr.photos.gallery;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.photos.core.NativeMedia;

/** Sends the gallery's events. */
public final class GalleryEventHelper {
  private GalleryEventHelper() {}

  /** Asks the gallery to show a media item at a position of the query's collection. */
  public static void sendShowMediaEvent(
      Dispatcher dispatcher, NativeMedia media, String query, int position, int count) {
    Event event = new Event("vr_photos::gallery::ShowMediaEvent");
    event.set("media", media);
    event.set("query", query);
    // position and count are boxed to Integer when stored in the event's map.
    event.set("position", position);
    event.set("count", count);
    dispatcher.send(event);
  }

  /** Gives the gallery its tabs. */
  public static void sendUpdateTabsEvent(Dispatcher dispatcher, TabDefinition[] tabs) {
    Event event = new Event("vr_photos::gallery::UpdateTabsEvent");
    event.set("tabs", tabs);
    dispatcher.send(event);
  }
}
