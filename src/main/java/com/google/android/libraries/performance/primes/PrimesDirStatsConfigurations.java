/*
 * Holds the directory-statistics settings. The only instance, DEFAULT, is disabled, has a folder
 * depth of 2 and has no file patterns.
 */
package com.google.android.libraries.performance.primes;

import java.util.regex.Pattern;

public final class PrimesDirStatsConfigurations {
  public static final PrimesDirStatsConfigurations DEFAULT = new PrimesDirStatsConfigurations();

  public final boolean enabled;
  public final int maxFolderDepth;
  private final Pattern[] listFilesPatterns;

  private PrimesDirStatsConfigurations() {
    this(false, 2);
  }

  private PrimesDirStatsConfigurations(boolean enabled, int maxFolderDepth, Pattern... listFilesPatterns) {
    this.enabled = enabled;
    this.maxFolderDepth = maxFolderDepth;
    this.listFilesPatterns = listFilesPatterns;
  }

  public final Pattern[] getListFilesPatterns() {
    // Returns a copy so callers cannot change the stored patterns. For DEFAULT, the empty varargs
    // give an empty array.
    return listFilesPatterns.clone();
  }
}
