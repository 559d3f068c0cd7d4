package com.google.webrtc.hwcodec;

import com.google.common.base.Supplier;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.webrtc.EglBase;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoEncoderFactory;

/**
 * Stand-in for the internal WebRTC codec library's hardware (MediaCodec) encoder factory. The
 * stand-in carries no media and has no hardware codecs: it lists none and makes none, so the
 * settings it is given are not modelled beyond their holders.
 */
public final class InternalMediaCodecVideoEncoderFactory implements VideoEncoderFactory {
  /** The settings of a factory; empty by default. */
  public static final class Builder {
    public Supplier<EglBase.Context> sharedContextProvider;
    public boolean enableH264HighProfile;
    public Object customScalingSettings;
    /** The MediaCodec name prefixes allowed for each codec type. */
    public final Map<VideoCodecType, List<String>> supportedEncoders =
        new EnumMap<>(VideoCodecType.class);
    public Object resolutionBitrateLimits;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InternalMediaCodecVideoEncoderFactory(
      Supplier<EglBase.Context> sharedContextProvider,
      boolean enableH264HighProfile,
      Object customScalingSettings,
      Object unused,
      Map<VideoCodecType, List<String>> supportedEncoders,
      Object resolutionBitrateLimits,
      Object unusedToo) {}

  @Override
  public VideoEncoder createEncoder(VideoCodecInfo info) {
    return null;
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    return new VideoCodecInfo[0];
  }
}
