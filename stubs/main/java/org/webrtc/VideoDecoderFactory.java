package org.webrtc;

import java.util.HashMap;

/** Stand-in for the WebRTC library's VideoDecoderFactory: makes decoders for the codecs it lists. */
public interface VideoDecoderFactory {
  /** Returns a decoder for the codec, or null when this factory has none. */
  VideoDecoder createDecoder(VideoCodecInfo info);

  /** The older form, by codec name alone. */
  default VideoDecoder createDecoder(String codecType) {
    return createDecoder(new VideoCodecInfo(codecType, new HashMap<>()));
  }

  VideoCodecInfo[] getSupportedCodecs();
}
