package com.google.vr.libraries.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * Tracks when 3rd party apps are started so that 3rd party app session stats can be calculated.
 *
 * <p>The started app is persisted in {@link SharedPreferences}.
 */
class ThirdPartySessionTracker {

  public static final String TAG = ThirdPartySessionTracker.class.getSimpleName();

  protected static final String THIRD_PARTY_SESSION_PREFS_NAME =
      "com.google.vr.cardboard.paperscope.SESSION";

  static {
    TimeUnit.MINUTES.toMillis(20);
  }

  /**
   * The lock makes concurrent callers open the preferences only once.
   */
  private final Object sharedPreferencesLock = new Object();

  private final Context context;
  /**
   * Null until initializeSharedPreferencesIfNeeded succeeds; callers must check before use.
   */
  public SharedPreferences sharedPreferences;

  public ThirdPartySessionTracker(Context context, ServerLogger serverLogger) {
    this.context = context;
  }

  final void initializeSharedPreferencesIfNeeded() {
    synchronized (sharedPreferencesLock) {
      if (sharedPreferences == null) {
        try {
          sharedPreferences =
              context.getSharedPreferences(THIRD_PARTY_SESSION_PREFS_NAME, Context.MODE_PRIVATE);
        } catch (IllegalStateException e) {
          Log.w(TAG, "Unable to initialize shared preferences!", e);
        }
      }
    }
  }
}
