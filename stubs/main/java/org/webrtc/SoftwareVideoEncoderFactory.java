package org.webrtc;

import java.util.HashMap;

/**
 * Stand-in for the WebRTC library's SoftwareVideoEncoderFactory: lists the software codecs VP8
 * and VP9. The stand-in carries no media, so it makes no encoder.
 */
public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
  @Override
  public VideoEncoder createEncoder(VideoCodecInfo info) {
    // Always null; the library returns a working encoder.
    return null;
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    return new VideoCodecInfo[] {
      new VideoCodecInfo("VP8", new HashMap<>()), new VideoCodecInfo("VP9", new HashMap<>())
    };
  }
}
