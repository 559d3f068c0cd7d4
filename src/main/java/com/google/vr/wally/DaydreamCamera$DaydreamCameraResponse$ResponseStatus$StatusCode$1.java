/*
 * Resolves wire numbers to ResponseStatus StatusCode constants for protobuf enum lookups.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$DaydreamCameraResponse$ResponseStatus$StatusCode$1 implements Internal.EnumLiteMap
{
  @Override
  public final Internal.EnumLite findValueByNumber(int number)
  {
    // Delegates to forNumber, so results match it exactly.
    return DaydreamCamera$DaydreamCameraResponse.ResponseStatus.StatusCode.forNumber(number);
  }
}
