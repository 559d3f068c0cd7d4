/*
 * Supplies WebRTC video decoders by pairing a software factory with a MediaCodec-based hardware
 * factory that shares the given EGL context. For each codec request both factories are asked; when
 * both return a decoder, hardware becomes primary with software as fallback, otherwise whichever
 * exists is returned, or null if neither does. The supported codec list is the ordered union of
 * the two factories' lists.
 */
package com.google.webrtc.videocodec;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.webrtc.hwcodec.InternalMediaCodecVideoDecoderFactory;
import com.google.webrtc.hwcodec.VideoCodecType;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

import org.webrtc.EglBase;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoDecoderFallback;

/**
 * Factory for decoding video using Google3 software and hardware video codecs.
 */
public final class Google3VideoDecoderFactory implements VideoDecoderFactory {
  private final VideoDecoderFactory softwareVideoDecoderFactory =
      new SoftwareVideoDecoderFactory();
  private final VideoDecoderFactory hardwareVideoDecoderFactory;

  public Google3VideoDecoderFactory(EglBase.Context eglContext) {
    InternalMediaCodecVideoDecoderFactory.Builder builder =
        new InternalMediaCodecVideoDecoderFactory.Builder();
    // The EGL context is wrapped in a supplier that always returns this same instance, so hardware
    // decoders share it.
    builder.sharedContextProvider = Suppliers.ofInstance(eglContext);

    // Copies the builder's default codec map into an immutable map, turning each collection value
    // into an ImmutableList keyed by its VideoCodecType.
    ImmutableMap.Builder mapBuilder = new ImmutableMap.Builder<>();
    for (Map.Entry entry : builder.supportedCodecs.entrySet()) {
      mapBuilder.put(
          (VideoCodecType) entry.getKey(), ImmutableList.copyOf((Collection) entry.getValue()));
    }

    hardwareVideoDecoderFactory =
        new InternalMediaCodecVideoDecoderFactory(
            builder.sharedContextProvider,
            null,
            mapBuilder.build(),
            builder.codecsWithDynamicReconfigSupport.build());
  }

  @Override
  public VideoDecoder createDecoder(VideoCodecInfo codecType) {
    VideoDecoder softwareDecoder = softwareVideoDecoderFactory.createDecoder(codecType);
    VideoDecoder hardwareDecoder = hardwareVideoDecoderFactory.createDecoder(codecType);
    // VideoDecoderFallback takes the fallback first and the primary second, so software takes over
    // if the hardware decoder fails.
    if (hardwareDecoder != null && softwareDecoder != null) {
      // Both hardware and software supported, wrap it in a software fallback
      return new VideoDecoderFallback(softwareDecoder, hardwareDecoder);
    } else {
      // Only hardware or software supported
      return hardwareDecoder != null ? hardwareDecoder : softwareDecoder;
    }
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    // LinkedHashSet drops entries that are equal under VideoCodecInfo.equals and keeps first-seen
    // order. For example, software {VP8, VP9} and hardware {VP8, H264} give [VP8, VP9, H264].
    LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<VideoCodecInfo>();
    supportedCodecInfos.addAll(
        Arrays.asList(softwareVideoDecoderFactory.getSupportedCodecs()));
    supportedCodecInfos.addAll(
        Arrays.asList(hardwareVideoDecoderFactory.getSupportedCodecs()));

    return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
  }

  /**
   * Passes the name-based request to the interface's default method, which does not use the
   * software and hardware pairing above.
   */
  @Override
  public VideoDecoder createDecoder(String codecType) {
    return VideoDecoderFactory.super.createDecoder(codecType);
  }
}
