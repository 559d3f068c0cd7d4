/*
 * Shared range check telling the protobuf runtime which camera backup state numbers exist.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class CameraBackupStateVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new CameraBackupStateVerifier();

  /**
   * Accepts 0 through 8; 9 is rejected.
   */
  public final boolean isInRange(int number) {
    return CameraBackupApi$CameraBackupState.forNumber(number) != null;
  }

  private CameraBackupStateVerifier() {
  }
}
