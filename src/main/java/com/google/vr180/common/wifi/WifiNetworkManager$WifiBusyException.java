/*
 * Passed to onError when requestNetwork finds an earlier request not yet released.
 */
package com.google.vr180.common.wifi;

/** Another network request is in progress. */
public class WifiNetworkManager$WifiBusyException extends Exception {
  public WifiNetworkManager$WifiBusyException() {
    super("Another network request is in progress.");
  }
}
