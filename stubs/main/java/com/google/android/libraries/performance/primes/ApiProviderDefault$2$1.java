package com.google.android.libraries.performance.primes;

import android.app.ActivityManager;

/** Stand-in for the performance-monitoring library's foreground check: whether this process is in the foreground now. */
final class ApiProviderDefault$2$1 implements Supplier<Boolean> {
  ApiProviderDefault$2$1(ApiProviderDefault$2 provider) {}

  @Override
  public Boolean get() {
    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(info);
    return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
  }
}
