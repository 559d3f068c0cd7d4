/*
 * Checked exception whose only content is its fixed message about Wi-Fi Direct being disabled.
 */
package com.google.vr180.common.wifi;

/** Wi-Fi Direct is disabled. */
public class WifiNetworkManager$WifiDirectDisabledException extends Exception {
  public WifiNetworkManager$WifiDirectDisabledException() {
    super("Wi-Fi Direct is disabled.");
  }
}
