/*
 * Checks RecordingState numbers: the protobuf lite runtime calls isInRange on the one shared
 * INSTANCE, which is true only when forNumber maps the number to a constant.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraStatus$RecordingStatus$RecordingState$RecordingStateVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraStatus$RecordingStatus$RecordingState$RecordingStateVerifier();

  private CameraApi$CameraStatus$RecordingStatus$RecordingState$RecordingStateVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraStatus.RecordingStatus.RecordingState.forNumber(number) != null;
  }
}
