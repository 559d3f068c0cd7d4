package org.webrtc;

import java.util.HashMap;

/**
 * Stand-in for the WebRTC library's SoftwareVideoDecoderFactory: lists the software codecs VP8
 * and VP9. The stand-in carries no media, so it makes no decoder.
 */
public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
  @Override
  public VideoDecoder createDecoder(VideoCodecInfo info) {
    // Always null; the library returns a working decoder.
    return null;
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    return new VideoCodecInfo[] {
      new VideoCodecInfo("VP8", new HashMap<>()), new VideoCodecInfo("VP9", new HashMap<>())
    };
  }
}
