/*
 * Decides whether an integer is a known SdCardStatus by asking forNumber; this verifier treats any
 * number for which it returns null as out of range.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraApi$CameraStatus$StorageStatus$SdCardStatus$SdCardStatusVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraApi$CameraStatus$StorageStatus$SdCardStatus$SdCardStatusVerifier();

  private CameraApi$CameraStatus$StorageStatus$SdCardStatus$SdCardStatusVerifier() {
  }

  public final boolean isInRange(int number) {
    return CameraApi$CameraStatus.StorageStatus.SdCardStatus.forNumber(number) != null;
  }
}
