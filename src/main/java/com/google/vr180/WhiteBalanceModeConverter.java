/*
 * Turns each stored integer of a white balance list into a CameraApi$WhiteBalanceMode for
 * Internal.ListAdapter views, such as the supported white balance modes list of
 * CameraCapabilities.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class WhiteBalanceModeConverter implements Internal.ListAdapter.Converter<Integer, CameraApi$WhiteBalanceMode> {
  @Override
  public final CameraApi$WhiteBalanceMode convert(Integer from) {
    CameraApi$WhiteBalanceMode result = CameraApi$WhiteBalanceMode.forNumber(from.intValue());
    // Unrecognized numbers become UNKNOWN_WHITE_BALANCE_MODE instead of null, so the adapted list
    // never yields null elements.
    return result == null ? CameraApi$WhiteBalanceMode.UNKNOWN_WHITE_BALANCE_MODE : result;
  }
}
