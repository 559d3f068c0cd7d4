/*
 * Lets protobuf lite turn a wire integer into a debug-log level by delegating to that enum's
 * forNumber.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$DebugLogMessage$Level$1 implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return DaydreamCamera$DebugLogMessage.Level.forNumber(number);
  }
}
