package org.webrtc;

/** Stand-in for the WebRTC library's VideoEncoderFactory: makes encoders for the codecs it lists. */
public interface VideoEncoderFactory {
  /** Returns an encoder for the codec, or null when this factory has none. */
  VideoEncoder createEncoder(VideoCodecInfo info);

  VideoCodecInfo[] getSupportedCodecs();

  /** All codecs the factory can make, including ones it does not offer by default. */
  default VideoCodecInfo[] getImplementations() {
    return getSupportedCodecs();
  }
}
