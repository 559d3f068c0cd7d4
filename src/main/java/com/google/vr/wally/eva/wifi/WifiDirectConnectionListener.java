/*
 * Receives Wi-Fi Direct link events for one WifiDirectConnectionPolicy. Only a connect does
 * anything beyond logging, by starting status refresh on that policy's camera. All three callbacks
 * log under the policy's tag, not this class's name.
 */
package com.google.vr.wally.eva.wifi;

import com.google.vr.wally.eva.common.DebugToast;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.wifi.WifiNetworkManager$Listener;

/** Listener for handling the Wifi Direct connection. */
final class WifiDirectConnectionListener implements WifiNetworkManager$Listener {
  /**
   * Gives onConnect access to the camera whose status refresh it starts.
   */
  private final WifiDirectConnectionPolicy policy;

  @Override
  public final void onConnect() {
    Log.d("WifiDirectConnectionPolicy", "Wifi Direct onConnect");
    // After a successful join, camera status refreshing starts so status updates follow the new
    // link.
    this.policy.camera.startRefreshStatus();
  }

  @Override
  public final void onDisconnect() {
    Log.d("WifiDirectConnectionPolicy", "Wifi Direct onDisconnect");
  }

  @Override
  public final void onError(final Exception exception) {
    InstanceMap.get(DebugToast.class);
    Log.e("WifiDirectConnectionPolicy", "Wifi Direct onError", exception);
  }

  WifiDirectConnectionListener(final WifiDirectConnectionPolicy policy) {
    this.policy = policy;
  }
}
