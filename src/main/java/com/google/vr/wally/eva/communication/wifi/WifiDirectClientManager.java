/*
 * Runs the client side of Wi-Fi Direct as a state machine over State and Event. The constructor
 * declares, for every state, what each event does: transition, transition with a warning, reject
 * with an exception, or ignore. It also sets per-state timeouts and checks that every state/event
 * pair has a rule. Events come from startDiscovery, from platform action callbacks, and from
 * WifiP2pReceiver, which turns system broadcasts on the main-thread handler into events, attaching
 * WifiDirectData where the target config must be kept. onStateChanged posts to the shared listener
 * only when the busy or disabled status flips; releaseNetwork clears that listener and sends STOP.
 */
package com.google.vr.wally.eva.communication.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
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

import io.reactivex.subjects.BehaviorSubject;

/**
 * This is responsible for managing Wi-Fi Direct network. This is for client device, i.e., discovers
 * Wi-Fi Direct devices, connects and disconnect.
 */
public class WifiDirectClientManager extends WifiNetworkManager {

  private static final String TAG = "WifiDirectClientManager";

  /**
   * Applies to STARTED through CONNECTING. When it fires, TIME_OUT sends those states back to
   * STARTED, except STARTED itself, which goes to TEARDOWN.
   */
  private static final long TIME_OUT_DURATION_MS = 30000;
  /**
   * Applies only to TEARDOWN. If TEARDOWN_COMPLETED does not arrive within 3 s, TIME_OUT moves to
   * IDLE with a warning.
   */
  private static final long TEAR_DOWN_TIME_OUT_DURATION_MS = 3000;

  /**
   * Main-looper handler: broadcasts are delivered on it and listener callbacks are posted to it.
   */
  public final Handler handler;
  /**
   * When false, wifiP2pManager and wifiP2pChannel are null and no receiver is registered, so no
   * broadcast events are ever produced.
   */
  public final boolean supported;
  public final WifiP2pManager wifiP2pManager;
  public final WifiP2pManager.Channel wifiP2pChannel;
  private final WifiP2pReceiver wifiP2pReceiver = new WifiP2pReceiver();
  public final BehaviorSubject<State> stateBehaviorSubject = BehaviorSubject.create();
  /**
   * Carries WifiDirectData attached through handleEventWithData; getP2pConfig reads the target
   * config back from it.
   */
  public final StateMachine<State, Event, WifiDirectData> stateMachine;

  /**
   * Read each time a state change is reported, so replacing or clearing it affects only later
   * notifications.
   */
  public WifiNetworkManager$Listener listener;

  /** State transitions for Wi-Fi Direct. */
  public enum State {
    /** Initial state. */
    IDLE,
    /** Main state before discovery starts or after discovery stops. */
    STARTED,
    /** After discovery request is made. */
    STARTING_DISCOVERY,
    /** While peer discovery is running. */
    DISCOVERING,
    /** After the desired device is successfully discovered. */
    DISCOVERED,
    /** After connection request is made. */
    CONNECTING,
    /** After the connectivity is successfully established. */
    CONNECTED,
    /** Previous connection is pending teardown. */
    TEARDOWN,
    /** Wi-Fi Direct is disabled. */
    P2P_DISABLED;

    /** Returns whether the state is not {@link #IDLE} nor {@link #P2P_DISABLED}. */
    public boolean isBusy() {
      // For example, STARTED and TEARDOWN are busy, while IDLE and P2P_DISABLED are not;
      // onStateChanged compares this flag before and after a transition.
      return this != IDLE && !isDisabled();
    }

    /** Returns whether the state is {@link #P2P_DISABLED}. */
    public boolean isDisabled() {
      return this == P2P_DISABLED;
    }

    public boolean isConnected() {
      return this == CONNECTED;
    }
  }

  /** Events for state transitions. */
  public enum Event {
    START,
    STOP,
    PEER_DISCOVERY_REQUESTED,
    PEER_DISCOVERY_REQUEST_FAILED,
    PEER_CONNECTION_REQUESTED,
    PEER_CONNECTION_FAILED,
    /**
     * Accepted only in TEARDOWN; every other state rejects it with IllegalStateException.
     */
    TEARDOWN_COMPLETED,
    PEER_DISCOVERING,
    PEER_NOT_DISCOVERING,
    PEER_DISCOVERED,
    PEER_CONNECTED,
    PEER_NOT_CONNECTED,
    P2P_DISABLED,
    P2P_ENABLED,
    /**
     * Passed to the StateMachine constructor as the event raised when a state's configured timeout
     * expires.
     */
    TIME_OUT
  }

  public WifiDirectClientManager(Context context) {
    // The second handler uses the looper of a newly started HandlerThread, so the state machine
    // gets a looper separate from the main one that receives broadcasts.
    this(
        context,
        new Handler(Looper.getMainLooper()),
        new Handler(startStateMachineThread().getLooper()));
  }

  private WifiDirectClientManager(
      Context context, Handler mainThreadHandler, Handler stateMachineHandler) {
    super(context);

    handler = mainThreadHandler;

    // Decides below whether the P2P manager, channel and receiver are set up at all.
    supported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT);
    Log.d(TAG, "Wi-Fi Direct supported: " + supported);

    // Starts in IDLE and reports every transition to onStateChanged; TIME_OUT is the event used
    // for timeouts.
    stateMachine = new StateMachine<>(stateMachineHandler, this::onStateChanged, State.IDLE, Event.TIME_OUT);
    // START is accepted only from IDLE. Busy states reject it with WifiBusyException and
    // P2P_DISABLED with WifiDirectDisabledException, so callers can tell a busy radio from a
    // disabled one.
    stateMachine
        .on(Event.START)
        .states(State.IDLE)
        .transitionTo(State.STARTED)
        .states(
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN)
        .reject(new WifiNetworkManager$WifiBusyException())
        .states(State.P2P_DISABLED)
        .reject(new WifiNetworkManager$WifiDirectDisabledException());
    // Discovery may be requested only from STARTED. Any other state rejects with
    // IllegalStateException, including IDLE, where START has not yet been handled.
    stateMachine
        .on(Event.PEER_DISCOVERY_REQUESTED)
        .states(State.STARTED)
        .transitionTo(State.STARTING_DISCOVERY)
        .states(
            State.IDLE,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .reject(new IllegalStateException());
    // A failed discoverPeers request falls back to STARTED only while the request is pending.
    // Elsewhere the failure is ignored, so a late failure cannot undo discovery progress.
    stateMachine
        .on(Event.PEER_DISCOVERY_REQUEST_FAILED)
        .states(State.STARTING_DISCOVERY)
        .transitionWithWarning(State.STARTED)
        .states(
            State.IDLE,
            State.STARTED,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .ignore();
    // Also accepted from STARTED, so a discovery-started broadcast moves to DISCOVERING even
    // without a request from this object.
    stateMachine
        .on(Event.PEER_DISCOVERING)
        .states(State.STARTED, State.STARTING_DISCOVERY)
        .transitionTo(State.DISCOVERING)
        .states(
            State.IDLE,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .ignore();
    // Only DISCOVERING falls back to STARTED. In DISCOVERED the event is ignored, so a found peer
    // is not forgotten when the platform stops scanning.
    stateMachine
        .on(Event.PEER_NOT_DISCOVERING)
        .states(State.DISCOVERING)
        .transitionTo(State.STARTED)
        .states(
            State.IDLE,
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .ignore();
    // A matching peer may be reported before or during discovery; once the state is DISCOVERED or
    // later, repeated peer broadcasts are ignored.
    stateMachine
        .on(Event.PEER_DISCOVERED)
        .states(State.STARTED, State.STARTING_DISCOVERY, State.DISCOVERING)
        .transitionTo(State.DISCOVERED)
        .states(
            State.IDLE,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .ignore();
    // A connection may be requested only after the target peer was discovered; every other state
    // rejects it with IllegalStateException.
    stateMachine
        .on(Event.PEER_CONNECTION_REQUESTED)
        .states(State.DISCOVERED)
        .transitionTo(State.CONNECTING)
        .states(
            State.IDLE,
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .reject(new IllegalStateException());
    // Besides the normal CONNECTING path, a connected broadcast arriving in STARTED through
    // DISCOVERED still reaches CONNECTED, with a warning. This covers a group that forms without a
    // tracked connect request.
    stateMachine
        .on(Event.PEER_CONNECTED)
        .states(State.CONNECTING)
        .transitionTo(State.CONNECTED)
        .states(
            State.STARTED, 
            State.STARTING_DISCOVERY, 
            State.DISCOVERING,
            State.DISCOVERED)
        .transitionWithWarning(State.CONNECTED)
        .states(
            State.IDLE,
            State.CONNECTED,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .ignore();
    // A failed connect returns to STARTED only from CONNECTING; elsewhere it is ignored, including
    // when the receiver reports a FAILED network state.
    stateMachine
        .on(Event.PEER_CONNECTION_FAILED)
        .states(State.CONNECTING)
        .transitionWithWarning(State.STARTED)
        .states(
            State.IDLE,
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTED,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .ignore();
    // The receiver sends PEER_NOT_CONNECTED for every connection broadcast that is neither failed
    // nor connected. It is ignored outside CONNECTED, so such broadcasts do not abort a connect
    // that is in progress.
    stateMachine
        .on(Event.PEER_NOT_CONNECTED)
        .states(State.CONNECTED)
        .transitionTo(State.STARTED)
        .states(
            State.IDLE,
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .ignore();
    // STOP moves any active state to TEARDOWN. IDLE, TEARDOWN and P2P_DISABLED ignore it, so
    // releaseNetwork can be called repeatedly.
    stateMachine
        .on(Event.STOP)
        .states(
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED)
        .transitionTo(State.TEARDOWN)
        .states(
            State.IDLE,
            State.TEARDOWN,
            State.P2P_DISABLED)
        .ignore();
    // Disabling the radio wins from every other state, including mid-connection and TEARDOWN.
    stateMachine
        .on(Event.P2P_DISABLED)
        .states(
            State.IDLE,
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN)
        .transitionTo(State.P2P_DISABLED)
        .states(
            State.P2P_DISABLED)
        .ignore();
    // Re-enabling leaves P2P_DISABLED for IDLE, not the prior state, so a client must send START
    // again.
    stateMachine
        .on(Event.P2P_ENABLED)
        .states(State.P2P_DISABLED)
        .transitionTo(State.IDLE)
        .states(
            State.IDLE,
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.TEARDOWN)
        .ignore();
    // Example: STARTED left alone for 30 s moves to TEARDOWN, and 3 s later to IDLE. DISCOVERING
    // stuck for 30 s falls back to STARTED. IDLE, CONNECTED and P2P_DISABLED have no timeout
    // configured and reject TIME_OUT.
    stateMachine
        .on(Event.TIME_OUT)
        .states(State.TEARDOWN)
        .transitionWithWarning(State.IDLE)
        .states(State.STARTING_DISCOVERY, 
                State.DISCOVERING, 
                State.DISCOVERED, 
                State.CONNECTING)
        .transitionWithWarning(State.STARTED)
        .states(State.STARTED)
        .transitionWithWarning(State.TEARDOWN)
        .states(
            State.IDLE,
            State.CONNECTED,
            State.P2P_DISABLED)
        .reject(new IllegalStateException());
    // Only a pending teardown can complete; every other state rejects the event.
    stateMachine
        .on(Event.TEARDOWN_COMPLETED)
        .states(State.TEARDOWN)
        .transitionTo(State.IDLE)
        .states(
            State.IDLE,
            State.STARTED,
            State.STARTING_DISCOVERY,
            State.DISCOVERING,
            State.DISCOVERED,
            State.CONNECTING,
            State.CONNECTED,
            State.P2P_DISABLED)
        .reject(new IllegalStateException());
    // CONNECTED is not listed, so an established connection has no time limit.
    stateMachine.setTimeout(TIME_OUT_DURATION_MS, 
                            State.STARTED, 
                            State.STARTING_DISCOVERY,
                            State.DISCOVERING, 
                            State.DISCOVERED, 
                            State.CONNECTING);
    // Separate, shorter limit so a stuck teardown returns to IDLE quickly.
    stateMachine.setTimeout(TEAR_DOWN_TIME_OUT_DURATION_MS, State.TEARDOWN);
    
    // Every state/event pair must be covered by some rule.
    String message = "";
    // Checks all 9 × 15 = 135 pairs. Missing pairs are collected as "STATE:EVENT " text and the
    // constructor throws, so adding an enum value requires rules for it in every block above.
    for (State state : State.values()) {
      for (Event event : Event.values()) {
        if (!stateMachine.rules.contains(state, event)
            && !stateMachine.warningRules.contains(state, event)
            && !stateMachine.rejectRules.contains(state, event)
            && !stateMachine.ignoreRules.contains(state, event)) {
          message += String.format("%s:%s ", state, event);
        }
      }
    }
    if (!message.equals("")) {
      throw new IllegalStateException("No rule for " + message);
    }

    if (supported) {
      wifiP2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
      Log.i(TAG, "Initializing Wifi P2P Manager.");
      // The channel uses the main looper and a null channel listener.
      wifiP2pChannel = wifiP2pManager.initialize(context, context.getMainLooper(), null);
      IntentFilter wifiP2pIntentFilter = new IntentFilter();
      wifiP2pIntentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
      wifiP2pIntentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
      wifiP2pIntentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
      wifiP2pIntentFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
      // Passing handler makes onReceive run on the main-looper handler. The four actions
      // registered here are the only broadcasts the receiver sees.
      context.registerReceiver(wifiP2pReceiver, wifiP2pIntentFilter, null, handler);
    } else {
      wifiP2pManager = null;
      wifiP2pChannel = null;
    }
  }

  private static HandlerThread startStateMachineThread() {
    // Started before the constructor chain runs, because its looper is needed for the state
    // machine's handler.
    HandlerThread stateMachineHandlerThread = new HandlerThread("StateMachineThread");
    stateMachineHandlerThread.start();
    return stateMachineHandlerThread;
  }
  
  void onStateChanged(State previous, State current) {
    // For example, IDLE→STARTED flips busy and notifies, while STARTED→DISCOVERING keeps busy true
    // and does not notify.
    boolean isBusyChanged = previous.isBusy() != current.isBusy();
    boolean isDisabledChanged = previous.isDisabled() != current.isDisabled();
    if (isBusyChanged || isDisabledChanged) {
      if (listener != null) {
        // Posted to the main handler so the listener runs there, whatever thread reported the
        // transition.
        handler.post(listener::onConnectionStateChange);
      }
      if (isDisabledChanged) {
        Log.w(TAG, "Wifi Direct disabled state changed to " + current.isDisabled() + ".");
      }
    }
  }

  @Override
  public final void releaseNetwork() {
    Log.i(TAG, "releaseNetwork");
    // The listener is cleared before STOP is sent. The later TEARDOWN→IDLE change, which flips
    // busy, therefore finds no listener to notify.
    listener = null;
    // Sending null data with STOP means the target config is not carried into teardown.
    stateMachine.handleEventWithData(Event.STOP, null);
  }

  public final WifiP2pConfig getP2pConfig() {
    // Null until some event has carried data. STOP and P2P_DISABLED are sent with null data, and
    // without a config peer broadcasts are never matched.
    if (stateMachine.getData() == null) {
      return null;
    }
    return stateMachine.getData().wifiP2pConfig;
  }

  /** Posts the error to the given listener on the main thread, if there is a listener. */
  public final void onError(final Exception exception, final WifiNetworkManager$Listener listener) {
    // Takes the listener as a parameter rather than reading the field, so an error can go to a
    // listener that releaseNetwork has since cleared.
    if (listener != null) {
      handler.post(() -> listener.onError(exception));
    }
  }

  /** Starts discovering Wi-Fi Direct peers. */
  public final void startDiscovery() {
    Log.i(TAG, "Discovering P2P peers");
    // The platform request is issued before PEER_DISCOVERY_REQUESTED is handled. The asynchronous
    // onFailure then finds STARTING_DISCOVERY and falls back to STARTED.
    wifiP2pManager.discoverPeers(
        wifiP2pChannel,
        new WifiP2pManager.ActionListener() {
          @Override
          public void onSuccess() {
            Log.i(TAG, "discoverPeers success");
          }

          @Override
          public void onFailure(int reasonCode) {
            Log.w(TAG, "discoverPeers failure:" + reasonCode);
            stateMachine.handleEvent(Event.PEER_DISCOVERY_REQUEST_FAILED);
          }
        });
    // Accepted only in STARTED; otherwise the state machine rejects it with IllegalStateException.
    stateMachine.handleEvent(Event.PEER_DISCOVERY_REQUESTED);
  }

  /**
   * Cancels previous pending connect attempt and disconnects from the P2P group established if
   * present.
   */
  public final void cleanupPreviousConnections() {
    // Null listeners mean neither call's outcome is reported, and no state event is raised here.
    wifiP2pManager.cancelConnect(wifiP2pChannel, null);
    wifiP2pManager.removeGroup(wifiP2pChannel, null);
  }

  public static final class WifiDirectData {
    /**
     * The config's deviceAddress identifies the peer the receiver looks for in peer-list
     * broadcasts.
     */
    public final WifiP2pConfig wifiP2pConfig;
    /**
     * Non-null only in data attached to PEER_CONNECTED; PEER_NOT_CONNECTED carries null here.
     */
    public final WifiP2pInfo wifiP2pInfo;

    public WifiDirectData(WifiP2pConfig wifiP2pConfig, WifiP2pInfo wifiP2pInfo) {
      this.wifiP2pConfig = wifiP2pConfig;
      this.wifiP2pInfo = wifiP2pInfo;
    }
  }

  /** Listener for connect requests that reports a failed request to the state machine. */
  public static final class ConnectActionListener implements WifiP2pManager.ActionListener {
    /**
     * Used to reach the owner's state machine when the platform reports a failed connect.
     */
    private final WifiDirectClientManager owner;

    public ConnectActionListener(WifiDirectClientManager owner) {
      this.owner = owner;
    }

    @Override
    public void onFailure(int reason) {
      Log.e(TAG, "connect failed, reason " + reason);
      owner.stateMachine.handleEvent(Event.PEER_CONNECTION_FAILED);
    }

    @Override
    public void onSuccess() {
      // Success only logs; the move to CONNECTED comes from the connection-changed broadcast.
      Log.i(TAG, "connect succeeded");
    }
  }

  /**
   * A BroadcastReceiver that notifies of important Wi-Fi p2p events.
   */
  final class WifiP2pReceiver extends BroadcastReceiver {
    /**
     * Each broadcast action maps to events as below. The connection and peer branches reuse the
     * current config, so the target device survives connection changes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
        boolean enabled = false;
        // A missing state extra defaults to disabled, so it produces P2P_DISABLED.
        if (intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED)
            == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
          enabled = true;
        }
        Log.d(TAG, "WIFI_P2P_STATE_CHANGED_ACTION enabled " + enabled);
        if (enabled) {
          stateMachine.handleEvent(Event.P2P_ENABLED);
        } else {
          stateMachine.handleEventWithData(Event.P2P_DISABLED, null);
        }
      }
      if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
        NetworkInfo networkInfo =
            (NetworkInfo) intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
        WifiP2pInfo wifiP2pInfo =
            (WifiP2pInfo) intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
        WifiP2pGroup wifiP2pGroup =
            (WifiP2pGroup) intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);

        Log.d(TAG, "WIFI_P2P_CONNECTION_CHANGED_ACTION");
        Log.d(TAG, "NetworkInfo: " + networkInfo);
        Log.d(TAG, "WifiP2pInfo: " + wifiP2pInfo);
        Log.d(TAG, "WifiP2pGroup: " + wifiP2pGroup);

        boolean connected = false;
        boolean failed = false;
        // FAILED is checked first, so a failed network state becomes PEER_CONNECTION_FAILED even
        // when group details are present.
        if (networkInfo != null
            && networkInfo.getDetailedState() == NetworkInfo.DetailedState.FAILED) {
          failed = true;
        } else if (wifiP2pGroup != null
            && !wifiP2pGroup.isGroupOwner()
            && wifiP2pInfo != null
            && wifiP2pInfo.groupFormed
            && !wifiP2pInfo.isGroupOwner
            && networkInfo != null
            && networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
          connected = true;
        }
        if (failed) {
          stateMachine.handleEvent(Event.PEER_CONNECTION_FAILED);
        } else if (connected) {
          // Wraps the existing config with the new WifiP2pInfo so the stored data keeps the target
          // device.
          stateMachine.handleEventWithData(Event.PEER_CONNECTED, 
                      new WifiDirectData(getP2pConfig(), wifiP2pInfo));
        } else {
          stateMachine.handleEventWithData(Event.PEER_NOT_CONNECTED, 
                      new WifiDirectData(getP2pConfig(), null));
        }
      }
      if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
        Log.d(TAG, "WIFI_P2P_PEERS_CHANGED_ACTION");
        final WifiP2pDeviceList peerList =
            (WifiP2pDeviceList) intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
        // Peers are matched only by the target config's deviceAddress. Without a config or peer
        // list, the broadcast is ignored.
        if (peerList != null && getP2pConfig() != null) {
          WifiP2pDevice peer = peerList.get(getP2pConfig().deviceAddress);
          if (peer != null) {
            stateMachine.handleEvent(Event.PEER_DISCOVERED);
          }
        }
      }
      if (WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION.equals(action)) {
        boolean discovering = false;
        // A missing discovery extra defaults to stopped and yields PEER_NOT_DISCOVERING.
        if (intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED) 
            == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED) {
          discovering = true;
        }
        Log.d(TAG, "WIFI_P2P_DISCOVERY_CHANGED_ACTION discovering " + discovering);
        stateMachine.handleEvent(discovering ? Event.PEER_DISCOVERING : Event.PEER_NOT_DISCOVERING);
      }
    }
  }
}
