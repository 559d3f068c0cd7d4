package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the WebRTC library's MediaStream: the tracks a remote peer sends. */
public class MediaStream {
  /** Audio is not modelled by the stand-in, so this list stays empty. */
  public final List<Object> audioTracks = new ArrayList<>();
  public final List<VideoTrack> videoTracks = new ArrayList<>();
}
