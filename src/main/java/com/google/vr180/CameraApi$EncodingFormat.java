/*
 * Maps each codec constant to its wire number through getNumber and back through forNumber, and
 * the verifier accepts exactly the numbers forNumber knows. Here each number equals its constant's
 * ordinal, so the declaration order and the numbers match.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

/** Video codec of a video mode; callers rely on this declaration order. */
public enum CameraApi$EncodingFormat implements Internal.EnumLite {
  H264(0),
  VP9(1),
  H265(2),
  UNKNOWN_ENCODING_FORMAT(3);

  private final int value;

  private CameraApi$EncodingFormat(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  /** The constant with this number, or null. */
  public static CameraApi$EncodingFormat forNumber(int value) {
    // Only 0 to 3 are mapped; any other number, for example 4, returns null.
    switch (value) {
      case 0: return H264;
      case 1: return VP9;
      case 2: return H265;
      case 3: return UNKNOWN_ENCODING_FORMAT;
      default: return null;
    }
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return EncodingFormatVerifier.INSTANCE;
  }

  /** Accepts the numbers forNumber knows. */
  private static final class EncodingFormatVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new EncodingFormatVerifier();

    @Override
    public boolean isInRange(int number) {
      // A number is in range exactly when forNumber returns a constant for it.
      return forNumber(number) != null;
    }
  }
}
