/*
 * Names the reasons a Wi-Fi connection attempt can fail, numbered 0 to 4, with 0 meaning no error.
 * forNumber turns a number back into its constant or null, and the verifier from
 * internalGetVerifier uses it so the protobuf runtime treats only these five numbers as known.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

/** Why the camera's last Wi-Fi connection attempt failed; callers rely on this declaration order. */
public enum CameraApi$WifiConnectionErrorType implements Internal.EnumLite {
  DEFAULT_NO_CONNECTION_ERROR(0),
  CONNECT_FAILED(1),
  ERROR_AUTHENTICATING(2),
  INVALID_CONFIGURATION(3),
  WIFI_DISABLED(4);

  private final int value;

  private CameraApi$WifiConnectionErrorType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  /** The constant with this number, or null. */
  public static CameraApi$WifiConnectionErrorType forNumber(int value) {
    switch (value) {
      case 0: return DEFAULT_NO_CONNECTION_ERROR;
      case 1: return CONNECT_FAILED;
      case 2: return ERROR_AUTHENTICATING;
      case 3: return INVALID_CONFIGURATION;
      case 4: return WIFI_DISABLED;
      default: return null;
    }
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return WifiConnectionErrorTypeVerifier.INSTANCE;
  }

  /** Accepts the numbers forNumber knows. */
  private static final class WifiConnectionErrorTypeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new WifiConnectionErrorTypeVerifier();

    @Override
    public boolean isInRange(int number) {
      // For example 4 maps to WIFI_DISABLED and passes, while 5 has no constant and fails.
      return forNumber(number) != null;
    }
  }
}
