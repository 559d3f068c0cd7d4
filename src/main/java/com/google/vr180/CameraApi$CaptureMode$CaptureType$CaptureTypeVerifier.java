/*
 * Enum range check for CaptureType: isInRange delegates to forNumber and accepts a number exactly
 * when a matching constant exists.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CaptureMode$CaptureType$CaptureTypeVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CaptureMode$CaptureType$CaptureTypeVerifier();

  private CameraApi$CaptureMode$CaptureType$CaptureTypeVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CaptureMode.CaptureType.forNumber(number) != null;
  }
}
