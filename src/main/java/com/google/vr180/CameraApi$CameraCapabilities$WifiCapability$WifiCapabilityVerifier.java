/*
 * Checks an integer against the WifiCapability numbers through forNumber, and hands the protobuf
 * lite runtime a single shared instance.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraCapabilities$WifiCapability$WifiCapabilityVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraCapabilities$WifiCapability$WifiCapabilityVerifier();

  private CameraApi$CameraCapabilities$WifiCapability$WifiCapabilityVerifier() {
  }

  public final boolean isInRange(int number) {
    // forNumber knows 0 through 3, so 3 is in range and 4 is not.
    return CameraApi$CameraCapabilities.WifiCapability.forNumber(number) != null;
  }
}
