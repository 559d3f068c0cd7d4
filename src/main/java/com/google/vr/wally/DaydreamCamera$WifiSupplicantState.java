/*
 * Twelve steps of a Wi-Fi connection process as protobuf enum constants numbered 0 through 11,
 * with 0 as the unknown state. getNumber returns a constant's wire number, forNumber reverses it,
 * and internalValueMap, set once at class load, exposes that reverse lookup.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/**
 * Lists different types of one step of Wi-Fi connection process.
 */
public enum DaydreamCamera$WifiSupplicantState implements Internal.EnumLite {
  UNKNOWN_SUPPLICANT_STATE(0),
  DISCONNECTED(1),
  INTERFACE_DISABLED(2),
  INACTIVE(3),
  SCANNING(4),
  AUTHENTICATING(5),
  ASSOCIATING(6),
  ASSOCIATED(7),
  FOUR_WAY_HANDSHAKE(8),
  GROUP_HANDSHAKE(9),
  COMPLETED(10),
  DORMANT(11);

  public static final Internal.EnumLiteMap<DaydreamCamera$WifiSupplicantState> internalValueMap;
  private final int value;

  private DaydreamCamera$WifiSupplicantState(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  /**
   * The cases run in a different order from the constants, but each of 0 to 11 appears exactly
   * once, so this undoes getNumber. Any other number, such as 12, returns null.
   */
  public static DaydreamCamera$WifiSupplicantState forNumber(int value) {
    switch (value) {
      case 8: return FOUR_WAY_HANDSHAKE;
      case 3: return INACTIVE;
      case 5: return AUTHENTICATING;
      case 2: return INTERFACE_DISABLED;
      case 1: return DISCONNECTED;
      case 6: return ASSOCIATING;
      case 7: return ASSOCIATED;
      case 4: return SCANNING;
      case 9: return GROUP_HANDSHAKE;
      case 10: return COMPLETED;
      case 11: return DORMANT;
      case 0: return UNKNOWN_SUPPLICANT_STATE;
      default: return null;
    }
  }

  static {
    internalValueMap = new DaydreamCamera$WifiSupplicantState$1();
  }
}
