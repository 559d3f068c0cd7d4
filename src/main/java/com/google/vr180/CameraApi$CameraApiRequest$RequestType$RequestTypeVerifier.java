/*
 * Answers the protobuf lite runtime's enum range check for RequestType: a number counts as in
 * range exactly when forNumber maps it to a constant rather than null.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraApiRequest$RequestType$RequestTypeVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraApiRequest$RequestType$RequestTypeVerifier();

  private CameraApi$CameraApiRequest$RequestType$RequestTypeVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraApiRequest.RequestType.forNumber(number) != null;
  }
}
