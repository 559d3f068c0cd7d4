/*
 * Drives WifiDirectClientManager's state machine under Robolectric and records in heard, in order,
 * what its listener is told. Every handleEvent is followed by runStateMachine, because the state
 * is only checked after the state machine thread's looper and the main looper have run. The first
 * test starts the manager and then sends a second START, which must be rejected with a busy error
 * while the state stays STARTED. It then moves the main looper's clock 30 seconds to reach
 * TEARDOWN and 3 more to reach IDLE. The second test checks that failure events reaching a started
 * manager do not stop STOP from leading to TEARDOWN.
 */
package com.google.vr180.common.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager.Event;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager.State;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The Wi-Fi Direct manager's rules and timeouts, run by the state machine on its own thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class StateMachineTest {
  private final List<String> heard = new ArrayList<>();

  private final WifiNetworkManager$Listener listener =
      new WifiNetworkManager$Listener() {
        @Override
        public void onConnect() {
          heard.add("connect");
        }

        @Override
        public void onDisconnect() {
          heard.add("disconnect");
        }

        @Override
        public void onError(Exception e) {
          heard.add(e.getClass().getSimpleName());
        }

        @Override
        public void onConnectionStateChange() {
          heard.add("state");
        }
      };

  /**
   * Idles every looper whose thread is named StateMachineThread, then the main looper; if no
   * thread has that name, only the main looper runs.
   */
  private static void runStateMachine() {
    for (Looper looper : ShadowLooper.getAllLoopers()) {
      if (looper.getThread().getName().equals("StateMachineThread")) {
        shadowOf(looper).idle();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void busyManagerRejectsStartAndUnusedStartTimesOutToIdle() {
    WifiDirectClientManager manager =
        new WifiDirectClientManager(RuntimeEnvironment.getApplication());
    // The listener is set before the first event so that the first state change is recorded.
    manager.listener = listener;

    manager.stateMachine.handleEvent(Event.START);
    runStateMachine();
    assertEquals(State.STARTED, manager.stateMachine.getState());
    assertEquals(List.of("state"), heard);

    // The second START carries a StateMachine$EventCallback built over the manager and the
    // listener; the test expects the rejection in heard as the busy exception's name, and no state
    // entry, because the state does not change.
    manager.stateMachine.handleEvent(
        Event.START, new StateMachine$EventCallback(manager, listener), null, true, null);
    runStateMachine();
    assertEquals(State.STARTED, manager.stateMachine.getState());
    assertEquals(List.of("state", "WifiNetworkManager$WifiBusyException"), heard);

    // Advancing the main looper's clock by 30 seconds runs the delayed timeout of an unused start;
    // runStateMachine then lets the state machine act on it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    runStateMachine();
    assertEquals(State.TEARDOWN, manager.stateMachine.getState());
    // Three more seconds end TEARDOWN in IDLE; across both changes only one more state entry is
    // heard.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    runStateMachine();
    assertEquals(State.IDLE, manager.stateMachine.getState());
    assertEquals(List.of("state", "WifiNetworkManager$WifiBusyException", "state"), heard);
  }

  @Test
  public void lateDiscoveryOrConnectionFailureIsIgnored() {
    WifiDirectClientManager manager =
        new WifiDirectClientManager(RuntimeEnvironment.getApplication());
    manager.listener = listener;
    manager.stateMachine.handleEvent(Event.START);
    runStateMachine();

    // Both come from the system, after the manager has left the state that asked for them.
    manager.stateMachine.handleEvent(Event.PEER_DISCOVERY_REQUEST_FAILED);
    // All three events are queued before the loopers run, so they are handled in this order while
    // the manager is still started.
    manager.stateMachine.handleEvent(Event.PEER_CONNECTION_FAILED);
    manager.stateMachine.handleEvent(Event.STOP);
    runStateMachine();
    assertEquals(State.TEARDOWN, manager.stateMachine.getState());
  }
}
