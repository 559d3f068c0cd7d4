/*
 * Passed to onError when a pre-Android-10 configuration fails or the requested network is
 * unavailable.
 */
package com.google.vr180.common.wifi;

/** The Wi-Fi network could not be configured. */
public class WifiNetworkManager$WifiConfigurationException extends Exception {
  public WifiNetworkManager$WifiConfigurationException() {
    super("The Wi-Fi network could not be configured.");
  }
}
