package com.google.webrtc.hwcodec;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.webrtc.EglBase;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

/**
 * Stand-in for the internal WebRTC codec library's hardware (MediaCodec) decoder factory. The
 * stand-in carries no media and has no hardware codecs: it lists none and makes none.
 */
public final class InternalMediaCodecVideoDecoderFactory implements VideoDecoderFactory {
  /** The settings of a factory; empty by default. */
  public static final class Builder {
    public Supplier<EglBase.Context> sharedContextProvider;
    /** The MediaCodec name prefixes allowed for each codec type. */
    public final Map<VideoCodecType, List<String>> supportedCodecs =
        new EnumMap<>(VideoCodecType.class);
    public final ImmutableList.Builder<String> codecsWithDynamicReconfigSupport =
        new ImmutableList.Builder<>();
  }

  public InternalMediaCodecVideoDecoderFactory(
      Supplier<EglBase.Context> sharedContextProvider,
      Object unused,
      ImmutableMap<VideoCodecType, ImmutableList<String>> supportedCodecs,
      ImmutableList<String> codecsWithDynamicReconfigSupport) {}

  @Override
  public VideoDecoder createDecoder(VideoCodecInfo info) {
    return null;
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    return new VideoCodecInfo[0];
  }
}
