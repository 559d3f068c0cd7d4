/*
 * Final class whose only member, toString, throws NoSuchMethodError when called.
 */
package com.google.webrtc.hwcodec;

public final class VideoFadeInController {
  @Override
  public final String toString() {
    throw new NoSuchMethodError();
  }
}
