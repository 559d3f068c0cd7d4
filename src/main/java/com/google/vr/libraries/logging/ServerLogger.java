package com.google.vr.libraries.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.common.logging.Vr$VREvent;
import com.google.common.logging.Vr$VREvent.Bucket;
import com.google.common.logging.Vr$VREvent.EventType;
import com.google.common.logging.VrBaseOuterClass$VrBase.HeadMount;
import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.cardboard.VrParamsProviderFactory;
import com.google.vr.sdk.base.GvrViewerParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Performs logging to the backend.
 *
 * <p>This class uses {@link VREvent} to describe the event and sends it using {@code
 * ClearcutLogger}.
 */
public abstract class ServerLogger {
  private final Context context;
  private final UserLoggingPolicy loggingPolicy;
  private final ClearcutLogger logger;

  private final String mainPackageName;

  private final ThirdPartySessionTracker sessionTracker;

  /**
   * An interface for any class which needs to annotate a ServerLogger event emitted by the
   * ServerLogger.
   */
  public interface LogAnnotator {
    void annotate(Vr$VREvent.Builder logEntry);
  }

  /** Creates a {@link ServerLogger}. */
  public ServerLogger(Context context) {
    this(context, new UserLoggingPolicy());
  }

  private ServerLogger(Context context, UserLoggingPolicy loggingPolicy) {
    this(context, loggingPolicy, new ClearcutLogger(context, "VR", null));
  }

  /** Allows injection of the policy and logger. */
  private ServerLogger(Context context, UserLoggingPolicy loggingPolicy, ClearcutLogger logger) {
    this.context = context;
    this.loggingPolicy = loggingPolicy;
    this.logger = logger;
    this.mainPackageName = context.getPackageName();
    this.sessionTracker = new ThirdPartySessionTracker(context, this);
  }

  /**
   * Logs a given log entry. This annotates the VREvent proto and hands it to the user's logging
   * policy.
   *
   * <p>Logging is a no-op when:
   *
   * <ul>
   *   <li>The user hasn't opted in.
   * </ul>
   */
  public final void log(EventType eventCode, Vr$VREvent.Builder event) {
    // Returning before annotation means neither annotator is created until an opted-in event is
    // logged.
    if (!loggingPolicy.isOptedIn()) {
      return;
    }

    String.format("ClearcutLogger logging event# %s", eventCode);

    // First we add default annotations to the builder, if it needs annotation.
    getDefaultLogAnnotator().annotate(event);

    // Application-specific annotations come after the default ones.
    getAppLogAnnotator().annotate(event);

    // Try to log the event.
    loggingPolicy.log(logger, eventCode.getNumber(), event);
    // The check uses contains, not equals, so any package whose name includes the main package
    // name counts as first party. It runs after the annotators, so it sees the application fields
    // they set.
    if (eventCode == EventType.START_APPLICATION
        && !event.getApplication().getPackageName().contains(mainPackageName)) {
      // Persist the start of a 3rd party app session.
      ThirdPartySessionTracker sessionTracker = this.sessionTracker;
      // Preferences are opened lazily and stay null if opening threw, which leads to the warning
      // below.
      sessionTracker.initializeSharedPreferencesIfNeeded();
      if (sessionTracker.sharedPreferences != null) {
        Editor editor = sessionTracker.sharedPreferences.edit();
        editor.putString("name", event.getApplication().getName());
        editor.putString("packageName", event.getApplication().getPackageName());
        editor.putString("version", event.getApplication().getVersion());
        // elapsedRealtime counts from boot, so this start time can only be compared with readings
        // taken in the same boot.
        editor.putLong("startTimeMs", SystemClock.elapsedRealtime());
        editor.apply();
        return;
      }
      Log.w(ThirdPartySessionTracker.TAG, "Unable to persist 3rd party app start, skipping.");
    }
  }

  private DefaultLogAnnotator defaultLogAnnotator;

  private LogAnnotator appLogAnnotator;

  /**
   * The annotator is built on the first logged event. Cohort time and launch count are therefore
   * taken then, not when the logger is constructed. If the constructor throws, the field stays
   * null and the next call retries.
   */
  private synchronized DefaultLogAnnotator getDefaultLogAnnotator() {
    if (defaultLogAnnotator == null) {
      defaultLogAnnotator =
          new DefaultLogAnnotator(context, System.currentTimeMillis(), null /* preferenceName */);
    }
    return defaultLogAnnotator;
  }

  /**
   * createAppLogAnnotator is called at most once per logger.
   */
  private synchronized LogAnnotator getAppLogAnnotator() {
    if (appLogAnnotator == null) {
      appLogAnnotator = createAppLogAnnotator();
    }
    return appLogAnnotator;
  }

  /** Creates the annotator for application-specific logging. */
  public abstract LogAnnotator createAppLogAnnotator();

  /**
   * A {@link LogAnnotator} which sets the same {@link HeadMount} and cohort information for every
   * {@link VREvent} it annotates. It also adds a "LIFETIME" count for the number of times the SDK
   * has been opened by this client.
   */
  static class DefaultLogAnnotator implements LogAnnotator {
    private static final String TAG = DefaultLogAnnotator.class.getSimpleName();

    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_COHORT = "cohort";
    /**
     * Static, so the launch count rises at most once per process even when several annotators are
     * created. Later ones read the stored count and write it back unchanged. If a constructor
     * throws after this is set, a retry does not count the launch again.
     */
    private static boolean isLaunchCountIncremented = false;

    private volatile HeadMount headMount;
    private final String cohort;
    private final Context context;
    private int launchCount;

    /**
     * Creates a new {@code DefaultLogAnnotator} that annotates logs with default values.
     *
     * @param context The {@link Context} this annotator was created.
     * @param currentSystemTimeMillis The time {@code System.currentTimeMillis()}, used to calculate
     *     a user's cohort.
     * @param preferenceName The name of the {@link SharedPreferences} used by {@link
     *     DefaultLogAnnotator}, or empty for the default one.
     */
    public DefaultLogAnnotator(Context context, long currentSystemTimeMillis, String preferenceName) {
      this.context = context;

      // Both null and empty select the "LOGGING" preferences. ServerLogger always passes null.
      if (TextUtils.isEmpty(preferenceName)) {
        preferenceName = "LOGGING";
      }

      SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
      Editor editor = prefs.edit();

      // Read the user's cohort or assign one for them.
      this.cohort = fetchCohort(prefs, editor, currentSystemTimeMillis);

      // Read the user's launch count and increment it to include this launch.
      this.launchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0);
      if (isLaunchCountIncremented == false) {
        this.launchCount++;
        isLaunchCountIncremented = true;
      }
      editor.putInt(KEY_LAUNCH_COUNT, launchCount);
      editor.apply();

      // The provider is closed even if reading the device params throws. That exception leaves the
      // constructor after the cohort and launch count were already saved.
      VrParamsProvider deviceParamProvider = VrParamsProviderFactory.create(this.context);
      try {
        GvrViewerParams gvr =
            new GvrViewerParams(deviceParamProvider.readDeviceParams());
        this.headMount =
            HeadMount.newBuilder()
                .setModel(gvr.getModel())
                .setVendor(gvr.getVendor())
                .build();
      } finally {
        deviceParamProvider.close();
      }
    }

    /**
     * Fetches the cohort labeling a user. This string represents the year and week of year when the
     * user initially used this SDK. It saves this information in a {@link SharedPreferences}.
     */
    private static String fetchCohort(
        SharedPreferences prefs, Editor editor, long currentSystemTimeMillis) {
      String cohort;
      if (!prefs.contains(KEY_COHORT)) {
        // Create a cohort for the new user based on the current date.
        Date now = new Date(currentSystemTimeMillis);
        // A four-digit year, a slash and the unpadded week of year. Locale.US fixes the week rules
        // and digits, whatever the device locale.
        cohort = new SimpleDateFormat("yyyy/w", Locale.US).format(now);
        editor.putString(KEY_COHORT, cohort);
        new StringBuilder(String.valueOf(cohort).length() + 36)
            .append("No previous cohort, setting it to '")
            .append(cohort)
            .append("'");
      } else {
        // Retrieve the user's old cohort.
        cohort = prefs.getString(KEY_COHORT, "");
        new StringBuilder(String.valueOf(cohort).length() + 31)
            .append("Found previous cohort, it is '")
            .append(cohort)
            .append("'");

        // Anything other than four digits, a slash and one or two digits goes through recovery and
        // is rewritten.
        if (!Pattern.matches("^[0-9]{4}/[0-9]{1,2}$", cohort)) {
          // This code path is only activated if the user's cohort was previously recorded
          // incorrectly.
          try {
            // First try to recover it using the same format as our target.
            SimpleDateFormat cohortFormat = new SimpleDateFormat("yyyy/w");
            // Parsing reads from the start and ignores trailing text, so a value like a year, "/7"
            // and extra characters is reformatted to just the year and "/7".
            cohort = new SimpleDateFormat("yyyy/w", Locale.US).format(cohortFormat.parse(cohort));
            new StringBuilder(String.valueOf(cohort).length() + 45)
                .append("Previous cohort looks bad, recovered it to '")
                .append(cohort)
                .append("'");
          } catch (ParseException e) {
            // Unable to recover the cohort, set it to the cohort of today.
            Date now = new Date(currentSystemTimeMillis);
            // A value that cannot be parsed is replaced by the current week, so the user moves to
            // a new cohort.
            cohort = new SimpleDateFormat("yyyy/w", Locale.US).format(now);
            new StringBuilder(String.valueOf(cohort).length() + 45)
                .append("Previous cohort looks bad, resetting it to '")
                .append(cohort)
                .append("'");
          }

          // Overwrite the previous bad cohort.
          editor.putString(KEY_COHORT, cohort);
        }
      }
      return cohort;
    }

    @Override
    public final void annotate(Vr$VREvent.Builder logEntry) {
      logEntry.setHeadMount(headMount);
      logEntry.setCohort(cohort);

      // Set the "LIFETIME" bucket based on the number of times the SDK has ever been launched.
      Bucket lifetimeCountBucket =
          launchCount == 1
              ? Bucket.ONE
              : launchCount == 2
                  ? Bucket.TWO
                  : launchCount == 3
                      ? Bucket.THREE
                      : launchCount == 4
                          ? Bucket.FOUR
                          : launchCount == 5
                              ? Bucket.FIVE
                              : launchCount >= 6 && launchCount <= 10
                                  ? Bucket.SIX_TO_TEN
                                  : launchCount >= 11 && launchCount <= 20
                                      ? Bucket.ELEVEN_TO_TWENTY
                                      : launchCount >= 21
                                          ? Bucket.TWENTYONE_PLUS
                                          : Bucket.UNKNOWN_BUCKET;
      // Counts of 0 or below map to UNKNOWN_BUCKET. Example: a count of 7 gives SIX_TO_TEN.
      logEntry.setLifetimeCountBucket(lifetimeCountBucket);
    }
  }
}
