/*
 * Range check for NetworkState numbers, used through Internal.EnumVerifier: isInRange succeeds
 * exactly when forNumber yields a constant, and callers share the privately constructed INSTANCE.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraStatus$MobileNetworkStatus$NetworkState$NetworkStateVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraStatus$MobileNetworkStatus$NetworkState$NetworkStateVerifier();

  private CameraApi$CameraStatus$MobileNetworkStatus$NetworkState$NetworkStateVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraStatus.MobileNetworkStatus.NetworkState.forNumber(number) != null;
  }
}
