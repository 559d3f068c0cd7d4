package com.google.android.libraries.performance.primes;

import android.app.Application;

import javax.inject.Provider;

/** Stand-in for the performance-monitoring library's startup measure; only its startup info is used. */
public final class PrimesStartupMeasure {
  private PrimesStartupMeasure() {}

  /** What initialization needs: the application and where its configurations come from. */
  public static final class StartupActivityInfo {
    final Application application;
    final Provider<PrimesConfigurations> configurationsProvider;

    private StartupActivityInfo(Application application, Provider<PrimesConfigurations> configurationsProvider) {
      this.application = application;
      this.configurationsProvider = configurationsProvider;
    }

    public static StartupActivityInfo newInstance(
        Application application, Provider<PrimesConfigurations> configurationsProvider) {
      return new StartupActivityInfo(application, configurationsProvider);
    }
  }
}
