/*
 * Verifies LiveStreamErrorState numbers for the protobuf lite runtime by delegating to forNumber,
 * so adding or removing a constant there changes what this verifier accepts without any edit here.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraStatus$RecordingStatus$LiveStreamStatus$LiveStreamErrorState$LiveStreamErrorStateVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraStatus$RecordingStatus$LiveStreamStatus$LiveStreamErrorState$LiveStreamErrorStateVerifier();

  private CameraApi$CameraStatus$RecordingStatus$LiveStreamStatus$LiveStreamErrorState$LiveStreamErrorStateVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState.forNumber(number) != null;
  }
}
