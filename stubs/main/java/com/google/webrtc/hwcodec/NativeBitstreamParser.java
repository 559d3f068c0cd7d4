package com.google.webrtc.hwcodec;

/**
 * Stand-in for the internal WebRTC codec library's NativeBitstreamParser: the base of parsers
 * whose native part each subclass creates.
 */
public abstract class NativeBitstreamParser {
  /** Creates the native parser and returns its handle. */
  protected abstract long nativeCreate();
}
