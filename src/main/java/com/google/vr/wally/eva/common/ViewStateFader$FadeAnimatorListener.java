/*
 * Listener on a fader's animation that, when it ends, reads the fader's state-to-views map and its
 * current state, then sets the visibility of every registered view.
 */
package com.google.vr.wally.eva.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.vr.wally.eva.common.analytics.EventUtil;

import java.util.Map;
import java.util.Set;

/**
 * Ends a fade of an {@link EventUtil} fader: once the whole fade is over, the views of the state
 * current at that moment are VISIBLE and all others GONE.
 */
public final class ViewStateFader$FadeAnimatorListener extends AnimatorListenerAdapter {
  private final EventUtil fader;

  public ViewStateFader$FadeAnimatorListener(EventUtil fader) {
    this.fader = fader;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    Set<View> views = fader.stateViews.get(fader.currentState);
    // The loop runs over entries, so a view listed under several states is visited once per entry,
    // each time with the same outcome.
    for (Map.Entry<Object, View> entry : (Set<Map.Entry<Object, View>>) fader.stateViews.entries()) {
      View view = entry.getValue();
      view.setVisibility(views.contains(view) ? View.VISIBLE : View.GONE);
    }
  }
}
