package org.webrtc;

/** Stand-in for the WebRTC library's VideoDecoderFallback: a primary decoder and its fallback. */
public class VideoDecoderFallback implements VideoDecoder {
  public final VideoDecoder fallback;
  public final VideoDecoder primary;

  /**
   * Only stores the pair; unlike WebRTC, no decoding ever switches to the fallback here.
   */
  public VideoDecoderFallback(VideoDecoder fallback, VideoDecoder primary) {
    this.fallback = fallback;
    this.primary = primary;
  }
}
