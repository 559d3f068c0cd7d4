package com.google.vr.wally.eva.common.analytics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.View;

import com.google.common.collect.SetMultimap;
import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.ViewStateFader$FadeAnimatorListener;
import com.google.vr180.common.logging.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/** Utilities for VR analytic events, and fading views between states. */
public class EventUtil {
  /** Creates an event with the minimum required fields populated, and returns it as a builder. */
  public static Vr$VREvent.Builder create() {
    // The start time comes from System.nanoTime(), so it is monotonic, not wall-clock, and only
    // meaningful when subtracted in finish(). It is stored as whole milliseconds.
    Vr$VREvent.Builder event =
        Vr$VREvent.newBuilder();
    event.setEva(
        Vr$VREvent.Eva.getDefaultInstance());
    // The start time is kept in the duration field until finish() is called.
    event.setDurationMs(
        System.nanoTime() / 1000000);
    return event;
  }

  /**
   * Populates duration of the builder, and returns the event as just a builder. Caller can call
   * event.build() to get the event. Doesn't modify event if it's null.
   */
  public static Vr$VREvent.Builder finish(Vr$VREvent.Builder event) {
    if (event != null) {
      // The duration field holds the start time only until the first finish(). A second call would
      // subtract an elapsed value from the clock. Example: created at 5000 ms and finished at 5250
      // ms stores 250.
      long duration = event.getDurationMs();
      event.setDurationMs(
          System.nanoTime() / 1000000 - duration);
    }
    return event;
  }

  /** Returns the ViewSource for the given Uri. */
  public static Vr$VREvent.Eva.View.ViewSource getUriSource(Uri uri) {
    return ClockSkewProvider$Unknown.isRemoteUri(uri)
        ? Vr$VREvent.Eva.View.ViewSource.CAMERA
        : Vr$VREvent.Eva.View.ViewSource.LOCAL;
  }

  public final SetMultimap stateViews;
  public final int fadeDuration;
  public Object currentState;
  public AnimatorSet fadeAnimations;

  /** Fades in the views of the given state and fades out all others. */
  public void setState(Object state) {
    Log.d("ViewStateFader", "transitioning " + currentState + " -> " + state);
    // An equal state is a no-op, so a fade already running continues. state must be non-null
    // because equals is called on it.
    if (!state.equals(currentState)) {
      currentState = state;
      // Listeners are removed before cancel() so the superseded fade's cancel and end callbacks
      // never reach this fader.
      if (fadeAnimations != null) {
        fadeAnimations.removeAllListeners();
        fadeAnimations.cancel();
      }
      ArrayList<Animator> animators = new ArrayList<>();
      Set<View> stateVisible = stateViews.get(state);
      // Every view in every state gets an animator. A view mapped to several states appears once
      // per entry and gets duplicate animators to the same target.
      for (Map.Entry<Object, View> entry : (Set<Map.Entry<Object, View>>) stateViews.entries()) {
        View view = entry.getValue();
        boolean visible = stateVisible.contains(view);
        if (visible) {
          view.setVisibility(View.VISIBLE);
        }
        // ofFloat with one value animates from the current alpha, so an interrupted fade resumes
        // from wherever it stopped.
        animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, visible ? 1.0f : 0.0f));
      }
      fadeAnimations = new AnimatorSet();
      fadeAnimations.playTogether(animators);
      fadeAnimations.setDuration(fadeDuration);
      fadeAnimations.addListener(new ViewStateFader$FadeAnimatorListener(this));
      fadeAnimations.start();
    }
  }

  /**
   * The initial state is applied instantly, without animation. Hidden views start at alpha 0 so a
   * later fade-in begins from transparent.
   */
  public EventUtil(SetMultimap stateViews, Object initialState, int fadeDuration) {
    this.stateViews = stateViews;
    this.currentState = initialState;
    this.fadeDuration = fadeDuration;
    // SetMultimap.get returns an empty set for an unmapped state, so an initial state with no
    // views hides every view.
    Set<View> stateVisible = stateViews.get(initialState);
    for (Map.Entry<Object, View> entry : (Set<Map.Entry<Object, View>>) stateViews.entries()) {
      View view = entry.getValue();
      boolean visible = stateVisible.contains(view);
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
      view.setAlpha(visible ? 1.0f : 0.0f);
    }
  }
}
