/*
 * Adapts the enum's `forNumber` lookup to the protobuf number-to-value map interface, so an
 * unknown number yields null.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/** Maps numbers to {@link EvaSettings$DownloadMethod} values. */
final class EvaSettings$DownloadMethod$1 implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return EvaSettings$DownloadMethod.forNumber(number);
  }
}
