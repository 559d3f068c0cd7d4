/*
 * Drives a client-side Wi-Fi Direct connection to one configured peer through a table-driven state
 * machine that runs on its own handler thread. Inputs reach that machine from four places: the P2P
 * broadcast receiver, the discoverPeers and connect action listeners, caller methods such as
 * releaseNetwork, and the timeouts set on the machine. Each of these turns a platform signal into
 * an Event, and the table decides the next State. Every state change runs one callback. That
 * callback clears P2P leftovers on entering TEARDOWN and posts onConnectionStateChange to the
 * main-thread handler. The constructor checks that every state and event pair has a rule and
 * throws if any pair is missing, so adding an enum value needs new rules for it.
 */
package com.google.vr.wally.eva.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.vr180.common.logging.Log;
import com.google.vr180.common.wifi.StateMachine;
import com.google.vr180.common.wifi.WifiNetworkManager;
import com.google.vr180.common.wifi.WifiNetworkManager$Listener;
import com.google.vr180.common.wifi.WifiNetworkManager$WifiBusyException;
import com.google.vr180.common.wifi.WifiNetworkManager$WifiDirectDisabledException;

import rx.subjects.BehaviorSubject;

/**
 * Manages Wifi Direct connections.
 *
 * <p>This is not a generic class. It is specialized for connecting to a single peer which was
 * previously specified via an {@link WifiP2pConfig}.
 */
public class WifiDirectClientManager extends WifiNetworkManager {

  private static final String TAG = "WifiDirectClientManager";

  /**
   * Optional observer. Its callbacks are always posted to handler, never run on the state machine
   * thread.
   */
  public WifiNetworkManager$Listener listener;

  /**
   * Handler used to receive Wifi Direct broadcasts
   */
  public final Handler handler;

  /**
   * The three fields below are null or false when the device lacks the Wi-Fi Direct feature.
   */
  public final WifiP2pManager wifiP2pManager;
  public final WifiP2pManager.Channel wifiP2pChannel;
  public final boolean supported;

  /**
   * Each call creates and starts a new thread. The public constructor calls it once, so every
   * manager instance owns its own state machine thread.
   */
  private static HandlerThread startStateMachineThread() {
    HandlerThread thread = new HandlerThread("StateMachineThread");
    thread.start();
    return thread;
  }

  public WifiDirectClientManager(Context context) {
    this(context, new Handler(Looper.getMainLooper()), new Handler(startStateMachineThread().getLooper()));
  }

  /**
   * Construct a WifiDirectClientManager.
   */
  private WifiDirectClientManager(Context context, Handler handler, Handler stateMachineHandler) {
    super(context);
    this.handler = handler; // should be main handler
    this.supported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT);
    Log.d(TAG, "Wi-Fi Direct supported: " + supported);
    // The last two arguments are the initial state and the event that the timeouts set below are
    // tied to.
    stateMachine = new StateMachine<>(stateMachineHandler, (previous, current) -> {
      // This runs on the state machine thread
      if (current == State.TEARDOWN) {
        cleanupPreviousConnections();
      }
      if (listener != null) {
        handler.post(() -> {
          listener.onConnectionStateChange();
        });
      }
    }, State.IDLE, Event.TIME_OUT);
    // A session can only begin from IDLE. START during any busy state is rejected with
    // WifiBusyException, and while P2P is off it is rejected with WifiDirectDisabledException.
    stateMachine
        .on(Event.START)
        .states(State.IDLE).transitionTo(State.STARTED)
        .states(State.STARTED, State.STARTING_DISCOVERY,
            State.DISCOVERING, State.DISCOVERED,
            State.CONNECTING, State.CONNECTED,
            State.TEARDOWN).reject(new WifiNetworkManager$WifiBusyException())
        .states(State.P2P_DISABLED).reject(new WifiNetworkManager$WifiDirectDisabledException());
    // startDiscovery sends this event, so discovery may only be requested from STARTED. Any other
    // state is registered to reject with IllegalStateException.
    stateMachine
        .on(Event.PEER_DISCOVERY_REQUESTED)
        .states(State.STARTED).transitionTo(State.STARTING_DISCOVERY)
        .states(State.IDLE,
            State.STARTING_DISCOVERY, State.DISCOVERING,
            State.DISCOVERED, State.CONNECTING,
            State.CONNECTED, State.TEARDOWN, State.P2P_DISABLED).reject(new IllegalStateException());
    // If discoverPeers fails, STARTING_DISCOVERY falls back to STARTED so discovery can be
    // requested again.
    stateMachine
        .on(Event.PEER_DISCOVERY_REQUEST_FAILED)
        .states(State.STARTING_DISCOVERY).transitionWithWarning(State.STARTED)
        .states(State.IDLE,
            State.STARTED, State.DISCOVERING,
            State.DISCOVERED, State.CONNECTING,
            State.CONNECTED, State.TEARDOWN, State.P2P_DISABLED).ignore();
    stateMachine
        .on(Event.PEER_DISCOVERING)
        // Might be requested by us or someone else.
        .states(State.STARTED, State.STARTING_DISCOVERY).transitionTo(State.DISCOVERING)
        .states(State.IDLE, State.DISCOVERING,
            State.DISCOVERED, State.CONNECTING,
            State.CONNECTED, State.TEARDOWN, State.P2P_DISABLED).ignore();
    stateMachine
        .on(Event.PEER_NOT_DISCOVERING)
        // Might be requested by us or someone else.
        .states(State.DISCOVERING).transitionTo(State.STARTED)
        .states(State.IDLE, State.STARTED,
            State.STARTING_DISCOVERY, State.DISCOVERED,
            State.CONNECTING, State.CONNECTED,
            State.TEARDOWN, State.P2P_DISABLED).ignore();
    // Sent only when the configured peer's address appears in a peers broadcast, and accepted from
    // any pre-discovery or discovering state.
    stateMachine
        .on(Event.PEER_DISCOVERED)
        .states(State.STARTED, State.STARTING_DISCOVERY, State.DISCOVERING).transitionTo(State.DISCOVERED)
        .states(State.IDLE,
            State.DISCOVERED, State.CONNECTING,
            State.CONNECTED, State.TEARDOWN, State.P2P_DISABLED).ignore();
    // A connect may only be requested once the target peer has been seen.
    stateMachine
        .on(Event.PEER_CONNECTION_REQUESTED)
        .states(State.DISCOVERED).transitionTo(State.CONNECTING)
        .states(State.IDLE,
            State.STARTED, State.STARTING_DISCOVERY, State.DISCOVERING,
            State.CONNECTING, State.CONNECTED,
            State.TEARDOWN, State.P2P_DISABLED).reject(new IllegalStateException());
    // Also accepted with a warning from the earlier states, so a connection formed without a
    // tracked request still lands in CONNECTED.
    stateMachine
        .on(Event.PEER_CONNECTED)
        // Happy path
        .states(State.CONNECTING).transitionTo(State.CONNECTED)
        // These cases shouldn't happen
        .states(State.STARTED, State.STARTING_DISCOVERY, State.DISCOVERING, State.DISCOVERED).transitionWithWarning(State.CONNECTED)
        .states(State.IDLE, State.CONNECTED, State.TEARDOWN, State.P2P_DISABLED).ignore();
    // Sent both by ConnectActionListener and by a FAILED network-info broadcast. Only CONNECTING
    // reacts, returning to STARTED.
    stateMachine
        .on(Event.PEER_CONNECTION_FAILED)
        .states(State.CONNECTING).transitionWithWarning(State.STARTED)
        .states(State.IDLE,
            State.STARTED, State.STARTING_DISCOVERY, State.DISCOVERING,
            State.DISCOVERED, State.CONNECTED,
            State.TEARDOWN, State.P2P_DISABLED).ignore();
    stateMachine
        .on(Event.PEER_NOT_CONNECTED)
        .states(State.CONNECTED).transitionTo(State.STARTED)
        .states(State.IDLE,
            State.STARTED, State.STARTING_DISCOVERY, State.DISCOVERING,
            State.DISCOVERED, State.CONNECTING,
            State.TEARDOWN, State.P2P_DISABLED).ignore();
    // STOP from any active state enters TEARDOWN, whose callback cancels the pending connect and
    // removes the group.
    stateMachine
        .on(Event.STOP)
        .states(
            State.STARTED, State.STARTING_DISCOVERY,
            State.DISCOVERING, State.DISCOVERED,
            State.CONNECTING, State.CONNECTED).transitionTo(State.TEARDOWN)
        .states(State.IDLE, State.TEARDOWN, State.P2P_DISABLED).ignore();
    // P2P_DISABLED overrides every other state, including mid-connection ones. P2P_ENABLED below
    // is the only way out, and it leads to IDLE.
    stateMachine
        .on(Event.P2P_DISABLED)
        .states(State.IDLE,
            State.STARTED, State.STARTING_DISCOVERY,
            State.DISCOVERING, State.DISCOVERED, State.CONNECTING,
            State.CONNECTED, State.TEARDOWN).transitionTo(State.P2P_DISABLED)
        .states(State.P2P_DISABLED).ignore();
    stateMachine
        .on(Event.P2P_ENABLED)
        .states(State.P2P_DISABLED).transitionTo(State.IDLE)
        .states(State.IDLE,
            State.STARTED, State.STARTING_DISCOVERY,
            State.DISCOVERING, State.DISCOVERED, State.CONNECTING,
            State.CONNECTED, State.TEARDOWN).ignore();
    // Timeouts unwind one level at a time. For example, STARTED times out to TEARDOWN, and
    // TEARDOWN then times out to IDLE. A timed-out CONNECTING returns to STARTED.
    stateMachine
        .on(Event.TIME_OUT)
        .states(State.TEARDOWN).transitionWithWarning(State.IDLE)
        .states(State.STARTING_DISCOVERY, State.DISCOVERING, State.DISCOVERED, State.CONNECTING).transitionWithWarning(State.STARTED)
        .states(State.STARTED).transitionWithWarning(State.TEARDOWN)
        .states(State.IDLE,
            State.CONNECTED, State.P2P_DISABLED).reject(new IllegalStateException());
    stateMachine
        .on(Event.TEARDOWN_COMPLETED)
        .states(State.TEARDOWN).transitionTo(State.IDLE)
        .states(State.IDLE,
            State.STARTED, State.STARTING_DISCOVERY,
            State.DISCOVERING, State.DISCOVERED, State.CONNECTING,
            State.CONNECTED, State.P2P_DISABLED).reject(new IllegalStateException());
    // CONNECTED, IDLE and P2P_DISABLED have no timeout here, which matches TIME_OUT being
    // registered as reject in those three states.
    stateMachine.setTimeout(30000,
        State.STARTED,
        State.STARTING_DISCOVERY,
        State.DISCOVERING,
        State.DISCOVERED,
        State.CONNECTING);
    stateMachine.setTimeout(3000, State.TEARDOWN);

    // Every state must have a rule for every event; collect all missing pairs.
    String missingRules = "";
    // Nested enum scan that builds a message. For example, if IDLE had no rule for STOP, the
    // message would contain "IDLE:STOP " with a trailing space.
    for (State state : State.values()) {
      for (Event event : Event.values()) {
        if ((stateMachine.rules.contains(state, event)
            || stateMachine.warningRules.contains(state, event)
            || stateMachine.rejectRules.contains(state, event)
            || stateMachine.ignoreRules.contains(state, event))) {
          continue;
        }
        missingRules = missingRules + state + ":" + event + " ";
      }
    }
    if (!missingRules.equals("")) {
      throw new IllegalStateException("No rule for " + missingRules);
    }

    if (supported) {
      wifiP2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
      Log.i(TAG, "Initializing Wifi P2P Manager.");
      // The channel is bound to the main looper with no channel listener, so P2P action callbacks
      // arrive on the main thread.
      wifiP2pChannel = wifiP2pManager.initialize(context, context.getMainLooper(), null);

      // set up the intent filter and register for wifi P2P events
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
      intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
      intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
      intentFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
      // Passing handler makes onReceive run on that handler's thread, the main thread when built
      // through the public constructor.
      context.registerReceiver(wifiP2pReceiver, intentFilter, null, handler);
    } else {
      wifiP2pManager = null;
      wifiP2pChannel = null;
    }
  }

  @Override
  public final void releaseNetwork() {
    Log.i(TAG, "releaseNetwork");
    // Cleared before STOP is sent, so when the callback checks the field it finds no listener to
    // notify of teardown.
    listener = null;
    stateMachine.handleEventWithData(Event.STOP, null);
  }

  private final WifiP2pReceiver wifiP2pReceiver = new WifiP2pReceiver();

  /**
   * Returns the P2P config used to start the connection or null if no config has been set.
   */
  public final WifiP2pConfig getP2pConfig() {
    // Null whenever the machine holds no data, for example after an event sent with null data.
    return stateMachine.getData() != null ? stateMachine.getData().wifiP2pConfig : null;
  }

  public final BehaviorSubject<State> stateBehaviorSubject = BehaviorSubject.create();

  public enum Event {
    START,
    STOP,
    PEER_DISCOVERY_REQUESTED,
    PEER_DISCOVERY_REQUEST_FAILED,
    PEER_CONNECTION_REQUESTED,
    PEER_CONNECTION_FAILED,
    TEARDOWN_COMPLETED,
    PEER_DISCOVERING,
    PEER_NOT_DISCOVERING,
    PEER_DISCOVERED,
    PEER_CONNECTED,
    PEER_NOT_CONNECTED,
    P2P_DISABLED,
    P2P_ENABLED,
    TIME_OUT
  }

  public enum State {
    IDLE,
    STARTED,
    STARTING_DISCOVERY,
    DISCOVERING,
    DISCOVERED,
    CONNECTING,
    CONNECTED,
    TEARDOWN,
    P2P_DISABLED;

    /**
     * True for every state except IDLE and P2P_DISABLED, so TEARDOWN still counts as busy and a
     * new START is rejected there.
     */
    public final boolean isBusy() { return !(this == IDLE || isDisabled()); }

    public final boolean isDisabled() {
      return this == P2P_DISABLED;
    }

    public final boolean isConnected() {
      return this == CONNECTED;
    }
  }

  /**
   * Listens for wifi direct events.
   */
  final class WifiP2pReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();

      if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
        // A missing extra defaults to disabled, which sends P2P_DISABLED. The enabled path sends
        // no data, while the disabled path explicitly passes null data.
        int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
        boolean p2pEnabled = state == WifiP2pManager.WIFI_P2P_STATE_ENABLED;
        Log.d(TAG, "WIFI_P2P_STATE_CHANGED_ACTION enabled " + p2pEnabled);
        if (p2pEnabled) {
          stateMachine.handleEvent(Event.P2P_ENABLED);
        } else {
          stateMachine.handleEventWithData(Event.P2P_DISABLED, null);
        }
      }
      if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
        WifiP2pInfo wifiP2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
        WifiP2pGroup p2pGroup = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);
        Log.d(TAG, "WIFI_P2P_CONNECTION_CHANGED_ACTION");
        Log.d(TAG, "NetworkInfo: " + networkInfo);
        Log.d(TAG, "WifiP2pInfo: " + wifiP2pInfo);
        Log.d(TAG, "WifiP2pGroup: " + p2pGroup);
        // failed is checked before connected, so a FAILED detailed state always yields
        // PEER_CONNECTION_FAILED even if the other fields look connected.
        boolean failed = networkInfo != null && networkInfo.getDetailedState() == NetworkInfo.DetailedState.FAILED;
        // This device counts as connected only as a client. The group and the info must both say
        // it is not the group owner, the group must be formed, and the network must report
        // CONNECTED.
        boolean connected =
            p2pGroup != null && !p2pGroup.isGroupOwner() &&
                wifiP2pInfo != null && wifiP2pInfo.groupFormed && !wifiP2pInfo.isGroupOwner &&
                networkInfo != null && networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED;
        if (failed) {
          stateMachine.handleEvent(Event.PEER_CONNECTION_FAILED);
        } else if (connected) {
          // Carries the existing config forward together with the new connection info, so
          // getP2pConfig keeps working after the connect.
          stateMachine.handleEventWithData(Event.PEER_CONNECTED, new WifiDirectData(getP2pConfig(), wifiP2pInfo));
        } else {
          // Every other connection broadcast, including one where this device is group owner,
          // counts as not connected. The config is kept and the info is dropped.
          stateMachine.handleEventWithData(Event.PEER_NOT_CONNECTED, new WifiDirectData(getP2pConfig(), null));
        }
      }
      if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
        Log.d(TAG, "WIFI_P2P_PEERS_CHANGED_ACTION");

        final WifiP2pDeviceList deviceList = intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
        // Only the configured peer matters. Other devices appearing in the list trigger nothing,
        // and with no config set the broadcast is ignored.
        if (deviceList != null && getP2pConfig() != null && deviceList.get(getP2pConfig().deviceAddress) != null) {
          stateMachine.handleEvent(Event.PEER_DISCOVERED);
        }
      }
      if (WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION.equals(action)) {
        // A missing extra counts as stopped and maps to PEER_NOT_DISCOVERING, which only changes
        // DISCOVERING.
        int discoveryState = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED);
        boolean discoveryActive = discoveryState == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED;
        Log.d(TAG, "WIFI_P2P_DISCOVERY_CHANGED_ACTION discovering " + discoveryActive);
        stateMachine.handleEvent(discoveryActive ? Event.PEER_DISCOVERING : Event.PEER_NOT_DISCOVERING);
      }
    }
  }

  /**
   * Uses the listener passed in rather than the field, so errors can still reach a caller after
   * releaseNetwork has cleared the field.
   */
  public final void onError(Exception e, WifiNetworkManager$Listener listener) {
    if (listener != null) {
      handler.post(() -> listener.onError(e));
    }
  }

  /**
   * Shared by the receiver, the action listeners and the public methods. Events come from the main
   * thread, and the transition callback runs on the state machine thread.
   */
  public final StateMachine<State, Event, WifiDirectData> stateMachine;

  /**
   * Pairs the peer config that a connection targets with the connection info, which is null until
   * a client connection is seen.
   */
  static final class WifiDirectData {

    public final WifiP2pConfig wifiP2pConfig;
    public final WifiP2pInfo wifiP2pInfo;

    public WifiDirectData(WifiP2pConfig wifiP2pConfig, WifiP2pInfo wifiP2pInfo) {
      this.wifiP2pConfig = wifiP2pConfig;
      this.wifiP2pInfo = wifiP2pInfo;
    }
  }

  public final void startDiscovery() {
    Log.i(TAG, "Discovering P2P peers");
    // The channel uses the main looper, so onFailure runs on main and sends
    // PEER_DISCOVERY_REQUEST_FAILED.
    wifiP2pManager.discoverPeers(wifiP2pChannel, new WifiP2pManager.ActionListener() {
      @Override
      // Runs on main.
      public void onSuccess() {
        Log.i(TAG, "discoverPeers success");
      }

      @Override
      // Runs on main.
      public void onFailure(int reason) {
        Log.w(TAG, "discoverPeers failure:" + reason);
        stateMachine.handleEvent(Event.PEER_DISCOVERY_REQUEST_FAILED);
      }
    });
    // Sent after discoverPeers is issued. It moves STARTED to STARTING_DISCOVERY, and in any other
    // state the rule registered for it is reject with IllegalStateException.
    stateMachine.handleEvent(Event.PEER_DISCOVERY_REQUESTED);
  }

  /**
   * Called from the transition callback on entering TEARDOWN. Both calls pass null listeners, so
   * their outcome is not reported back to the state machine.
   */
  public final void cleanupPreviousConnections() {
    wifiP2pManager.cancelConnect(wifiP2pChannel, null);
    wifiP2pManager.removeGroup(wifiP2pChannel, null);
  }
}
