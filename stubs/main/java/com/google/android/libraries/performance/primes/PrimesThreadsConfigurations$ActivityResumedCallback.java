package com.google.android.libraries.performance.primes;

import android.app.Activity;

/** Stand-in for the performance-monitoring library's callback told of the resume that lets a waiting init run. */
interface PrimesThreadsConfigurations$ActivityResumedCallback {
  void onActivityResumed(Activity activity);
}
