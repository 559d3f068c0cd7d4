/*
 * Keeps a current state and optional data and changes them only inside process, which always runs
 * on the machine handler's thread because handleEvent merely posts to it. process looks up the
 * (state, event) pair in the transition rules, then the warning rules, then the reject rules; an
 * event matching none leaves the state as it is. On a real change it bumps a counter, arms any
 * timeout for the new state and calls the state change callback, and then the most recent event
 * callback hears the outcome. The rule and timeout maps are plain HashMaps with no locking, read
 * on the machine's thread.
 */
package com.google.vr180.common.wifi;

import android.os.Handler;

import com.google.vr180.common.logging.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A state machine driven by events and run on one handler's thread. For each state and event a
 * rule says whether the event moves the machine to another state (plainly or with a warning), is
 * rejected with an exception, or is ignored. A state can have a timeout, after which the timeout
 * event is handled as if it had been sent.
 *
 * @param <S> the states
 * @param <E> the events
 * @param <D> the data that events carry
 */
public final class StateMachine<S, E, D> {
  private static final String TAG = "StateMachine";

  /** Told of every change of state, on the machine's thread. */
  public interface StateChangeCallback<S> {
    void onStateChanged(S previous, S current);
  }

  /** Rules by state and event. */
  public static final class Rules<S, E, V> {
    /**
     * Keys are two-element lists, so a lookup matches state and event together by equals; a later
     * rule for the same pair replaces the earlier one.
     */
    private final Map<List<Object>, V> map = new HashMap<>();

    public boolean contains(S state, E event) {
      return map.containsKey(Arrays.asList(state, event));
    }

    V get(S state, E event) {
      return map.get(Arrays.asList(state, event));
    }
  }

  /** Adds the rules of one event, for one group of states after another. */
  public final class EventRules {
    private final E event;
    /**
     * Set by states and kept until the next states call, so groups chain: on(E).states(A,
     * B).transitionTo(C).states(D).reject(x). Adding a rule before any states call fails on the
     * null list.
     */
    private List<S> states;

    EventRules(E event) {
      this.event = event;
    }

    @SafeVarargs
    public final EventRules states(S... states) {
      this.states = Arrays.asList(states);
      return this;
    }

    public EventRules transitionTo(S target) {
      return add(rules, target);
    }

    public EventRules transitionWithWarning(S target) {
      return add(warningRules, target);
    }

    public EventRules reject(Exception exception) {
      return add(rejectRules, exception);
    }

    public EventRules ignore() {
      return add(ignoreRules, Boolean.TRUE);
    }

    private <V> EventRules add(Rules<S, E, V> table, V value) {
      for (S state : states) {
        table.map.put(Arrays.asList(state, event), value);
      }
      return this;
    }
  }

  /**
   * One table per kind of rule; the same pair may sit in several, and the order process tries them
   * in decides which wins.
   */
  public final Rules<S, E, S> rules = new Rules<>();
  public final Rules<S, E, S> warningRules = new Rules<>();
  public final Rules<S, E, Exception> rejectRules = new Rules<>();
  public final Rules<S, E, Boolean> ignoreRules = new Rules<>();

  private final Handler handler;
  private final StateChangeCallback<S> stateChangeCallback;
  private final E timeoutEvent;
  private final Map<S, Long> timeouts = new HashMap<>();
  /**
   * Volatile because getState and getData may be read from other threads while process writes them
   * on the machine's thread.
   */
  private volatile S state;
  private volatile D data;
  /**
   * The last callback an accepted event brought, with its handler; replaced only by a later
   * accepted event that brings one and never cleared, so it keeps hearing every event's outcome.
   */
  private StateMachine$EventCallback eventCallback;
  private Handler eventCallbackHandler;
  /**
   * Counts real state changes; a delayed timeout fires only if no change happened since it was
   * armed.
   */
  private int stateCount;

  public StateMachine(
      Handler handler, StateChangeCallback<S> stateChangeCallback, S initialState, E timeoutEvent) {
    this.handler = handler;
    this.stateChangeCallback = stateChangeCallback;
    this.state = initialState;
    this.timeoutEvent = timeoutEvent;
  }

  public EventRules on(E event) {
    return new EventRules(event);
  }

  /** Sends the timeout event when the machine stays this long in one of the states. */
  @SafeVarargs
  public final void setTimeout(long millis, S... states) {
    for (S s : states) {
      timeouts.put(s, millis);
    }
  }

  public S getState() {
    return state;
  }

  public D getData() {
    return data;
  }

  public void handleEvent(E event) {
    handleEvent(event, null, null, false, null);
  }

  public void handleEventWithData(E event, D data) {
    handleEvent(event, null, null, true, data);
  }

  /**
   * Handles the event on the machine's thread. If the event moves the machine and setData is true,
   * data replaces the machine's data. A callback hears whether the event was rejected and, if it
   * was not, the outcome of every event after it, until another event brings its own callback; it
   * runs on callbackHandler, or on the machine's thread when that is null. A rejected event without
   * a callback throws its exception there.
   */
  public void handleEvent(
      E event,
      StateMachine$EventCallback callback,
      Handler callbackHandler,
      boolean setData,
      D data) {
    // Everything is deferred to the machine's thread, even when called from it, so events are
    // handled one at a time in the order sent.
    handler.post(() -> process(event, callback, callbackHandler, setData, data));
  }

  private void process(
      E event,
      StateMachine$EventCallback callback,
      Handler callbackHandler,
      boolean setData,
      D newData) {
    S previous = state;
    // Example: with A+GO→B in rules and A+GO→C in warningRules, GO in A goes to B with no warning;
    // the warning table is used only when rules has no entry for the pair.
    S target = rules.get(previous, event);
    if (target == null && warningRules.contains(previous, event)) {
      target = warningRules.get(previous, event);
      Log.w(TAG, event + " in " + previous + ", moving to " + target);
    }
    // A reject rule counts only when no transition or warning rule matched. Without a callback the
    // exception surfaces on the machine's thread, wrapped in IllegalStateException if checked;
    // with one, the callback hears it with previous as both states, and the stored event callback
    // is left alone.
    if (target == null && rejectRules.contains(previous, event)) {
      Exception exception = rejectRules.get(previous, event);
      Log.w(TAG, event + " rejected in " + previous);
      if (callback == null) {
        throw exception instanceof RuntimeException
            ? (RuntimeException) exception
            : new IllegalStateException(exception);
      }
      tell(callback, callbackHandler, previous, previous, exception);
      return;
    }
    // An event with no matching rule skips this block: state, data and callbacks stay as they are,
    // but the stored callback is still told below, with previous equal to the state.
    if (target != null) {
      // Data is replaced even when the target equals the current state.
      if (setData) {
        data = newData;
      }
      if (callback != null) {
        eventCallback = callback;
        eventCallbackHandler = callbackHandler;
      }
      // A rule leading to the current state is accepted but counts as no change: no timeout is
      // re-armed and the state change callback is not called.
      if (target != previous) {
        state = target;
        // Example: entering X makes the count 5 and arms X's 3000 ms timeout; a move to Y one
        // second later makes it 6, so when the delayed task runs, 5 != 6 and it does nothing.
        int count = ++stateCount;
        Long timeout = timeouts.get(target);
        if (timeout != null) {
          handler.postDelayed(
              () -> {
                if (count == stateCount) {
                  // Runs directly, already on the machine's thread, with no callback, so a timeout
                  // event that is rejected in this state throws here.
                  process(timeoutEvent, null, null, false, null);
                }
              },
              timeout);
        }
        // Called on this thread with the state already updated, before the event callback below is
        // told.
        stateChangeCallback.onStateChanged(previous, target);
      }
    }
    // Told with the state after this event, which equals previous when nothing moved; a callback
    // stored by this same event hears its own outcome.
    if (eventCallback != null) {
      tell(eventCallback, eventCallbackHandler, previous, state, null);
    }
  }

  private static void tell(
      StateMachine$EventCallback callback,
      Handler callbackHandler,
      Object previous,
      Object current,
      Exception exception) {
    // Without a handler the callback runs inside process, on the machine's thread.
    if (callbackHandler == null) {
      callback.onEvent(previous, current, exception);
    } else {
      callbackHandler.post(() -> callback.onEvent(previous, current, exception));
    }
  }
}
