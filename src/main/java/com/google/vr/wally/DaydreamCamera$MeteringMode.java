/*
 * Camera metering modes as protobuf enum constants, each holding its wire number, which getNumber
 * returns and forNumber maps back to a constant.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/**
 * Defines different modes of a Camera metering behavior.
 */
public enum DaydreamCamera$MeteringMode implements Internal.EnumLite {
  UNKNOWN_METERING_MODE(0),
  CENTER(1),
  SPOT(2);
  
  private final int value;

  @Override
  public final int getNumber() {
    return this.value;
  }

  /**
   * Numbers outside 0 to 2 return null, so forNumber(3) yields null and callers must handle it.
   */
  public static DaydreamCamera$MeteringMode forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_METERING_MODE;
      case 1: return CENTER;
      case 2: return SPOT;
      default: return null;
    }
  }

  static {
    new DaydreamCamera$MeteringMode$1();
  }

  DaydreamCamera$MeteringMode(int value) {
    this.value = value;
  }
}
