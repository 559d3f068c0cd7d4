/*
 * Reacts to the outcomes a StateMachine reports for a WifiDirectClientManager. Entering STARTED
 * from IDLE installs the listener, clears old connections and starts discovery; DISCOVERED starts
 * the Wi-Fi P2P connect and feeds PEER_CONNECTION_REQUESTED back into the machine; TEARDOWN clears
 * connections. After that, entering or leaving CONNECTED posts onConnect or onDisconnect to the
 * manager's handler. A rejected event goes to the manager's onError instead of any of this.
 */
package com.google.vr180.common.wifi;

import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager.Event;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager.State;

/**
 * Carries out a Wi-Fi Direct join started by the START event: once started it discovers peers,
 * connects to the configured group owner when it is found, and tells the listener of the outcome.
 * Runs on the state machine's thread and hears every event from the START on.
 */
public class StateMachine$EventCallback {
  private final WifiDirectClientManager manager;
  private final WifiNetworkManager$Listener listener;

  public StateMachine$EventCallback(
      WifiDirectClientManager manager, WifiNetworkManager$Listener listener) {
    this.manager = manager;
    this.listener = listener;
  }

  /** An event was handled; exception is set when it was rejected. */
  public void onEvent(Object previous, Object current, Exception exception) {
    if (exception != null) {
      manager.onError(exception, listener);
      return;
    }
    // The machine reports every handled event, including ones with no transition; those arrive
    // with previous and current equal and do nothing here.
    if (previous == current) {
      return;
    }
    if (current == State.STARTED && previous == State.IDLE) {
      // Later changes reach the caller through the manager's listener, which release clears.
      manager.listener = listener;
      manager.cleanupPreviousConnections();
      manager.startDiscovery();
    } else if (current == State.DISCOVERED) {
      manager.wifiP2pManager.connect(
          manager.wifiP2pChannel,
          manager.getP2pConfig(),
          new WifiDirectClientManager.ConnectActionListener(manager));
      // handleEvent only posts, so this event is processed after this callback returns, not inside
      // it.
      manager.stateMachine.handleEvent(Event.PEER_CONNECTION_REQUESTED);
    } else if (current == State.TEARDOWN) {
      manager.cleanupPreviousConnections();
    }
    // Read after the branches, so a listener installed on entering STARTED is already seen.
    // Leaving CONNECTED for any state, TEARDOWN included, posts onDisconnect; a null listener
    // posts nothing.
    WifiNetworkManager$Listener active = manager.listener;
    if (active != null && current == State.CONNECTED) {
      manager.handler.post(active::onConnect);
    } else if (active != null && previous == State.CONNECTED) {
      manager.handler.post(active::onDisconnect);
    }
  }
}
