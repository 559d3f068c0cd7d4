/*
 * Adapts WhiteBalanceMode.forNumber to protobuf's number-to-constant lookup, so an unmatched
 * number gives null.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$WhiteBalanceMode$1 implements Internal.EnumLiteMap<DaydreamCamera$WhiteBalanceMode> {
  @Override
  public final DaydreamCamera$WhiteBalanceMode findValueByNumber(int number) {
    return DaydreamCamera$WhiteBalanceMode.forNumber(number);
  }
}
