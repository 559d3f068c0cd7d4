/*
 * Lets the protobuf lite runtime test whether an integer is a defined TemperatureState; the check
 * keeps no table of its own and relies on forNumber returning null for unknown numbers.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraStatus$DeviceTemperatureStatus$TemperatureState$TemperatureStateVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraStatus$DeviceTemperatureStatus$TemperatureState$TemperatureStateVerifier();

  private CameraApi$CameraStatus$DeviceTemperatureStatus$TemperatureState$TemperatureStateVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState.forNumber(number) != null;
  }
}
