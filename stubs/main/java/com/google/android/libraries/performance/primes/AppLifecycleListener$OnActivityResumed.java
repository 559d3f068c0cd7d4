package com.google.android.libraries.performance.primes;

import android.app.Activity;

/** Stand-in for the performance-monitoring library's activity-resumed listener. */
interface AppLifecycleListener$OnActivityResumed extends AppLifecycleListener {
  void onActivityResumed(Activity activity);
}
