package com.google.vr.wally.eva.wifi;

/**
 * Represents one of the possible types of demands that can be made on the wifi connection.
 * Different WifiConnectionPolicies may be able to meet one or more of the demand requests.
 */
enum WifiConnectionManager$DemandType {
  /** Request a connection from the phone to the camera. */
  PHONE_TO_CAMERA,
  /** Request Internet access. */
  INTERNET,
  /** A demand that puts the manager into the no-op policy. */
  NOOP;
}
