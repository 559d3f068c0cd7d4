package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WebRTC library's VideoTrack: keeps its sinks and whether it is enabled. The
 * stand-in carries no media, so no frame ever reaches the sinks.
 */
public class VideoTrack {
  private final List<VideoSink> sinks = new ArrayList<>();
  private boolean enabled = true;

  /** Returns whether the track now has the given state. */
  public boolean setEnabled(boolean enable) {
    enabled = enable;
    // Always true in this stub; WebRTC returns the native track's result.
    return true;
  }

  public void addSink(VideoSink sink) {
    if (!sinks.contains(sink)) {
      sinks.add(sink);
    }
  }
}
