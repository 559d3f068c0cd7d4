/*
 * Passed to onError when requestNetwork finds Wi-Fi switched off.
 */
package com.google.vr180.common.wifi;

/** Wi-Fi is disabled. */
public class WifiNetworkManager$WifiDisabledException extends Exception {
  public WifiNetworkManager$WifiDisabledException() {
    super("Wi-Fi is disabled.");
  }
}
