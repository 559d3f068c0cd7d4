package com.google.webrtc.hwcodec;

/** Stand-in for the internal WebRTC codec library's VideoCodecType: the video codecs it knows. */
public enum VideoCodecType {
  VP8,
  VP9,
  H264
}
