/*
 * Supplies WebRTC video encoders by pairing a software factory with a MediaCodec-based hardware
 * factory built from default builder settings and the given EGL context. When both factories
 * return an encoder for a codec, the hardware one is primary and the software one is its fallback;
 * otherwise the one that exists, or null, is returned. The supported codecs are the ordered,
 * de-duplicated union of both factories' lists.
 */
package com.google.webrtc.videocodec;

import com.google.common.base.Suppliers;
import com.google.webrtc.hwcodec.InternalMediaCodecVideoEncoderFactory;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.webrtc.EglBase;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoEncoderFallback;

/**
 * Factory for encoding video using Google3 software and hardware video codecs.
 */
public final class Google3VideoEncoderFactory implements VideoEncoderFactory {
  private final VideoEncoderFactory softwareVideoEncoderFactory =
      new SoftwareVideoEncoderFactory();
  private final VideoEncoderFactory hardwareVideoEncoderFactory;

  public Google3VideoEncoderFactory(EglBase.Context eglContext) {
    InternalMediaCodecVideoEncoderFactory.Builder builder =
        InternalMediaCodecVideoEncoderFactory.builder();
    builder.sharedContextProvider = Suppliers.ofInstance(eglContext);
    // H.264 High Profile is turned off on the builder before its value is read into the hardware
    // factory below.
    builder.enableH264HighProfile = false;
    hardwareVideoEncoderFactory =
        new InternalMediaCodecVideoEncoderFactory(
            builder.sharedContextProvider,
            builder.enableH264HighProfile,
            builder.customScalingSettings,
            null,
            builder.supportedEncoders,
            builder.resolutionBitrateLimits,
            null);
  }

  @Override
  public VideoEncoder createEncoder(VideoCodecInfo codecType) {
    VideoEncoder softwareEncoder = softwareVideoEncoderFactory.createEncoder(codecType);
    VideoEncoder hardwareEncoder = hardwareVideoEncoderFactory.createEncoder(codecType);
    // VideoEncoderFallback takes the fallback first and the primary second, so software takes over
    // if the hardware encoder fails.
    if (hardwareEncoder != null && softwareEncoder != null) {
      // Both hardware and software supported, wrap it in a software fallback
      return new VideoEncoderFallback(softwareEncoder, hardwareEncoder);
    } else {
      // Only hardware or software supported
      return hardwareEncoder != null ? hardwareEncoder : softwareEncoder;
    }
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    // Software codecs come first; a hardware entry equal to one already added is dropped by the
    // set.
    LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<VideoCodecInfo>();
    supportedCodecInfos.addAll(
        Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));
    supportedCodecInfos.addAll(
        Arrays.asList(hardwareVideoEncoderFactory.getSupportedCodecs()));

    return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
  }

  /**
   * Uses the interface's default method instead of listing each factory's implementations here.
   */
  @Override
  public VideoCodecInfo[] getImplementations() {
    return VideoEncoderFactory.super.getImplementations();
  }
}
