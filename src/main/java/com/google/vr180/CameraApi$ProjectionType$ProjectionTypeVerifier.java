/*
 * Tells the protobuf runtime whether an int is a known projection-type number by asking forNumber
 * for a match; one shared instance serves every caller.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$ProjectionType$ProjectionTypeVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE =
      new CameraApi$ProjectionType$ProjectionTypeVerifier();

  private CameraApi$ProjectionType$ProjectionTypeVerifier() {
  }

  @java.lang.Override
    public final boolean isInRange(int number) {
      return CameraApi$ProjectionType.forNumber(number) != null;
    }
}
