/*
 * Counts started activities through the application's lifecycle callbacks and keeps a set of
 * override tags; the app counts as foreground when either is non-empty. Every change goes through
 * publish, which pushes to the subject only when the combined value flips, so subscribers never
 * see the same value twice in a row. All mutating methods are synchronized on the instance, and
 * publish is only called with that lock held.
 */
package com.google.vr.wally.eva.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells whether the app is in the foreground: one of its activities is started, or a service
 * holds a foreground override (a download or a live stream keeps the camera link busy).
 */
public final class AppLifecycleState implements Application.ActivityLifecycleCallbacks {
  /**
   * A count, not a flag, so moving between two activities, where the next one starts before the
   * previous one stops, never drops it to zero.
   */
  private int startedActivities;
  /**
   * A set, so adding one tag twice needs a single remove, and removing an absent tag changes
   * nothing.
   */
  private final Set<String> foregroundOverrides = new HashSet<>();

  /** Emits the value of isForeground() whenever it changes. */
  public final BehaviorSubject<Boolean> appIsForegroundSubject =
      BehaviorSubject.createDefault(false);

  /**
   * Registers on the application rather than on the given context, so callbacks arrive for every
   * activity of the app.
   */
  public AppLifecycleState(Context context) {
    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
  }

  /** True while an activity of the app is started, whatever the overrides say. */
  public synchronized boolean isActuallyForeground() {
    return startedActivities > 0;
  }

  public synchronized boolean isForeground() {
    return startedActivities > 0 || !foregroundOverrides.isEmpty();
  }

  public synchronized void addForegroundOverride(String tag) {
    foregroundOverrides.add(tag);
    publish();
  }

  public synchronized void removeForegroundOverride(String tag) {
    foregroundOverrides.remove(tag);
    publish();
  }

  private void publish() {
    boolean foreground = isForeground();
    // getValue is never null here, because the subject starts with false.
    if (foreground != appIsForegroundSubject.getValue()) {
      appIsForegroundSubject.onNext(foreground);
    }
  }

  @Override
  public synchronized void onActivityStarted(Activity activity) {
    startedActivities++;
    publish();
  }

  @Override
  public synchronized void onActivityStopped(Activity activity) {
    startedActivities--;
    publish();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
