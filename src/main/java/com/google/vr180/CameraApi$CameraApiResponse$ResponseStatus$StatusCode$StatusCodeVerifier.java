/*
 * Decides whether a raw integer is a known StatusCode by asking forNumber for a constant; callers
 * share the one INSTANCE, since the private constructor allows no others.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraApiResponse$ResponseStatus$StatusCode$StatusCodeVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraApiResponse$ResponseStatus$StatusCode$StatusCodeVerifier();

  private CameraApi$CameraApiResponse$ResponseStatus$StatusCode$StatusCodeVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraApiResponse.ResponseStatus.StatusCode.forNumber(number) != null;
  }
}
