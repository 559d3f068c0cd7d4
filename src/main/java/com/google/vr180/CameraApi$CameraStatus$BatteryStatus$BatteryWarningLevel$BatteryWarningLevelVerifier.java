/*
 * Reports to the protobuf lite runtime whether a number names a BatteryWarningLevel, deferring
 * entirely to forNumber so the accepted set follows that enum's own mapping.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraStatus$BatteryStatus$BatteryWarningLevel$BatteryWarningLevelVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraStatus$BatteryStatus$BatteryWarningLevel$BatteryWarningLevelVerifier();

  private CameraApi$CameraStatus$BatteryStatus$BatteryWarningLevel$BatteryWarningLevelVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel.forNumber(number) != null;
  }
}
