/*
 * Checked exception whose only content is its fixed message about missing Wi-Fi Direct support.
 */
package com.google.vr180.common.wifi;

/** Wi-Fi Direct is not supported on this phone. */
public class WifiNetworkManager$WifiDirectNotSupportedException extends Exception {
  public WifiNetworkManager$WifiDirectNotSupportedException() {
    super("Wi-Fi Direct is not supported on this phone.");
  }
}
