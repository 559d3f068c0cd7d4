/*
 * Camera white balance modes as protobuf enum constants numbered 0 through 8, with 0 as the
 * unknown mode. getNumber gives a constant's wire number and forNumber maps it back.
 * internalValueMap is built once in the static initializer and hands that reverse lookup to
 * protobuf code.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/**
 * Defines different modes of the Camera white balance behavior.
 */
public enum  DaydreamCamera$WhiteBalanceMode implements Internal.EnumLite {
  UNKNOWN_WHITE_BALANCE_MODE(0),
  AUTO(1),
  INCANDESCENT(2),
  FLUORESCENT(3),
  WARM_FLUORESCENT(4),
  DAYLIGHT(5),
  CLOUDY_DAYLIGHT(6),
  TWILIGHT(7),
  SHADE(8);

  public static final Internal.EnumLiteMap<DaydreamCamera$WhiteBalanceMode> internalValueMap;
  public final int value;

  @Override
  public final int getNumber() {
    return this.value;
  }

  /**
   * Numbers outside 0 to 8, such as 9 or -1, return null rather than throwing.
   */
  public static DaydreamCamera$WhiteBalanceMode forNumber(int value) {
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

  static {
    internalValueMap = new DaydreamCamera$WhiteBalanceMode$1();
  }

  DaydreamCamera$WhiteBalanceMode(int value) {
    this.value = value;
  }
}
