/*
 * Tells the protobuf runtime, through one shared instance, which backup request type numbers are
 * known.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class BackupRequestTypeVerifier implements Internal.EnumVerifier {
  public static final Internal.EnumVerifier INSTANCE = new BackupRequestTypeVerifier();

  /**
   * Only 0 through 4 pass, so 5 or -1 gives false.
   */
  public final boolean isInRange(int number) {
    return CameraBackupApi.BackupRequest.BackupRequestType.forNumber(number) != null;
  }

  private BackupRequestTypeVerifier() {
  }
}
