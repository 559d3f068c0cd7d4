package com.google.protobuf.nano;

import java.io.IOException;

/** Stand-in for the protobuf-nano runtime's WireFormatNano: what generated parsers call. */
public final class WireFormatNano {
  public static final float[] EMPTY_FLOAT_ARRAY = {};

  private WireFormatNano() {}

  /** Skips a field this message doesn't know; false at the end of a group. */
  public static boolean parseUnknownField(CodedInputByteBufferNano input, int tag) throws IOException {
    return input.skipField(tag);
  }

  /**
   * Counts the run of fields with this tag starting at the value just after a tag already read,
   * then goes back to that value.
   */
  public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag) throws IOException {
    int start = input.getPosition();
    int count = 1;
    input.skipField(tag);
    while (input.readTag() == tag) {
      input.skipField(tag);
      count++;
    }
    input.rewindToPosition(start);
    return count;
  }
}
