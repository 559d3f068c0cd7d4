/*
 * Validates ChargingState numbers for the protobuf lite runtime: isInRange is true only when
 * forNumber finds a constant, and INSTANCE is the single object handed out.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraStatus$BatteryStatus$ChargingState$ChargingStateVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraStatus$BatteryStatus$ChargingState$ChargingStateVerifier();

  private CameraApi$CameraStatus$BatteryStatus$ChargingState$ChargingStateVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraStatus.BatteryStatus.ChargingState.forNumber(number) != null;
  }
}
