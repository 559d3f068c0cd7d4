/*
 * Builds and launches the in-app help and feedback screen through Google Play Services and gathers
 * the log data that goes with a report. launchHelpIntent checks that services are usable, fills a
 * FeedbackOptions.Builder's fields and passes them into one nested FeedbackOptions call. It then
 * adds four overflow menu items and a theme, and sends the help object in an intent. Attachments
 * are not read at launch: a LogsAsync instance is registered, and it later calls the
 * package-private helpers here. Those helpers read the shared MemoryLogger and the active camera
 * from InstanceMap and format log messages into logcat-like text lines.
 */
package com.google.vr.wally.eva.feedback;

import android.app.Activity;
import android.app.ApplicationErrorReport;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.FileTeleporter;
import com.google.android.gms.feedback.LogOptions;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.GoogleHelpLauncher;
import com.google.android.gms.googlehelp.zzc;
import com.google.android.gms.googlehelp.zze;
import com.google.android.gms.internal.zzcby;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.common.base.Optional;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.gms.GMSChecker;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$DebugLogMessage;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.logging.MemoryLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/** Launches Google Help and feedback with phone and camera logs attached. */
public final class HelpLauncher {

  private static final Uri TERMS_POLICY_URL =
      Uri.parse("https://www.google.com/policies/terms/");
  private static final Uri PRIVACY_POLICY_URL =
      Uri.parse("https://www.google.com/policies/privacy/");
  /** Fallback support page for the help screen. */
  private static final Uri HELP_CENTER_FALLBACK_URL =
      Uri.parse("https://support.google.com/vr180/topic/7650969");

  /**
   * @param activity that the help/feedback screen is launched from.
   */
  public static void launchHelpIntent(Activity activity) {
    // Uses the "android_default" help context when the caller gives none.
    launchHelpIntent(activity, "android_default");
  }

  /**
   * @param activity that the help/feedback screen is launched from.
   * @param context the help context passed to GoogleHelp.
   */
  public static void launchHelpIntent(Activity activity, String context) {
    // When the services check fails, nothing is launched and the method only logs an error.
    if (!new GMSChecker(activity).checkAndWarn()) {
      Log.e("HelpLauncher", "Failed to launch help, could not connect to GMS services");
      return;
    }
    Resources res = activity.getResources();
    // Built from this app's package name, so the rate item opens this app's own store listing.
    Uri rateUri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity
        .getPackageName());
    Intent termsPolicyIntent = new Intent(Intent.ACTION_VIEW, TERMS_POLICY_URL);
    Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW, PRIVACY_POLICY_URL);
    Intent rateIntent = new Intent(Intent.ACTION_VIEW, rateUri);
    Intent licensesIntent = new Intent(activity, LicenseMenuActivity.class);

    FeedbackOptions.Builder optionsBuilder = new FeedbackOptions.Builder();
    // Include a screenshot of the current activity when sending feedback.
    Bitmap screenshot = GoogleHelp.getScreenshot(activity);
    // The builder is never built on its own; its fields are read directly in the nested
    // FeedbackOptions call below.
    optionsBuilder.zzblR = screenshot;
    // Attach logs that have to be collected asynchronously.
    LogsAsync feedbackPsd = new LogsAsync();
    optionsBuilder.zzblQ = true;
    // The LogsAsync instance supplies the attached files and camera fields only when feedback asks
    // for them, after this method has returned.
    optionsBuilder.mFeedbackPsd = feedbackPsd;
    optionsBuilder.mPsdBundle = new Bundle();
    // Both start empty: no files or bundle entries are attached at launch time.
    optionsBuilder.mFileTeleporters = new ArrayList<>();
    LogOptions.Builder logOptionsBuilder = new LogOptions.Builder();
    // Keep this app's logs, runtime crashes and native logs; silence everything else.
    logOptionsBuilder.mLogFilter =
        String.valueOf(Log.tag).concat(":I AndroidRuntime:* native:I *:S");
    // Log.tag goes through String.valueOf, so a null tag would become the literal "null" in the
    // filter.
    optionsBuilder.mLogOptions = new LogOptions(logOptionsBuilder.mLogFilter, false);

    GoogleHelp help = new GoogleHelp(context);
    // Set the help/feedback fallback URI, the support web page.
    help.zzbAG = HELP_CENTER_FALLBACK_URL;
    // The options are applied one call at a time around a fresh FeedbackOptions that wraps an
    // empty ApplicationErrorReport: screenshot, bundle, file list, theme, log options, zzblQ flag
    // and finally the async data source.
    FeedbackOptions feedbackOptions = FeedbackOptions.zza(FeedbackOptions.zzb(FeedbackOptions.zza(FeedbackOptions.zza(FeedbackOptions.zza(FeedbackOptions.zza(FeedbackOptions.zzc(FeedbackOptions.zza(FeedbackOptions.zzb(FeedbackOptions.zza(FeedbackOptions.zza(new FeedbackOptions(new ApplicationErrorReport()),
            optionsBuilder.zzblR), (String) null), null), optionsBuilder.mPsdBundle), null), optionsBuilder.mFileTeleporters), false),
            (ThemeSettings) null), optionsBuilder.mLogOptions), optionsBuilder.zzblQ), optionsBuilder.mFeedbackPsd);
    File cacheDir = activity.getCacheDir();
    if (feedbackOptions != null) {
      // Copies the async data source onto the help object as well, so it reaches feedback through
      // both paths.
      help.mFeedbackPsd = feedbackOptions.mFeedbackPsd;
    }
    // The options are passed along with the activity's cache directory.
    help.zzbAK = zzcby.zza(feedbackOptions, cacheDir);
    help.zzbAK.launcher = "GoogleHelp";
    // Menu item ids 0 to 3 set the overflow order: rate, terms, privacy, licenses.
    GoogleHelp helpWithMenu =
        help
            .addAdditionalOverflowMenuItem(0, res.getString(R.string.action_rate_app), rateIntent)
            .addAdditionalOverflowMenuItem(1, res.getString(R.string.action_terms_policy),
                termsPolicyIntent)
            .addAdditionalOverflowMenuItem(2, res.getString(R.string.action_privacy_policy),
                privacyPolicyIntent)
            .addAdditionalOverflowMenuItem(3, res.getString(R.string.action_opensource_licenses),
              licensesIntent);
    ThemeSettings themeSettings = new ThemeSettings();
    themeSettings.zzblV = 1;
    themeSettings.zzblW = res.getColor(R.color.primary);
    // Colors the help screen with the app's primary color resource.
    helpWithMenu.mThemeSettings = themeSettings;

      // Explicitly targeted at the services package, and carries the whole help object as the
      // extra.
      Intent intent = new Intent("com.google.android.gms.googlehelp.HELP")
          .setPackage("com.google.android.gms")
          .putExtra("EXTRA_GOOGLE_HELP", helpWithMenu);
      GoogleHelpLauncher helpLauncher = new GoogleHelpLauncher(activity);
      if (!intent.getAction().equals("com.google.android.gms.googlehelp.HELP")
          || !intent.hasExtra("EXTRA_GOOGLE_HELP")) {
        throw new IllegalArgumentException("The intent you are trying to launch is not GoogleHelp intent! This class only supports GoogleHelp intents.");
      }
      int playServicesStatus =
          GooglePlayServicesUtil.isGooglePlayServicesAvailable(helpLauncher.mActivity);
      // A status of 0 is the services success code; only then is the intent dispatched, and the
      // method returns.
      if (playServicesStatus == 0) {
        zze.zza(helpLauncher.zzatO, new zzc(helpLauncher, intent));
        return;
      }
      // Any other status is handed to the launcher's own handling, together with the unsent
      // intent.
      helpLauncher.handlePlayServicesUnavailable(playServicesStatus, intent);
  }

  /**
   * Returns all buffered phone log messages as text, one formatted line each. An empty queue gives
   * an empty array rather than null, so the phone log file is still attached.
   */
  static byte[] getMemoryLogs() {
    MemoryLogger memoryLogger = InstanceMap.get(MemoryLogger.class);
    // Takes a copy of the queue so the loop runs over a fixed list even if logging continues
    // meanwhile.
    List<CameraApi$DebugLogMessage> memoryLogs = new ArrayList<>(memoryLogger.queue);
    StringBuilder sb = new StringBuilder();
    Formatter formatter =
        new Formatter(
            sb,
            Locale.ENGLISH);
    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
    for (CameraApi$DebugLogMessage msg : memoryLogs) {
      formatDebugLogMessage(formatter, calendar, msg);
    }
    return sb.toString().getBytes();
  }

  /**
   * A null result from one of the getters means "no file", so that attachment is left out instead
   * of failing the report.
   */
  static void maybeAddFileTeleporter(
      byte[] data, String fileType, String fileName, ArrayList<FileTeleporter> fileTeleporters) {
    if (data == null) {
      return;
    }
    fileTeleporters.add(
        new FileTeleporter(data, fileType, fileName));
  }

  /**
   * Returns the active camera's cached status as protocol buffer bytes, or null when no camera is
   * active or reading it throws.
   */
  static byte[] getCameraStatus() {
    try {
      Optional<Camera> activeCamera = InstanceMap.get(CameraManager.class).getActiveCamera();
      if (activeCamera.isPresent()) {
        CameraApi$CameraStatus status = activeCamera.get().getCachedCameraStatus();
        return status.toByteArray();
      }
    } catch (Exception e) {
      // The status is optional in the report.
    }
    return null;
  }

  /**
   * Returns null only when no camera is active; otherwise the result is never null, because
   * request failures become text in the file.
   */
  static byte[] getCameraLogs() {
    Optional<Camera> activeCamera = InstanceMap.get(CameraManager.class).getActiveCamera();
    if (!activeCamera.isPresent()) {
      return null;
    }
    long collectStartMillis = System.currentTimeMillis();
    StringBuilder sb = new StringBuilder();
    Formatter formatter =
        new Formatter(
            sb,
            Locale.ENGLISH);
    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
    CameraApiClient apiClient = null;
    try {
      apiClient = activeCamera.get().getApiClient();
      // Asks for at most 150 messages at DEBUG level or above.
      CameraApi$CameraApiRequest.DebugLogsRequest logsRequest =
          CameraApi$CameraApiRequest.DebugLogsRequest.newBuilder()
              .setMinLevel(CameraApi$DebugLogMessage.Level.DEBUG)
              .setMaxCount(150)
              .build();
      CameraApi$CameraApiRequest request =
          CameraApi$CameraApiRequest.newBuilder()
              .setType(CameraApi$CameraApiRequest.RequestType.GET_DEBUG_LOGS)
              .setHeader(apiClient.createRequestHeader(CameraApiClient.TimestampRequirement.REQUIRED))
              .setDebugLogsRequest(logsRequest)
              .build();
      CameraApi$CameraApiResponse response =
          apiClient.endpoint.doRequest(request, PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT);
      // Run before reading the logs so that an error status stops the loop and is reported through
      // the catch below.
      CameraApiClient.checkResponseStatus(request, response);
      for (CameraApi$DebugLogMessage msg : response.getDebugLogsList()) {
        formatDebugLogMessage(formatter, calendar, msg);
      }
    } catch (IOException | CameraApiClient$DaydreamCameraException e) {
      // The error message replaces the logs, and any lines already formatted are kept ahead of it.
      sb.append(e.getMessage());
    }
    // Always appended, on success or failure, so the file shows how long the camera round trip
    // took.
    formatter.format("Fetching logs took %1$d ms\n", (System.currentTimeMillis() - collectStartMillis));
    return sb.toString().getBytes();
  }

  /**
   * Writes one line as month-day, time with milliseconds, "0 0", the first letter of the level,
   * the tag and the message. For example, a WARN message with tag "net" and text "slow" ends in "0
   * 0 W net: slow". The shared Calendar is reset to each message's timestamp before use.
   */
  private static void formatDebugLogMessage(
      Formatter formatter, Calendar cal, CameraApi$DebugLogMessage msg) {
    // Format: MM-dd HH:mm:ss.SSS 0 0 Level Tag: message
    cal.setTimeInMillis(msg.getTimestamp());
    formatter.format(
        "%1$tm-%1$td %1$tH:%1$tM:%1$tS.%1$tL 0 0 %2$c %3$s: %4$s\n",
        cal,
        msg.getLevel().toString().charAt(0),
        msg.getTag(),
        msg.getMessage());
  }
}
