package com.google.vr.wally.eva.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.google.common.collect.SetMultimap;
import com.google.vr180.common.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Handles fading views in and out when transitioning between states. Given an
 * initial state, it immediately sets one set of views to visible and the other
 * completely invisible. Subsequent transitions cause other sets of views to
 * fade in/out as appropriate.
 */
public final class ViewStateFader<T> {

  public final SetMultimap<T, View> stateViews;
  public T currentState;
  private AnimatorSet fadeAnimations;
  private final int fadeDuration;

  public ViewStateFader(SetMultimap<T, View> stateViews, T initialState, int fadeDuration) {
    this.stateViews = stateViews;
    this.currentState = initialState;
    this.fadeDuration = fadeDuration;

    // The initial state is applied without animation: its views are opaque and visible, all others
    // transparent and GONE.
    Set<View> views = stateViews.get(initialState);
    for (Entry<T, View> entry : stateViews.entries()) {
      View view = entry.getValue();
      boolean show = views.contains(view);
      view.setVisibility(show ? View.VISIBLE : View.GONE);
      view.setAlpha(show ? 1f : 0f);
    }
  }

  public final void setState(T state) {
    Log.d("ViewStateFader", String.format("transitioning %s -> %s", currentState, state));

    // Re-entering the current state is a no-op, so a running fade keeps going. A null state throws
    // here.
    if (state.equals(currentState)) {
      return;
    }
    currentState = state;

    // Listeners go before cancel, because cancel fires onAnimationEnd. The old listener would read
    // the new currentState and make fading-out views GONE at once.
    if (fadeAnimations != null) {
      fadeAnimations.removeAllListeners();
      fadeAnimations.cancel();
    }

    List<Animator> animators = new ArrayList<>();
    Set<View> views = stateViews.get(state);
    for (Entry<T, View> entry : stateViews.entries()) {
      View view = entry.getValue();
      boolean show = views.contains(view);
      if (show) {
        view.setVisibility(View.VISIBLE);
      }
      // Each fade starts from the view's current alpha, so an interrupted fade carries on from
      // where it stopped.
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, show ? 1f : 0f);
      animators.add(animator);
    }

    fadeAnimations = new AnimatorSet();
    fadeAnimations.playTogether(animators);
    fadeAnimations.setDuration(fadeDuration);
    fadeAnimations.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // Views fading out become GONE only after the whole fade ends, using the state current at
          // that moment.
          Set<View> views = stateViews.get(currentState);
          for (Entry<T, View> entry : stateViews.entries()) {
            View view = entry.getValue();
            boolean show = views.contains(view);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
          }
        }
        });
    fadeAnimations.start();
  }
}
