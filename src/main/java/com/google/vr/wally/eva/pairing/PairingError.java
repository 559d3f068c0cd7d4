/*
 * Integer codes for pairing failures, kept in a class whose private constructor stops it from
 * being instantiated; no constant takes the value 4, so the codes are not contiguous.
 */
package com.google.vr.wally.eva.pairing;

/**
 * Why a pairing attempt failed, as reported to {@link BluetoothPairingScanner.PairingListener}.
 * The values count from 1; onPairingFailure switches on the value minus one.
 */
public final class PairingError {
  public static final int UNKNOWN_ERROR = 1;
  public static final int CONFIRMATION_FAILED = 2;
  public static final int CONFIRMATION_TIME_OUT = 3;
  public static final int MULTIPLE_APPS_PAIRING = 5;
  public static final int MULTIPLE_CAMERAS_AVAILABLE = 6;
  public static final int SCAN_ERROR = 7;

  private PairingError() {}
}
