package com.google.android.libraries.performance.primes;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the performance-monitoring library's lifecycle monitor: one per process, it hears
 * the application's activity and memory callbacks and passes them to the registered listeners of
 * each kind.
 */
final class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
  private static AppLifecycleMonitor instance;

  private final CopyOnWriteArrayList<AppLifecycleListener> listeners = new CopyOnWriteArrayList<>();

  static synchronized AppLifecycleMonitor getInstance(Application application) {
    if (instance == null) {
      instance = new AppLifecycleMonitor();
      application.registerActivityLifecycleCallbacks(instance);
      application.registerComponentCallbacks(instance);
    }
    return instance;
  }

  void register(AppLifecycleListener listener) {
    listeners.add(listener);
  }

  void unregister(AppLifecycleListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    for (AppLifecycleListener listener : listeners) {
      if (listener instanceof AppLifecycleListener$OnActivityCreated) {
        ((AppLifecycleListener$OnActivityCreated) listener).onActivityCreated();
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    for (AppLifecycleListener listener : listeners) {
      if (listener instanceof AppLifecycleListener$OnActivityResumed) {
        ((AppLifecycleListener$OnActivityResumed) listener).onActivityResumed(activity);
      }
    }
  }

  @Override
  public void onTrimMemory(int level) {
    for (AppLifecycleListener listener : listeners) {
      if (listener instanceof AppLifecycleListener$OnTrimMemory) {
        ((AppLifecycleListener$OnTrimMemory) listener).onTrimMemory(level);
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onConfigurationChanged(Configuration newConfig) {}

  @Override
  public void onLowMemory() {}
}
