/*
 * Supplies protobuf's number-to-enum lookup for WifiSupplicantState by calling its forNumber,
 * which yields null for unmatched numbers.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$WifiSupplicantState$1 implements Internal.EnumLiteMap<DaydreamCamera$WifiSupplicantState> {
  @Override
  public final DaydreamCamera$WifiSupplicantState findValueByNumber(int number) {
    return DaydreamCamera$WifiSupplicantState.forNumber(number);
  }
}
