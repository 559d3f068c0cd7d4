package com.google.android.gms.googlehelp;

import java.util.concurrent.Executor;

/** Stand-in for Play services' help task runner. */
public final class zze {
  private zze() {}

  public static void zza(Executor executor, Runnable task) {
    executor.execute(task);
  }
}
