package org.webrtc;

import java.util.Map;

/** Stand-in for the WebRTC library's VideoCodecInfo: a codec name and its SDP parameters. */
public class VideoCodecInfo {
  public final String name;
  public final Map<String, String> params;

  public VideoCodecInfo(String name, Map<String, String> params) {
    this.name = name;
    this.params = params;
  }

  /** Codecs are equal when their names match, ignoring case, and their parameters are equal. */
  @Override
  public boolean equals(Object other) {
    return other instanceof VideoCodecInfo
        && name.equalsIgnoreCase(((VideoCodecInfo) other).name)
        && params.equals(((VideoCodecInfo) other).params);
  }

  @Override
  public int hashCode() {
    return name.toUpperCase(java.util.Locale.ROOT).hashCode() * 31 + params.hashCode();
  }
}
