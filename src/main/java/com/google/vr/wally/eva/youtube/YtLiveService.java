/*
 * Runs a started service that acts on intent actions, posting each one to its own background
 * thread. Status actions ask YtLiveManager for the broadcast life cycle or the stream health, and
 * the listeners feed the results into the shared YtLiveStatusProvider. Warning and error actions
 * post notifications under fixed ids, but only when AppLifecycleState reports the app is not in
 * the foreground. The start action clears old notifications, registers a foreground override and
 * promotes the service to the foreground with a running timer. The stop action and onDestroy
 * publish UNKNOWN, leave the foreground and remove that override again.
 */
package com.google.vr.wally.eva.youtube;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.google.api.services.youtube.model.LiveStreamHealthStatus;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.common.AppLifecycleState;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.Platforms;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr.wally.eva.youtube.YtLiveStatusProvider.YtBroadcastLifeCycleStatus;
import com.google.vr180.CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel;
import com.google.vr180.CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

/**
 * Runs a foreground service and updates the device notification according to the live streaming
 * state of the camera.
 */
public class YtLiveService extends Service {
  private static final String TAG = "YtLiveService";

  /**
   * Each notification kind has its own id, so a newer notify with the same id replaces the earlier
   * one and cancel(id) removes only that kind; ONGOING_NOTIFICATION is the id given to
   * startForeground.
   */
  private static final int ONGOING_NOTIFICATION = 3;
  private static final int CAMERA_OVERHEATED_ERROR_NOTIFICATION = 4;
  private static final int TEMPERATURE_WARNING_NOTIFICATION = 5;
  private static final int BATTERY_WARNING_NOTIFICATION = 6;
  private static final int BROADCAST_ERROR_NOTIFICATION = 7;
  private static final int YOUTUBE_STREAM_HEALTH_STATUS_ISSUE_NOTIFICATION = 8;

  /**
   * Channel id used both when creating the channel and when building notifications on platforms
   * that support channels.
   */
  private static final String YT_LIVE_NOTIFICATION_CHANNEL = "vr180_live_stream";

  /**
   * Handler on the service's own HandlerThread; every action is posted here, so actions run one at
   * a time, in arrival order, off the main thread.
   */
  private Handler processingHandler;
  public NotificationManager notificationManager;

  /**
   * Starts this service with the temperature-warning action; passing false makes the service
   * cancel any shown temperature notification instead of posting one.
   */
  public static void showTemperatureWarningNotification(
      Context context, boolean isTemperatureWarning) {
    Intent temperatureWarningServiceIntent = new Intent(context, YtLiveService.class);
    temperatureWarningServiceIntent.setAction(
        "COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_TEMPERATURE_WARNING");
    temperatureWarningServiceIntent.putExtra("isTemperatureWarning", isTemperatureWarning);
    context.startService(temperatureWarningServiceIntent);
  }

  /**
   * Starts this service with the stream-health action; the title and body are shown as given when
   * the app is not in the foreground.
   */
  public static void showYoutubeStreamHealthStatusNotification(
      Context context, String notificationTitle, String notificationBody) {
    Intent streamHealthStatusIssueServiceIntent = new Intent(context, YtLiveService.class);
    streamHealthStatusIssueServiceIntent.setAction(
        "COM_GOOGLE_VR_WALLY_EVA_YOUTUBE_STREAM_HEALTH_STATUS_ISSUE");
    streamHealthStatusIssueServiceIntent.putExtra("streamHealthStatusReason", notificationTitle);
    streamHealthStatusIssueServiceIntent.putExtra(
        "streamHealthStatusDescription", notificationBody);
    context.startService(streamHealthStatusIssueServiceIntent);
  }

  /**
   * Upper-cases the returned status string to match an enum constant, for example "live" becomes
   * LIVE, and publishes it; a string with no matching constant makes valueOf throw.
   */
  public YtLiveManager$YtLiveTaskListener ytLiveGetBroadcastLifeCycleStatusTaskListener =
      new YtLiveManager$YtLiveTaskListener() {
        @Override
        public void onTaskCompleted(int arg, String ytLiveLifeCycleStatusJson) {
          YtBroadcastLifeCycleStatus lifeCycleStatus =
              YtBroadcastLifeCycleStatus.valueOf(ytLiveLifeCycleStatusJson.toUpperCase());
          InstanceMap.get(YtLiveStatusProvider.class).publishLifeCycleStatus(lifeCycleStatus);
        }

        @Override
        public void onTaskFailure(int arg, Throwable error) {
          Log.e(TAG, "Error getting broadcast life cycle status.", error);
        }
      };

  /**
   * Parses the JSON with the provider's shared JsonFactory and pushes the result onto its replay
   * subject; a parse error is only logged, so subscribers get nothing for that response.
   */
  public YtLiveManager$YtLiveTaskListener ytLiveGetStreamHealthStatusTaskListener =
      new YtLiveManager$YtLiveTaskListener() {
        @Override
        public void onTaskCompleted(int arg, String ytLiveStreamHealthStatusJson) {
          YtLiveStatusProvider ytLiveStatusProvider = InstanceMap.get(YtLiveStatusProvider.class);
          try {
            LiveStreamHealthStatus liveStreamHealthStatus =
                ytLiveStatusProvider
                    .jsonFactory
                    .createJsonParser(ytLiveStreamHealthStatusJson)
                    .parse(LiveStreamHealthStatus.class, null);
            ytLiveStatusProvider.liveStreamHealthStatusSubject.onNext(liveStreamHealthStatus);
          } catch (IOException e) {
            Log.e("YtLiveStatusProvider", "Error parsing stream health status.", e);
          }
        }

        @Override
        public void onTaskFailure(int arg, Throwable error) {
          Log.e(TAG, "Error getting stream health status.", error);
        }
      };

  @Override
  public void onCreate() {
    super.onCreate();

    // Offload all work to a separate thread to keep it off the UI thread.
    HandlerThread handlerThread = new HandlerThread(TAG);
    handlerThread.start();
    // The Handler is bound to the thread's looper, which only exists once start() has run, so this
    // line must follow start().
    processingHandler = new Handler(handlerThread.getLooper());
    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // With no intent there is no action to run, so the service stops itself.
    if (intent == null) {
      // Nothing to do without an intent.
      stopSelf();
      return Service.START_NOT_STICKY;
    }

    // An intent without an action runs nothing; only the return value applies.
    if (intent.getAction() != null) {
      // Warning and error notifications are only shown while the app is in the background.
      switch (intent.getAction()) {
        case "COM_GOOGLE_VR_WALLY_EVA_LIFE_CYCLE_STATUS":
          // The extras are read inside the posted task from the captured intent; the result comes
          // back later through ytLiveGetBroadcastLifeCycleStatusTaskListener.
          processingHandler.post(
              () -> {
                String refreshToken = intent.getStringExtra("accountNameExtra");
                String broadcastId = intent.getStringExtra("broadcastIdExtra");
                YtLiveManager.startGetBroadcastLifeCycleStatus(
                    this,
                    refreshToken,
                    ytLiveGetBroadcastLifeCycleStatusTaskListener,
                    broadcastId);
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_STREAM_HEALTH_STATUS":
          // Same pattern as the life cycle request, with the result delivered to
          // ytLiveGetStreamHealthStatusTaskListener.
          processingHandler.post(
              () -> {
                String refreshToken = intent.getStringExtra("accountNameExtra");
                String streamId = intent.getStringExtra("streamIdExtra");
                YtLiveManager.startGetStreamHealthStatus(
                    this, refreshToken, ytLiveGetStreamHealthStatusTaskListener, streamId);
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_CAMERA_OVERHEATED_ERROR":
          processingHandler.post(
              () -> {
                if (!InstanceMap.get(AppLifecycleState.class).isActuallyForeground()) {
                  NotificationCompat.Builder notificationBuilder =
                      createNotificationBuilder(
                          getString(R.string.yt_live_error_generic_title),
                          getString(R.string.yt_live_error_camera_overheated));
                  notificationManager.notify(
                      CAMERA_OVERHEATED_ERROR_NOTIFICATION, notificationBuilder.build());
                }
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_STATE_ERROR":
          processingHandler.post(
              () -> {
                String liveStreamingErrorState =
                    intent.getStringExtra("liveStreamingErrorState");

                if (!InstanceMap.get(AppLifecycleState.class).isActuallyForeground()) {
                  // Turns the error state name into its enum constant and then into a string
                  // resource; a missing extra or an unknown name makes valueOf throw on the
                  // processing thread.
                  int errorStringResourceId =
                      WifiNoopPolicy.getLiveStreamingErrorStateResourceId(
                          LiveStreamErrorState.valueOf(liveStreamingErrorState));
                  NotificationCompat.Builder notificationBuilder =
                      createNotificationBuilder(
                          getString(R.string.yt_live_error_generic_title),
                          getString(errorStringResourceId));
                  // Posts under the same id as the overheated error, so either notification
                  // replaces the other.
                  notificationManager.notify(
                      CAMERA_OVERHEATED_ERROR_NOTIFICATION, notificationBuilder.build());
                }
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_TEMPERATURE_WARNING":
          processingHandler.post(
              () -> {
                boolean isTemperatureWarning =
                    intent.getBooleanExtra("isTemperatureWarning", false);
                // A false or missing flag clears the warning whatever the app's foreground state.
                if (!isTemperatureWarning) {
                  notificationManager.cancel(TEMPERATURE_WARNING_NOTIFICATION);
                  return;
                }

                if (!InstanceMap.get(AppLifecycleState.class).isActuallyForeground()) {
                  NotificationCompat.Builder notificationBuilder =
                      createNotificationBuilder(
                          getString(R.string.yt_live_warning_generic_title),
                          getString(R.string.yt_live_warning_temperature));
                  notificationManager.notify(
                      TEMPERATURE_WARNING_NOTIFICATION, notificationBuilder.build());
                }
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_BATTERY_WARNING":
          processingHandler.post(
              () -> {
                boolean isBatteryWarning = intent.getBooleanExtra("isBatteryWarning", false);
                String batteryWarningLevel = intent.getStringExtra("batteryWarningLevel");
                int batteryPercentage = intent.getIntExtra("batteryPercentage", 0);
                if (!isBatteryWarning) {
                  notificationManager.cancel(BATTERY_WARNING_NOTIFICATION);
                  return;
                }

                if (!InstanceMap.get(AppLifecycleState.class).isActuallyForeground()) {
                  // SHUTDOWN selects the shutdown text and every other level selects the low text;
                  // the percentage fills the format string and is 0 when the extra is absent.
                  int batteryWarning =
                      BatteryWarningLevel.valueOf(batteryWarningLevel)
                              == BatteryWarningLevel.SHUTDOWN
                          ? R.string.yt_live_warning_battery_shutdown
                          : R.string.yt_live_warning_battery_low;
                  NotificationCompat.Builder notificationBuilder =
                      createNotificationBuilder(
                          getString(R.string.yt_live_warning_generic_title),
                          String.format(getString(batteryWarning), batteryPercentage));
                  notificationManager.notify(
                      BATTERY_WARNING_NOTIFICATION, notificationBuilder.build());
                }
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_YOUTUBE_STREAM_HEALTH_STATUS_ISSUE":
          processingHandler.post(
              () -> {
                String streamHealthReason = intent.getStringExtra("streamHealthStatusReason");
                String streamHealthDescription =
                    intent.getStringExtra("streamHealthStatusDescription");
                // Returns before building anything while the app is in the foreground.
                if (InstanceMap.get(AppLifecycleState.class).isActuallyForeground()) {
                  return;
                }
                NotificationCompat.Builder notificationBuilder =
                    createNotificationBuilder(streamHealthReason, streamHealthDescription);
                notificationManager.notify(
                    YOUTUBE_STREAM_HEALTH_STATUS_ISSUE_NOTIFICATION,
                    notificationBuilder.build());
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_START_LIVE_STREAMING":
          processingHandler.post(
              () -> {
                // Clears earlier warnings before the ongoing notification appears; the override
                // added next is removed in onDestroy with the same key.
                notificationManager.cancelAll();
                InstanceMap.get(AppLifecycleState.class)
                    .addForegroundOverride("YtLiveService");
                String broadcastName = intent.getStringExtra("broadcastNameExtra");
                long broadcastStartTime = intent.getLongExtra("broadcastStartTimeExtra", 0);
                NotificationCompat.Builder notificationBuilder =
                    createNotificationBuilder(
                        getString(R.string.yt_live_notification_ongoing_live_stream),
                        broadcastName);
                // With setWhen set to the broadcast start time, the chronometer shows elapsed
                // stream time; a missing extra gives 0, which counts from the epoch.
                notificationBuilder.setUsesChronometer(true);
                notificationBuilder.setWhen(broadcastStartTime);
                // Promotes the service to the foreground, showing the ongoing notification under
                // its own id.
                startForeground(ONGOING_NOTIFICATION, notificationBuilder.build());
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_YOUTUBE_LIFE_CYCLE_STATUS_ERROR":
          processingHandler.post(
              () -> {
                YtBroadcastLifeCycleStatus lifeCycleStatusErrorReason =
                    YtBroadcastLifeCycleStatus.valueOf(
                        intent.getStringExtra("lifeCycleStatusError"));
                // Only REVOKED produces a notification; every other life cycle reason is dropped.
                if (!InstanceMap.get(AppLifecycleState.class).isActuallyForeground()
                    && lifeCycleStatusErrorReason == YtBroadcastLifeCycleStatus.REVOKED) {
                  NotificationCompat.Builder notificationBuilder =
                      createNotificationBuilder(
                          getString(R.string.yt_live_error_generic_title),
                          getString(R.string.yt_live_error_broadcast_revoked));
                  notificationManager.notify(
                      BROADCAST_ERROR_NOTIFICATION, notificationBuilder.build());
                }
              });
          break;
        case "COM_GOOGLE_VR_WALLY_EVA_STOP_LIVE_STREAMING":
          // Runs the teardown in onDestroy on the processing thread, after any tasks already
          // queued there.
          processingHandler.post(this::onDestroy);
          break;
        default:
          Log.e(TAG, "Unknown action: " + intent.getAction());
      }
    }

    // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
    // redeliver an intent.
    return Service.START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    // Resets life cycle subscribers to UNKNOWN; stopForeground(true) also removes the ongoing
    // notification.
    InstanceMap.get(YtLiveStatusProvider.class)
        .publishLifeCycleStatus(YtBroadcastLifeCycleStatus.UNKNOWN);
    stopForeground(true);
    stopSelf();
    InstanceMap.get(AppLifecycleState.class).removeForegroundOverride("YtLiveService");
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; clients only start the service with intents.
    return null;
  }

  /**
   * Gives every notification here the same base: title, text, small icon, auto-cancel, and a tap
   * that opens MainActivity with the capture view action.
   */
  final NotificationCompat.Builder createNotificationBuilder(
      String contentTitle, String contentText) {

    NotificationCompat.Builder builder;
    // Where channels exist, the low-importance channel is created on every call; creating a
    // channel with an existing id does not add a second one.
    if (Platforms.FEATURE_NOTIFICATION_CHANNELS.isCallable()) {
      CharSequence name = getString(R.string.yt_live_stream_notifications);
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel mChannel =
          new NotificationChannel(YT_LIVE_NOTIFICATION_CHANNEL, name, importance);
      notificationManager.createNotificationChannel(mChannel);
      builder = new NotificationCompat.Builder(this, YT_LIVE_NOTIFICATION_CHANNEL);
    } else {
      builder = new NotificationCompat.Builder(this);
    }
    builder
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setSmallIcon(R.drawable.ic_notification_white)
        .setAutoCancel(true);

    Intent captureViewIntent = new Intent(this, MainActivity.class);
    captureViewIntent.setAction("COM_GOOGLE_VR_WALLY_EVA_CAPTURE_VIEW_ACTION");
    // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent for
    // the same activity intent.
    builder.setContentIntent(
        PendingIntent.getActivity(
            this, 0, captureViewIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    return builder;
  }
}
