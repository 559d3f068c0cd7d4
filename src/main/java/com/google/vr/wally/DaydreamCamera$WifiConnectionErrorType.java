/*
 * Wi-Fi connection error kinds as protobuf enum constants, where 0 means no error and 1 through 4
 * name specific failures. forNumber maps wire numbers back to constants, and internalValueMap
 * wraps that lookup for protobuf code.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/**
 * Lists the types of Wi-Fi connection errors.
 */
public enum DaydreamCamera$WifiConnectionErrorType
    implements Internal.EnumLite {
  DEFAULT_NO_CONNECTION_ERROR(0),
  CONNECT_FAILED(1),
  ERROR_AUTHENTICATING(2),
  INVALID_CONFIGURATION(3),
  WIFI_DISABLED(4);

  public static final Internal.EnumLiteMap<DaydreamCamera$WifiConnectionErrorType>
      internalValueMap;
  private final int value;

  private DaydreamCamera$WifiConnectionErrorType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  /**
   * Any number other than 0 to 4 returns null rather than throwing, for example forNumber(5).
   */
  public static DaydreamCamera$WifiConnectionErrorType forNumber(int value) {
    switch (value) {
      case 0: return DEFAULT_NO_CONNECTION_ERROR;
      case 1: return CONNECT_FAILED;
      case 2: return ERROR_AUTHENTICATING;
      case 3: return INVALID_CONFIGURATION;
      case 4: return WIFI_DISABLED;
      default: return null;
    }
  }

  static {
    internalValueMap = new DaydreamCamera$WifiConnectionErrorType$1();
  }
}
