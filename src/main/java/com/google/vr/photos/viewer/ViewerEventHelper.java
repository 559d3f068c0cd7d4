/*
 * Sends viewer events into a Registry. A media-load failure goes through a Java Dispatcher as a
 * named Event. A load-media request goes through a native method that receives the registry's
 * native handle and the media.
 */
package com.google.vr.photos.viewer;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.photos.core.NativeMedia;

public class ViewerEventHelper {
  public static void sendMediaLoadFailedEvent(Registry registry) {
    Dispatcher dispatcher = new Dispatcher(registry);
    dispatcher.send(new Event("vr_photos::viewer::MediaLoadFailedEvent"));
  }

  public static void sendLoadMediaEvent(Registry registry, NativeMedia media) {
    nativeSendLoadMediaEvent(registry.nativeRegistry, media);
  }

  private static native void nativeSendLoadMediaEvent(
      long nativeRegistry, NativeMedia media);
}
