/*
 * Passed to onError when any network has VPN transport at request time.
 */
package com.google.vr180.common.wifi;

/** A VPN is connected. */
public class WifiNetworkManager$VpnConnectedException extends Exception {
  public WifiNetworkManager$VpnConnectedException() {
    super("A VPN is connected.");
  }
}
