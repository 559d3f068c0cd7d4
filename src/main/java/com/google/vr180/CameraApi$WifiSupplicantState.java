/*
 * Enumerates the states of the camera's Wi-Fi supplicant as protobuf enum numbers 0 to 11.
 * forNumber maps a number back to its constant and returns null outside that range, and the
 * verifier from internalGetVerifier calls forNumber, so the protobuf runtime treats exactly these
 * twelve numbers as known. Adding a constant means adding its case to forNumber too, or the
 * verifier will reject it.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

/** State of the camera's Wi-Fi supplicant. */
public enum CameraApi$WifiSupplicantState implements Internal.EnumLite {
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

  private final int value;

  private CameraApi$WifiSupplicantState(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  /** The constant with this number, or null. */
  public static CameraApi$WifiSupplicantState forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_SUPPLICANT_STATE;
      case 1: return DISCONNECTED;
      case 2: return INTERFACE_DISABLED;
      case 3: return INACTIVE;
      case 4: return SCANNING;
      case 5: return AUTHENTICATING;
      case 6: return ASSOCIATING;
      case 7: return ASSOCIATED;
      case 8: return FOUR_WAY_HANDSHAKE;
      case 9: return GROUP_HANDSHAKE;
      case 10: return COMPLETED;
      case 11: return DORMANT;
      default: return null;
    }
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return WifiSupplicantStateVerifier.INSTANCE;
  }

  /** Accepts the numbers forNumber knows. */
  private static final class WifiSupplicantStateVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new WifiSupplicantStateVerifier();

    @Override
    public boolean isInRange(int number) {
      // For example 10 gives COMPLETED and passes, while 12 returns null and fails.
      return forNumber(number) != null;
    }
  }
}
