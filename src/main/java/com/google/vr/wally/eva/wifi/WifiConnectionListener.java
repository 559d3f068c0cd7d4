/*
 * Handles callbacks for the phone's request to join the camera hotspot. On connect it restarts the
 * camera's status refresh so that updates arrive over the new network. A disconnect is only
 * logged, and an error is logged along with its exception.
 */
package com.google.vr.wally.eva.wifi;

import com.google.vr.wally.eva.common.DebugToast;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.wifi.WifiNetworkManager$Listener;

final class WifiConnectionListener implements WifiNetworkManager$Listener {
  private final PhoneToCameraPolicy policy;
  private final String ssid;

  public WifiConnectionListener(PhoneToCameraPolicy policy, String ssid) {
    this.policy = policy;
    this.ssid = ssid;
  }

  @Override
  public void onConnect() {
    Log.d("PhoneToCameraPolicy", "Wifi Client onConnect");
    // The policy's camera is used to restart status polling once the link is up.
    this.policy.camera.startRefreshStatus();
  }

  @Override
  public void onDisconnect() {
    Log.d("PhoneToCameraPolicy", "Wifi Client onDisconnect");
  }

  @Override
  public void onError(Exception e) {
    DebugToast debugToast = InstanceMap.get(DebugToast.class);
    String message =
        "[debug] Unable to configure wifi (b/64718733), please manually forget ssid " + this.ssid;
    Log.e("PhoneToCameraPolicy", "Wifi Client onError", e);
  }
}
