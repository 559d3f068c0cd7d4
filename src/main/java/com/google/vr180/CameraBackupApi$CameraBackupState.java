/*
 * Lists the camera backup states with fixed protobuf numbers 0 to 8, maps numbers back to
 * constants, and gives the runtime a verifier that accepts only those numbers.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

public enum CameraBackupApi$CameraBackupState implements Internal.EnumLite {
  CAMERA_BACKUP_STATE_UNKNOWN(0),
  CAMERA_BACKUP_STATE_OK(1),
  CAMERA_BACKUP_STATE_UNAUTHORIZED(2),
  CAMERA_BACKUP_STATE_WIFI_NOT_CONFIGURED(3),
  CAMERA_BACKUP_STATE_WIFI_UNAVAILABLE(4),
  CAMERA_BACKUP_STATE_BATTERY_TOO_LOW(5),
  CAMERA_BACKUP_STATE_CAMERA_OVERHEATED(6),
  CAMERA_BACKUP_STATE_RECORDING(7),
  CAMERA_BACKUP_STATE_QUOTA_ERROR(8),
  ;

  private final int value;

  public final int getNumber() {
    return this.value;
  }

  /**
   * Exact match only; a number outside 0 to 8, such as 9 or -1, returns null rather than throwing,
   * so callers need a fallback.
   */
  public static CameraBackupApi$CameraBackupState forNumber(int value) {
    switch (value) {
      case 0:
        return CAMERA_BACKUP_STATE_UNKNOWN;
      case 1:
        return CAMERA_BACKUP_STATE_OK;
      case 2:
        return CAMERA_BACKUP_STATE_UNAUTHORIZED;
      case 3:
        return CAMERA_BACKUP_STATE_WIFI_NOT_CONFIGURED;
      case 4:
        return CAMERA_BACKUP_STATE_WIFI_UNAVAILABLE;
      case 5:
        return CAMERA_BACKUP_STATE_BATTERY_TOO_LOW;
      case 6:
        return CAMERA_BACKUP_STATE_CAMERA_OVERHEATED;
      case 7:
        return CAMERA_BACKUP_STATE_RECORDING;
      case 8:
        return CAMERA_BACKUP_STATE_QUOTA_ERROR;
      default:
        return null;
    }
  }

  /**
   * The verifier's range check calls forNumber, so a new case there is accepted by both.
   */
  public static Internal.EnumVerifier internalGetVerifier() {
    return CameraBackupStateVerifier.INSTANCE;
  }

  @Override
  public final String toString() {
    // Debug text with identity hash, number and name, e.g. number=1 name=CAMERA_BACKUP_STATE_OK.
    return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
  }

  private CameraBackupApi$CameraBackupState(int value) {
    this.value = value;
  }
}
