/*
 * Resolves wire numbers to RequestType constants for protobuf enum lookups.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$DaydreamCameraRequest$RequestType$1 implements Internal.EnumLiteMap
{
  @Override
  public final Internal.EnumLite findValueByNumber(int number)
  {
    // Results match forNumber exactly.
    return DaydreamCamera$DaydreamCameraRequest.RequestType.forNumber(number);
  }
}
