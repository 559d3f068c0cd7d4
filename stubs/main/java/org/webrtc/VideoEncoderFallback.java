package org.webrtc;

/** Stand-in for the WebRTC library's VideoEncoderFallback: a primary encoder and its fallback. */
public class VideoEncoderFallback implements VideoEncoder {
  public final VideoEncoder fallback;
  public final VideoEncoder primary;

  /**
   * Only stores the pair; unlike WebRTC, no encoding ever switches to the fallback here.
   */
  public VideoEncoderFallback(VideoEncoder fallback, VideoEncoder primary) {
    this.fallback = fallback;
    this.primary = primary;
  }
}
