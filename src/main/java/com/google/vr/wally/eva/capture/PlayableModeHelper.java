package com.google.vr.wally.eva.capture;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.media.MediaCodecList;

import com.google.common.collect.ImmutableMap;
import com.google.vr.wally.eva.common.Platforms;
import com.google.vr180.CameraApi$EncodingFormat;
import com.google.vr180.CameraApi$FrameSize;
import com.google.vr180.CameraApi$VideoMode;
import com.google.vr180.common.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Describes if a given video mode is playable using Android system APIs. */
public final class PlayableModeHelper {
  /**
   * Encodings not in this map get a null MIME type, which matches no decoder, so the mode counts
   * as unplayable.
   */
  private static Map<CameraApi$EncodingFormat, String> formatMimeTypes =
      ImmutableMap.of(
          CameraApi$EncodingFormat.H264, "video/avc",
          CameraApi$EncodingFormat.H265, "video/hevc",
          CameraApi$EncodingFormat.VP9, "video/x-vnd.on2.vp9");

  /** Returns true if the given mode should be playable using a platform video decoder. */
  public static boolean isVideoModePlayable(CameraApi$VideoMode videoMode) {
    // Without VideoCapabilities, only H.264 at a frame height of 1080 or less is treated as
    // playable.
    if (!Platforms.FEATURE_VIDEO_CODEC_CAPABILITIES.isCallable()) {
      Log.d("PlayableModeHelper", "Platform doesn't support VideoCapabilities.");
      return videoMode.getEncodingFormat() == CameraApi$EncodingFormat.H264
          && videoMode.getFrameSize().getFrameHeight() <= 1080;
    }
    String mimeType = formatMimeTypes.get(videoMode.getEncodingFormat());
    MediaCodecInfo mediaCodecInfo = null;

    // Find the first decoder supporting the mime type.
    search:
    for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
      MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
      if (codecInfo.isEncoder()) continue;
      for (String mime : codecInfo.getSupportedTypes()) {
        if (mime.equalsIgnoreCase(mimeType)) {
          mediaCodecInfo = codecInfo;
          break search;
        }
      }
    }
    if (mediaCodecInfo == null) {
      return false;
    }
    CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mimeType);
    if (codecCapabilities == null) {
      return false;
    }
    VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
    if (videoCapabilities == null) {
      return false;
    }
    CameraApi$FrameSize frameSize = videoMode.getFrameSize();
    if (!videoCapabilities.areSizeAndRateSupported(
        frameSize.getFrameWidth(),
        frameSize.getFrameHeight(),
        videoMode.getFramesPerSecond())) {
      return false;
    }
    // The bitrate is narrowed to int before the range check.
    if (!videoCapabilities.getBitrateRange().contains((int) videoMode.getBitsPerSecond())) {
      return false;
    }
    return true;
  }

  /**
   * Returns the subset of modes which are playable. If no modes are playable, this function returns
   * the input list.
   *
   * <p>This presumes that the app should not hide unplayable modes if they are the only option
   * available. This makes the app more functional if a certain resolution/frame rate is only
   * supported by the camera for video recording.
   */
  public static List<CameraApi$VideoMode> filterPlayableModes(List<CameraApi$VideoMode> videoModeList) {
    List<CameraApi$VideoMode> playableModes = new ArrayList<>();
    for (CameraApi$VideoMode videoMode : videoModeList) {
      if (isVideoModePlayable(videoMode)) {
        playableModes.add(videoMode);
      }
    }
    // The input list itself is returned when nothing is playable, including when it is empty.
    return playableModes.isEmpty() ? videoModeList : playableModes;
  }
}
