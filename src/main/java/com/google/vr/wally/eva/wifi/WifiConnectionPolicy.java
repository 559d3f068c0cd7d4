package com.google.vr.wally.eva.wifi;

import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr180.CameraApi$CameraStatus;

/**
 * Interface for wifi connectivity behavior in different situations.
 *
 * <p>The WifiConnectionManager (WCM) is responsible for choosing the preferred connectivity policy
 * based on whether or not there are demands set as well as their types. See {@link
 * com.google.vr.wally.eva.wifi.WifiConnectionManagerImpl$DemandType} for the demand types.
 */
public interface WifiConnectionPolicy {
  /**
   * Checks if the policy can satisfy the given demandType.
   *
   * @param demandType The demand to satisfy.
   * @return True if this policy can satisfy the demand, False otherwise.
   */
  boolean satisfiesDemand(WifiConnectionManagerImpl$DemandType demandType);

  /**
   * Notifies the policy of a camera status change. The policy is responsible for figuring out if
   * the new status impacts the current policy.
   *
   * @param cameraStatus The status response from the camera.
   */
  void onCameraStatusChange(CameraApi$CameraStatus cameraStatus);

  /**
   * Checks if the phone is connected using this policy.
   *
   * @param connectionInfo The current http connection info from the Connection Manager.
   * @return True if the phone is connected under this policy, False otherwise.
   */
  boolean isConnectedUnderPolicy(final HttpConnectionInfo connectionInfo);

  /** Run by the WCM when this policy is no longer activated. */
  void deactivate();
}
