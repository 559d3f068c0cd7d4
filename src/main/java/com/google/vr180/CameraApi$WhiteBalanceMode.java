/*
 * Lists the white balance presets as protobuf enum numbers 0 to 8, with forNumber mapping a number
 * back to its constant and returning null for any other. The verifier returned by
 * internalGetVerifier reuses forNumber, so the protobuf runtime accepts exactly the numbers listed
 * here.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

/** White balance preset of the camera's capture mode. */
public enum CameraApi$WhiteBalanceMode implements Internal.EnumLite {
  UNKNOWN_WHITE_BALANCE_MODE(0),
  AUTO(1),
  INCANDESCENT(2),
  FLUORESCENT(3),
  WARM_FLUORESCENT(4),
  DAYLIGHT(5),
  CLOUDY_DAYLIGHT(6),
  TWILIGHT(7),
  SHADE(8);

  private final int value;

  private CameraApi$WhiteBalanceMode(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  /** The constant with this number, or null. */
  public static CameraApi$WhiteBalanceMode forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_WHITE_BALANCE_MODE;
      case 1: return AUTO;
      case 2: return INCANDESCENT;
      case 3: return FLUORESCENT;
      case 4: return WARM_FLUORESCENT;
      case 5: return DAYLIGHT;
      case 6: return CLOUDY_DAYLIGHT;
      case 7: return TWILIGHT;
      case 8: return SHADE;
      default: return null;
    }
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return WhiteBalanceModeVerifier.INSTANCE;
  }

  /** Accepts the numbers forNumber knows. */
  private static final class WhiteBalanceModeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new WhiteBalanceModeVerifier();

    @Override
    public boolean isInRange(int number) {
      // For example 8 gives SHADE and is accepted, while 9 or -1 gives null and is rejected.
      return forNumber(number) != null;
    }
  }
}
