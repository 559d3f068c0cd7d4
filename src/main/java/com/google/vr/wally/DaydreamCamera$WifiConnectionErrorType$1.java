/*
 * Lets protobuf code turn a wire number into a WifiConnectionErrorType by calling forNumber, so
 * unmatched numbers yield null.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$WifiConnectionErrorType$1 implements Internal.EnumLiteMap<DaydreamCamera$WifiConnectionErrorType> {
  @Override
  public final DaydreamCamera$WifiConnectionErrorType findValueByNumber(int number) {
    return DaydreamCamera$WifiConnectionErrorType.forNumber(number);
  }
}
