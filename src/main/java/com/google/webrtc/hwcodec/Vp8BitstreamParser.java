package com.google.webrtc.hwcodec;

/**
 * Only the native factory method differs from the base parser.
 */
class Vp8BitstreamParser extends NativeBitstreamParser {
    // Creates the native VP8 bitstream parser and returns its handle.
    @Override
    protected native long nativeCreate();
}
