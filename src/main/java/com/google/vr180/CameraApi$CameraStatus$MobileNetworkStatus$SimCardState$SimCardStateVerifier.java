/*
 * Tells whether a raw number decodes to a SimCardState by delegating to forNumber; a null result
 * marks the number as out of range for the protobuf lite runtime.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraStatus$MobileNetworkStatus$SimCardState$SimCardStateVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraStatus$MobileNetworkStatus$SimCardState$SimCardStateVerifier();

  private CameraApi$CameraStatus$MobileNetworkStatus$SimCardState$SimCardStateVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraStatus.MobileNetworkStatus.SimCardState.forNumber(number) != null;
  }
}
