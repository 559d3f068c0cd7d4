/*
 * Reports how a Wi-Fi Direct connect request ended: success is only logged, while failure sends
 * PEER_CONNECTION_FAILED to the manager's state machine, whose rules move a CONNECTING state back
 * to STARTED and ignore the event in every other state.
 */
package com.google.vr.wally.eva.wifi;

import android.net.wifi.p2p.WifiP2pManager;

import com.google.vr180.common.logging.Log;

public final class ConnectActionListener implements WifiP2pManager.ActionListener {
  private static final String TAG = "WifiDirectClientManager";

  private final WifiDirectClientManager manager;

  public ConnectActionListener(WifiDirectClientManager listener) {
    super();
    this.manager = listener;
  }

  @Override
  // Runs on main.
  public void onSuccess() {
    Log.i(TAG, "connect succeeded");
  }

  @Override
  // Runs on main.
  public void onFailure(int reason) {
    Log.e(TAG, "connect failed, reason " + reason);
    manager.stateMachine.handleEvent(WifiDirectClientManager.Event.PEER_CONNECTION_FAILED);
  }
}
