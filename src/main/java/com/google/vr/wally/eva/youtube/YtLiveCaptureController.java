/*
 * Runs a camera live stream to YouTube from a capture screen by reacting to the live-stream state
 * that CaptureState publishes. On STARTING it fetches the camera's Sv3DBox on a background task,
 * asks the camera's Wi-Fi manager for internet access and launches the setup activity, whose
 * result returns through onActivityResult. That result is stored in Settings and starts capture,
 * with YtLiveManager moving the broadcast to live when it is not live yet. While BROADCASTING,
 * repeating alarms poll lifecycle and stream health through YtLiveServiceReceiver, and
 * YtLiveStatusProvider subjects drive dialogs or cancellation. endLiveStream tears down tasks,
 * alarms and the timer, and cancelLiveStreaming also returns the state to IDLE so the UI resets.
 */
package com.google.vr.wally.eva.youtube;

import static com.google.vr.wally.eva.R.hasLiveStreamErrorState;
import static com.google.vr.wally.eva.R.isCameraOverheated;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.api.services.youtube.model.LiveStreamConfigurationIssue;
import com.google.common.base.Preconditions;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaInternal$WifiDemandSource;
import com.google.vr.wally.EvaInternal.WifiDemandStatus;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr.wally.eva.capture.CaptureState;
import com.google.vr.wally.eva.capture.CaptureState$LiveStreamState;
import com.google.vr.wally.eva.capture.LiveCaptureController;
import com.google.vr.wally.eva.capture.ShutterButton;
import com.google.vr.wally.eva.common.DebugToast;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.gallery.BatteryIconManager;
import com.google.vr.wally.eva.gallery.StorageTextViewManager;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr.wally.eva.transfer.TransferQuantityString;
import com.google.vr.wally.eva.wifi.ConnectivityChecker;
import com.google.vr.wally.eva.wifi.WifiNetwork;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr.wally.eva.youtube.YtLiveStatusProvider.YtBroadcastLifeCycleStatus;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraApiResponse.Sv3DBoxResponse;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState;
import com.google.vr180.CameraApi$CameraStatus.RecordingStatus.RecordingState;
import com.google.vr180.CameraApi$CaptureMode.CaptureType;
import com.google.vr180.CameraApi$LiveStreamMode;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.wifi.WifiUtilities;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

/**
 * Owns the live-stream UI and its camera subscriptions for one fragment view; the long-lived Rx
 * subscriptions are gathered in cameraSubscriptions and end together through dispose().
 */
public final class YtLiveCaptureController implements LiveCaptureController {
  /**
   * Request codes passed to startActivityForResult and checked in onActivityResult; they are a
   * separate namespace from the PendingIntent request codes below, so the shared values 0 and 1 do
   * not collide.
   */
  private static final int YT_LIVE_SETUP_FLOW_REQUEST_CODE = 0;
  private static final int GET_ACCOUNTS_PERMISSION_REQUEST_CODE = 1;
  /**
   * The two broadcast PendingIntents use different request codes and different actions, so
   * FLAG_UPDATE_CURRENT refreshes each one's extras without replacing the other.
   */
  private static final int YT_LIFE_CYCLE_STATUS_REQUEST_CODE = 0;
  private static final int STREAM_HEALTH_STATUS_REQUEST_CODE = 1;
  /**
   * One minute between status polls; the alarms are inexact, so the system may shift or batch the
   * actual firings.
   */
  private static final long YT_LIVE_SERVICE_ALARM_INTERVAL_MS = 60000L;

  public CaptureState captureState;
  public Camera camera;
  public Activity activity;
  public Fragment fragment;
  private View rootView;
  public Settings settings;

  public View goingLiveSpinner;
  public View gettingCameraSv3DBoxSpinner;
  public View liveRecordingLayout;
  public Chronometer liveRecordingTimer;
  private Button finishButton;
  private TextView storageLevelTextView;
  private TextView batteryLevelTextView;
  private ImageView batteryLevelIcon;
  public TextView signalStrengthTextView;
  public ImageView signalStrengthImageView;
  private ImageView batteryButtonIcon;
  private ImageView shareButtonView;
  public View liveControlsView;
  public LinearLayout cameraStatsView;
  public ImageView userAccountAvatar;

  /**
   * Kept so endLiveStream can cancel an Sv3DBox fetch that is still running.
   */
  public AsyncTask<Void, Void, Sv3DBoxResponse> getCameraSv3DBoxTask;
  /**
   * Set in onPostExecute before the internet-demand subscription starts;
   * startLiveStreamingSetupFlow serializes it, so it must be non-null before that method runs.
   */
  public CameraApi$CameraApiResponse.Sv3DBoxResponse cameraSv3DBox;
  private final YtLiveAccountSelector ytLiveAccountSelector;
  public AlarmManager alarmManager;
  /**
   * Both alarm intents are kept so endLiveStream can cancel the repeating alarms registered in the
   * BROADCASTING branch.
   */
  public PendingIntent lifeCycleStatusPendingIntent;
  public PendingIntent healthStatusPendingIntent;
  /**
   * Disposed and nulled by endLiveStream, which ends the handling of internet-demand updates for
   * the live stream.
   */
  public Disposable ytLiveInternetPolicySubscription;
  /**
   * Assigned when the to-live transition starts; ytLiveTransitionToLiveTaskListener reads its
   * broadcast, name and start time once the transition succeeds.
   */
  public YtLiveManager$TransitionBroadcastToLiveTask transitionToLiveTask;
  /**
   * Both helpers are created later in the constructor; the internet-demand handler uses them to
   * decide whether the camera has Wi-Fi or a mobile connection.
   */
  public ConnectivityChecker wifiConnectivityChecker;
  public TransferQuantityString lteHelper;
  /**
   * isDisposed and dispose delegate to this composite; the StorageTextViewManager is added to it
   * directly, so it is disposed with the rest.
   */
  public final CompositeDisposable cameraSubscriptions = new CompositeDisposable();

  /**
   * fragment.getActivity() is dereferenced at once, so the fragment must already be attached when
   * the controller is built.
   */
  public YtLiveCaptureController(
      Fragment fragment, CaptureState captureState, Camera camera, View view) {
    this.fragment = fragment;
    this.captureState = captureState;
    this.camera = camera;
    rootView = view;
    activity = fragment.getActivity();
    alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    finishButton = (Button) rootView.findViewById(R.id.finish_live_recording_button);
    // The OK button only sets COMPLETING; the live-state subscription below reacts to that by
    // calling finishLiveStreaming, and Cancel leaves the stream running.
    finishButton.setOnClickListener(
        clickView ->
            new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setMessage(R.string.yt_live_finish_confirm)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(
                    android.R.string.ok,
                    (di, i) ->
                        this.captureState.setLiveStreamState(
                            CaptureState$LiveStreamState.COMPLETING))
                .show());

    goingLiveSpinner = rootView.findViewById(R.id.go_live_loading_spinner);
    gettingCameraSv3DBoxSpinner =
        rootView.findViewById(R.id.getting_camera_sv3d_box_loading_spinner);
    liveRecordingLayout = rootView.findViewById(R.id.live_recording_layout);
    liveRecordingTimer = (Chronometer) rootView.findViewById(R.id.live_recording_timer);
    batteryLevelTextView = (TextView) rootView.findViewById(R.id.battery_info);
    batteryLevelIcon = (ImageView) rootView.findViewById(R.id.battery_stats_icon);
    storageLevelTextView = (TextView) rootView.findViewById(R.id.sd_card_info);
    signalStrengthTextView = (TextView) rootView.findViewById(R.id.signal_strength);
    signalStrengthImageView = (ImageView) rootView.findViewById(R.id.signal_strength_img);
    liveControlsView = rootView.findViewById(R.id.live_controls_bar);
    cameraStatsView = (LinearLayout) rootView.findViewById(R.id.camera_stats);
    shareButtonView = (ImageView) rootView.findViewById(R.id.share_button);
    batteryButtonIcon = (ImageView) rootView.findViewById(R.id.battery_icon);

    // The battery icon swaps the control bar for the camera stats panel; tapping the live
    // recording layout swaps them back, and only while the stats panel is showing.
    batteryButtonIcon.setOnClickListener(
        batteryIconClickView -> {
          liveControlsView.setVisibility(View.GONE);
          cameraStatsView.setVisibility(View.VISIBLE);
        });

    // Sharing needs a stored broadcast id, so the tap does nothing until setup has saved one;
    // settings is read at tap time, after the assignment further down has run.
    shareButtonView.setOnClickListener(
        shareIconClickView -> {
          EvaInternal.YtLiveSetupResponse broadcast = settings.getYoutubeBroadcast();
          if (broadcast != null) {
            WifiNoopPolicy.launchLiveSharingIntent(
                broadcast.getBroadcastId(), shareIconClickView);
          }
        });

    liveRecordingLayout.setOnClickListener(
        liveRecordingLayoutClickView -> {
          if (cameraStatsView.getVisibility() == View.VISIBLE) {
            cameraStatsView.setVisibility(View.GONE);
            liveControlsView.setVisibility(View.VISIBLE);
          }
        });

    // Assigned after the click listeners above, which is fine because they read the field only
    // when tapped.
    settings = InstanceMap.get(Settings.class);

    // Central dispatcher for live-stream state changes, run on the main thread; each state branch
    // returns, so only one branch runs per emission.
    cameraSubscriptions.add(
        captureState
            .getLiveStateChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                liveState -> {
                  // IDLE is the reset point that cancelLiveStreaming leads to: both spinners and
                  // the stats panel are hidden, and the tabs and shutter button return.
                  if (liveState == CaptureState$LiveStreamState.IDLE) {
                    cameraStatsView.setVisibility(View.GONE);
                    liveControlsView.setVisibility(View.VISIBLE);
                    goingLiveSpinner.setVisibility(View.GONE);
                    gettingCameraSv3DBoxSpinner.setVisibility(View.GONE);
                    showControls(true);
                    return;
                  }

                  if (liveState == CaptureState$LiveStreamState.STARTING) {
                    // disable actions other than canceling the capture
                    showControls(false);
                    // Uses the cached camera status, so no camera request is made; an overheated
                    // camera is rejected before any background work starts.
                    if (isCameraOverheated(camera.getCachedCameraStatus())) {
                      WifiNoopPolicy.showOverheatedErrorDialog(activity);
                      cancelLiveStreaming();
                      return;
                    }
                    // The Sv3DBox is fetched in doInBackground, off the UI thread, while
                    // onPreExecute and onPostExecute toggle its spinner on the UI thread.
                    getCameraSv3DBoxTask =
                        new AsyncTask<Void, Void, CameraApi$CameraApiResponse.Sv3DBoxResponse>() {

                          @Override
                          protected void onPreExecute() {
                            gettingCameraSv3DBoxSpinner.setVisibility(View.VISIBLE);
                          }

                          @Override
                          protected CameraApi$CameraApiResponse.Sv3DBoxResponse doInBackground(
                              Void... params) {
                            return camera.getCameraSv3DBox();
                          }

                          @Override
                          protected void onPostExecute(Sv3DBoxResponse cameraSv3DBoxResp) {
                            gettingCameraSv3DBoxSpinner.setVisibility(View.GONE);
                            // Without an Sv3DBox the setup activity cannot be launched, so the
                            // attempt is cancelled and the state falls back to IDLE.
                            if (cameraSv3DBoxResp == null) {
                              Log.e(
                                  "YtLiveCaptureController",
                                  "Cannot get camera sv3DBox, which is needed to Live Stream.");
                              DebugToast debugToast = InstanceMap.get(DebugToast.class);
                              cancelLiveStreaming();
                              return;
                            }
                            cameraSv3DBox = cameraSv3DBoxResp;
                            // Asks the camera's Wi-Fi manager for internet access on behalf of the
                            // live stream; each demand status it emits is handled on the main
                            // thread.
                            ytLiveInternetPolicySubscription =
                                camera
                                    .getWifiConnectionManager()
                                    .getInternetDemand(
                                        EvaInternal$WifiDemandSource.LIVE_STREAM)
                                    .observeOn(
                                        AndroidSchedulers.mainThread())
                                    .subscribe(
                                        wifiStatus -> {
                                          // Connectivity is checked only while the demand is
                                          // ACTIVE; the camera counts as online if it reports an
                                          // active SSID with a completed supplicant state, or if
                                          // lteHelper reports a mobile network.
                                          if (wifiStatus.getState() == WifiDemandStatus.State.ACTIVE) {
                                            // Cached status of the camera's Wifi connection.
                                            CameraApi$CameraStatus cameraStatus = wifiConnectivityChecker
                                                .camera.getCachedCameraStatus();
                                            boolean localCameraWifiConnected = false;
                                            if (cameraStatus != null && cameraStatus.hasActiveWifiSsid()) {
                                              localCameraWifiConnected = ConnectivityChecker
                                                  .checkWifiSupplicantStateCompleted(cameraStatus);
                                            }

                                            // With neither Wi-Fi nor mobile data, an error dialog
                                            // is shown and the return skips the download-conflict
                                            // check below.
                                            if (!localCameraWifiConnected
                                                && !lteHelper.isCameraConnectedToMobileNetwork()) {
                                              WifiNoopPolicy.showCameraNotConnectedToWifiErrorDialog(
                                                  activity,
                                                  fragment,
                                                  camera.getId(),
                                                  YtLiveCaptureController.this);
                                              return;
                                            }
                                            startLiveStreamingSetupFlow();
                                          }
                                          // Runs for every emitted status: when MEDIA_DOWNLOAD is
                                          // not among the conflicts the internet policy is forced,
                                          // otherwise a dialog explains the clash with a media
                                          // download.
                                          if (!wifiStatus
                                              .getConflictsList()
                                              .contains(EvaInternal$WifiDemandSource.MEDIA_DOWNLOAD)) {
                                            camera.getWifiConnectionManager()
                                                .forceInternetPolicy();
                                            return;
                                          }
                                          WifiNoopPolicy.showWifiDonwloadConflictErrorDialog(
                                              activity, camera, YtLiveCaptureController.this);
                                        });
                          }
                        };
                    getCameraSv3DBoxTask.execute();
                    return;
                  }

                  // BROADCASTING starts the on-screen timer, the foreground YtLiveService, the
                  // polling alarms and the status subscriptions, all driven by the broadcast
                  // stored in Settings.
                  if (liveState == CaptureState$LiveStreamState.BROADCASTING) {
                    goingLiveSpinner.setVisibility(View.GONE);
                    EvaInternal.YtLiveSetupResponse ytLiveSetupResponse =
                        settings.getYoutubeBroadcast();
                    if (ytLiveSetupResponse != null) {
                      long startTime = ytLiveSetupResponse.getActualStartTime();
                      liveRecordingLayout.setVisibility(View.VISIBLE);
                      // The base is set back by the time elapsed since the broadcast started,
                      // measured in wall-clock ms; if the broadcast began 90000 ms ago, base =
                      // elapsedRealtime() - 90000 and the Chronometer shows 01:30.
                      liveRecordingTimer.setBase(
                          SystemClock.elapsedRealtime()
                              - (System.currentTimeMillis() - startTime));
                      liveRecordingTimer.start();
                    }

                    // Hide the capture mode tabs and the shutter button while broadcasting.
                    showControls(false);
                    EvaInternal.YtLiveSetupResponse youtubeBroadcast =
                        settings.getYoutubeBroadcast();
                    if (youtubeBroadcast != null) {
                      // Tells YtLiveService that streaming has started, passing the broadcast name
                      // and the actual start time.
                      Intent startIntent = new Intent(activity, YtLiveService.class);
                      startIntent.setAction("COM_GOOGLE_VR_WALLY_EVA_START_LIVE_STREAMING");
                      startIntent.putExtra(
                          "broadcastNameExtra", youtubeBroadcast.getBroadcastName());
                      startIntent.putExtra(
                          "broadcastStartTimeExtra", youtubeBroadcast.getActualStartTime());
                      activity.startService(startIntent);

                      YtLiveStatusProvider ytLiveStatusProvider =
                          InstanceMap.get(YtLiveStatusProvider.class);
                      // Fresh subjects replace any from an earlier broadcast before the
                      // subscriptions below attach, so lifecycle starts at UNKNOWN and the health
                      // replay holds only this broadcast's updates.
                      ytLiveStatusProvider.lifeCycleStatusChangedSubject =
                          BehaviorSubject.createDefault(YtBroadcastLifeCycleStatus.UNKNOWN);
                      ytLiveStatusProvider.liveStreamHealthStatusSubject = ReplaySubject.create();

                      Context lifeCycleContext = activity.getApplicationContext();
                      String lifeCycleAccountName = youtubeBroadcast.getAccountName();
                      String broadcastId = youtubeBroadcast.getBroadcastId();
                      // Throws NullPointerException when the account or broadcast id is missing,
                      // before either alarm is registered.
                      Preconditions.checkNotNull(lifeCycleAccountName);
                      Preconditions.checkNotNull(broadcastId);
                      Intent lifeCycleIntent =
                          new Intent(
                              lifeCycleContext.getApplicationContext(),
                              YtLiveServiceReceiver.class);
                      lifeCycleIntent.setAction("COM_GOOGLE_VR_WALLY_EVA_LIFE_CYCLE_STATUS");
                      lifeCycleIntent.putExtra("accountNameExtra", lifeCycleAccountName);
                      lifeCycleIntent.putExtra("broadcastIdExtra", broadcastId);
                      lifeCycleStatusPendingIntent =
                          PendingIntent.getBroadcast(
                              lifeCycleContext,
                              YT_LIFE_CYCLE_STATUS_REQUEST_CODE,
                              lifeCycleIntent,
                              PendingIntent.FLAG_UPDATE_CURRENT);
                      // The first trigger time is now, so the lifecycle poll fires almost at once
                      // and then about every minute, waking the device if needed.
                      alarmManager.setInexactRepeating(
                          AlarmManager.ELAPSED_REALTIME_WAKEUP,
                          SystemClock.elapsedRealtime(),
                          YT_LIVE_SERVICE_ALARM_INTERVAL_MS,
                          lifeCycleStatusPendingIntent);

                      Context healthStatusContext = activity.getApplicationContext();
                      String healthStatusAccountName = youtubeBroadcast.getAccountName();
                      String streamId = youtubeBroadcast.getStreamId();
                      Preconditions.checkNotNull(healthStatusAccountName);
                      Preconditions.checkNotNull(streamId);
                      Intent healthStatusIntent =
                          new Intent(
                              healthStatusContext.getApplicationContext(),
                              YtLiveServiceReceiver.class);
                      healthStatusIntent.setAction("COM_GOOGLE_VR_WALLY_EVA_STREAM_HEALTH_STATUS");
                      healthStatusIntent.putExtra("accountNameExtra", healthStatusAccountName);
                      healthStatusIntent.putExtra("streamIdExtra", streamId);
                      healthStatusPendingIntent =
                          PendingIntent.getBroadcast(
                              healthStatusContext,
                              STREAM_HEALTH_STATUS_REQUEST_CODE,
                              healthStatusIntent,
                              PendingIntent.FLAG_UPDATE_CURRENT);
                      // Registers the health poll on the same schedule as the lifecycle poll; the
                      // separate PendingIntent lets endLiveStream cancel each one on its own.
                      alarmManager.setInexactRepeating(
                          AlarmManager.ELAPSED_REALTIME_WAKEUP,
                          SystemClock.elapsedRealtime(),
                          YT_LIVE_SERVICE_ALARM_INTERVAL_MS,
                          healthStatusPendingIntent);

                      // distinctUntilChanged passes each lifecycle status only once even though
                      // the poll repeats it; this chain has no observeOn, so UI work is posted
                      // through runOnUiThread.
                      cameraSubscriptions.add(
                          InstanceMap.get(YtLiveStatusProvider.class)
                              .lifeCycleStatusChangedSubject
                              .distinctUntilChanged()
                              .subscribe(
                                  lifeCycleStatus -> {
                                    Log.d(
                                        "YtLiveCaptureController",
                                        "Live Broadcasting Life Cycle Status: " + lifeCycleStatus);
                                    // A REVOKED broadcast stops capture, reports the error to
                                    // YtLiveService, then shows a dialog and cancels streaming on
                                    // the UI thread.
                                    if (lifeCycleStatus
                                        == YtBroadcastLifeCycleStatus.REVOKED) {
                                      captureState.stopCapture();
                                      Intent errorIntent =
                                          new Intent(activity, YtLiveService.class);
                                      errorIntent.setAction(
                                          "COM_GOOGLE_VR_WALLY_EVA_YOUTUBE_LIFE_CYCLE_STATUS_ERROR");
                                      errorIntent.putExtra(
                                          "lifeCycleStatusError", lifeCycleStatus.toString());
                                      activity.startService(errorIntent);
                                      activity.runOnUiThread(
                                          () -> {
                                            WifiNoopPolicy.createAlertDialog(
                                                    activity,
                                                    R.string.yt_live_error_generic_title,
                                                    R.string.yt_live_error_broadcast_revoked)
                                                .show();
                                            cancelLiveStreaming();
                                          });
                                    }
                                  }));
                      // Health updates are handled on the main thread; distinctUntilChanged drops
                      // a poll result equal to the previous one.
                      cameraSubscriptions.add(
                          InstanceMap.get(YtLiveStatusProvider.class)
                              .liveStreamHealthStatusSubject
                              .distinctUntilChanged()
                              .observeOn(
                                  AndroidSchedulers.mainThread())
                              .subscribe(
                                  health -> {
                                    Log.d(
                                        "YtLiveCaptureController",
                                        "Live Broadcasting Stream Health Status: " + health);
                                    // "noData" only warns through a dialog and a notification; the
                                    // stream keeps running.
                                    if (health.getStatus().equals("noData")) {
                                      WifiNoopPolicy.createAlertDialog(
                                              activity,
                                              activity.getString(R.string.yt_live_warning_generic_title),
                                              activity.getString(
                                                  R.string.yt_live_warning_not_receiving_data))
                                          .show();
                                      YtLiveService.showYoutubeStreamHealthStatusNotification(
                                          activity,
                                          activity.getString(R.string.yt_live_warning_generic_title),
                                          activity
                                              .getString(R.string.yt_live_warning_not_receiving_data));
                                      return;
                                    }

                                    // A health update without a configuration-issue list needs no
                                    // further action.
                                    if (health.getConfigurationIssues() == null) {
                                      return;
                                    }

                                    LiveStreamConfigurationIssue warning = null;
                                    // The first "error" issue stops the stream at once; otherwise
                                    // only the first "warning" is shown. For [warning A, error B],
                                    // B stops the stream and A is never shown; for [warning A,
                                    // warning C], only A is shown.
                                    for (LiveStreamConfigurationIssue issue : health.getConfigurationIssues()) {

                                      // Check the first error found when parsing through all the configuration issues.
                                      if (issue.getSeverity().equals("error")) {
                                        captureState.stopCapture();
                                        cancelLiveStreaming();

                                        WifiNoopPolicy.createAlertDialog(
                                                activity, issue.getReason(), issue.getDescription())
                                            .show();
                                        YtLiveService.showYoutubeStreamHealthStatusNotification(
                                            activity, issue.getReason(), issue.getDescription());
                                        return;
                                      }
                                      // Record the first warning found when parsing through all the configuration
                                      // issues.
                                      if (issue.getSeverity().equals("warning") && warning == null) {
                                        warning = issue;
                                      }
                                    }

                                    if (warning != null) {
                                      WifiNoopPolicy.createAlertDialog(
                                              activity, warning.getReason(), warning.getDescription())
                                          .show();
                                      YtLiveService.showYoutubeStreamHealthStatusNotification(
                                          activity, warning.getReason(), warning.getDescription());
                                    }
                                  }));

                    } else {
                      // Without a stored broadcast the BROADCASTING branch starts no timer,
                      // service, alarms or status subscriptions.
                      Log.w(
                          "YtLiveCaptureController",
                          "Camera is broadcasting, but account and id info are not stored.");
                    }

                    return;
                  }

                  // Reached when the finish dialog is confirmed; finishLiveStreaming completes the
                  // broadcast on YouTube and clears it.
                  if (liveState == CaptureState$LiveStreamState.COMPLETING) {
                    finishLiveStreaming();
                    return;
                  }

                  // The dialog is chosen by cause, in order: overheating, then a camera-reported
                  // live-stream error state, then a generic camera error; every case then stops
                  // capture and cancels.
                  if (liveState == CaptureState$LiveStreamState.ERROR) {
                    CameraApi$CameraStatus cameraStatus = camera.getCachedCameraStatus();
                    if (isCameraOverheated(cameraStatus)) {
                      Intent overheatedIntent = new Intent(activity, YtLiveService.class);
                      overheatedIntent.setAction(
                          "COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_CAMERA_OVERHEATED_ERROR");
                      activity.startService(overheatedIntent);
                      WifiNoopPolicy.showOverheatedErrorDialog(activity);
                    } else if (hasLiveStreamErrorState(cameraStatus)) {
                      LiveStreamErrorState errorState =
                          cameraStatus.getRecordingStatus().getLiveStreamStatus().getErrorState();
                      Intent errorStateIntent = new Intent(activity, YtLiveService.class);
                      errorStateIntent.setAction(
                          "COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_STATE_ERROR");
                      errorStateIntent.putExtra("liveStreamingErrorState", errorState.toString());
                      activity.startService(errorStateIntent);
                      WifiNoopPolicy.createAlertDialog(activity, errorState).show();
                    } else {
                      WifiNoopPolicy.createAlertDialog(
                              activity,
                              R.string.yt_live_error_generic_title,
                              R.string.yt_live_error_camera_error_generic)
                          .show();
                    }
                    captureState.stopCapture();
                    cancelLiveStreaming();
                  }
                }));

    // Leaving LIVE mode cancels any stream in progress and hides the account avatar; observeOn
    // posts to the main looper, so userAccountAvatar, assigned further down, is set by the time
    // this handler runs.
    cameraSubscriptions.add(
        captureState
            .getCaptureTypeChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                captureType -> {
                  if (captureType != CaptureType.LIVE) {
                    cancelLiveStreaming();
                    userAccountAvatar.setVisibility(View.GONE);
                  } else {
                    userAccountAvatar.setVisibility(View.VISIBLE);
                  }
                }));

    // Recording-state changes go to onRecordingStateChanged, which catches a camera recording live
    // without a configured broadcast.
    cameraSubscriptions.add(
        captureState
            .recordingStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onRecordingStateChanged));

    wifiConnectivityChecker = new ConnectivityChecker(fragment.getContext(), camera);
    lteHelper = new TransferQuantityString(camera);

    // Shared by the Wi-Fi row, both battery managers and their updates; observeOn places all of
    // their view updates on the main thread.
    Flowable<CameraApi$CameraStatus> cameraStatusFlowable =
        camera
            .getCameraStatus()
            .observeOn(AndroidSchedulers.mainThread());

    cameraSubscriptions.add(
        cameraStatusFlowable.subscribe(
            status -> {
              // A null status leaves the Wi-Fi row unchanged.
              if (status != null) {
                signalStrengthTextView.setText(
                    WifiUtilities.trimQuotes(status.getActiveWifiSsid()));
                // A drawable id of 0 means there is no signal image for this level, so the image
                // is cleared instead of loading resource 0.
                int signalDrawableId =
                    WifiNetwork.getSignalImage(status.getWifiStatus().getSignalLevel(), false);
                if (signalDrawableId == 0) {
                  signalStrengthImageView.setImageDrawable(null);
                } else {
                  signalStrengthImageView.setImageDrawable(
                      fragment.requireContext().getResources().getDrawable(signalDrawableId));
                }

                // The content description follows the same signal level, so accessibility text
                // matches the icon.
                signalStrengthImageView.setContentDescription(
                    signalStrengthImageView
                        .getContext()
                        .getString(
                            WifiNetwork.getSignalContentDescription(
                                status.getWifiStatus().getSignalLevel())));
              }
            }));
    // Two BatteryIconManagers share the status flow: this one fills the stats panel icon and text,
    // the next one only the battery button icon.
    cameraSubscriptions.add(
        cameraStatusFlowable.subscribe(
            new BatteryIconManager(
                camera,
                batteryLevelIcon,
                batteryLevelTextView,
                ContextCompat.getColor(fragment.getContext(), R.color.quantum_white_100))));

    cameraSubscriptions.add(
        cameraStatusFlowable.subscribe(
            new BatteryIconManager(
                camera,
                batteryButtonIcon,
                ContextCompat.getColor(fragment.getContext(), R.color.quantum_white_100))));

    cameraSubscriptions.add(new StorageTextViewManager(camera, storageLevelTextView));

    // The avatar view is handed to the account selector, whose people API controller starts here,
    // restarts in onResume and stops in onDestroyView.
    userAccountAvatar = (ImageView) rootView.findViewById(R.id.user_avatar_image);
    ytLiveAccountSelector =
        new YtLiveAccountSelector((AppCompatActivity) activity, userAccountAvatar);
    ytLiveAccountSelector.peopleApiController.onStart();
  }

  @Override
  public boolean isDisposed() {
    return cameraSubscriptions.isDisposed();
  }

  @Override
  public void onResume() {
    if (ytLiveAccountSelector != null) {
      ytLiveAccountSelector.peopleApiController.onStart();
    }
  }

  @Override
  public void onDestroyView() {
    // Leaving the view tears down any live stream and resets the state to IDLE before the people
    // API controller stops.
    cancelLiveStreaming();
    if (ytLiveAccountSelector != null) {
      ytLiveAccountSelector.peopleApiController.onStop();
    }
  }

  /**
   * Capture stops and local resources are torn down first; the broadcast id is read for the
   * complete transition before the stored broadcast is cleared, and that task's listener later
   * returns the state to IDLE.
   */
  final synchronized void finishLiveStreaming() {
    captureState.stopCapture();
    endLiveStream();
    if (settings.hasYoutubeBroadcast()) {
      YtLiveManager.startTransitionBroadcastToCompleteTask(
          activity.getApplicationContext(),
          ytLiveAccountSelector.selectedAccountName,
          ytLiveTransitionToCompleteTaskListener,
          settings.getYoutubeBroadcast().getBroadcastId());
    }
    settings.clearYoutubeBroadcast();
  }

  /**
   * Releases what a stream holds without touching the live-stream state; the fields are not nulled
   * afterwards, so another call cancels the same task and alarm objects again.
   */
  private synchronized void endLiveStream() {
    if (ytLiveInternetPolicySubscription != null) {
      ytLiveInternetPolicySubscription.dispose();
      ytLiveInternetPolicySubscription = null;
    }
    if (getCameraSv3DBoxTask != null) {
      getCameraSv3DBoxTask.cancel(true);
    }
    if (transitionToLiveTask != null) {
      transitionToLiveTask.cancel(true);
    }
    if (lifeCycleStatusPendingIntent != null) {
      alarmManager.cancel(lifeCycleStatusPendingIntent);
    }
    if (healthStatusPendingIntent != null) {
      alarmManager.cancel(healthStatusPendingIntent);
    }
    if (healthStatusPendingIntent != null) {
      alarmManager.cancel(healthStatusPendingIntent);
    }
    // Stops and hides the timer, then asks YtLiveService to stop its streaming work.
    liveRecordingTimer.stop();
    liveRecordingLayout.setVisibility(View.GONE);
    Intent stopIntent = new Intent(activity, YtLiveService.class);
    stopIntent.setAction("COM_GOOGLE_VR_WALLY_EVA_STOP_LIVE_STREAMING");
    activity.startService(stopIntent);
  }

  /**
   * Any other request code, or any result other than RESULT_OK such as a cancelled setup, abandons
   * the attempt and returns to IDLE.
   */
  @Override
  public synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
    if ((requestCode != YT_LIVE_SETUP_FLOW_REQUEST_CODE
            && requestCode != GET_ACCOUNTS_PERMISSION_REQUEST_CODE)
        || (resultCode != Activity.RESULT_OK)) {
      cancelLiveStreaming();
      return;
    }

    if (requestCode == YT_LIVE_SETUP_FLOW_REQUEST_CODE) {
      try {
        Log.d("YtLiveCaptureController", "YouTube setup flow completed.");
        // The old broadcast is cleared before parsing, so a protobuf parse failure leaves nothing
        // stored and the catch below only logs it.
        settings.clearYoutubeBroadcast();
        EvaInternal.YtLiveSetupResponse ytLiveSetupResponse =
            EvaInternal.YtLiveSetupResponse.parseFrom(
                data.getExtras().getByteArray("ytLiveSetupFlowResult"));
        settings.setYoutubeBroadcast(ytLiveSetupResponse);

        // Capture type and stream mode are set before capture starts; the mode carries the RTMP
        // endpoint and stream key returned by setup.
        captureState.setCaptureType(CaptureType.LIVE);

        captureState.setLiveStreamMode(
            CameraApi$LiveStreamMode.newBuilder()
                .setRtmpEndpoint(ytLiveSetupResponse.getRtmpEndpoint())
                .setStreamNameKey(ytLiveSetupResponse.getStreamNameKey())
                .build());
        // An already-live broadcast starts capture and goes straight to BROADCASTING; otherwise
        // capture starts in the background and YtLiveManager then moves the broadcast to live.
        if (ytLiveSetupResponse.getIsLive()) {
          captureState.startCapture();
          captureState.setLiveStreamState(CaptureState$LiveStreamState.BROADCASTING);
        } else {
          goingLiveSpinner.setVisibility(View.VISIBLE);
          new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
              // Now that we have a broadcastId and streamId, kick off the
              // camera
              // capture session
              captureState.startCapture();
              return null;
            }

            @Override
            protected void onPostExecute(Void dummy) {
              EvaInternal.YtLiveSetupResponse youtubeBroadcast = settings.getYoutubeBroadcast();
              // If the stored broadcast was cleared while capture was starting, there is nothing
              // to move to live, so capture is stopped instead.
              if (youtubeBroadcast != null) {
                transitionToLiveTask =
                    YtLiveManager.startTransitionBroadcastToLiveTask(
                        activity.getApplicationContext(),
                        ytLiveTransitionToLiveTaskListener,
                        youtubeBroadcast);
              } else {
                captureState.stopCapture();
              }
            }
          }.execute();
        }
      } catch (InvalidProtocolBufferException e) {
        Log.e("YtLiveCaptureController", "Invalid YtLiveSetupFlowResponse.", e);
      }
    } else if (requestCode == GET_ACCOUNTS_PERMISSION_REQUEST_CODE) {
      // Once the accounts permission result comes back OK, the setup activity is launched again.
      startLiveStreamingSetupFlow();
    }
  }

  @Override
  public void dispose() {
    cameraSubscriptions.dispose();
  }

  @Override
  public void onBackPressed() {
    cancelLiveStreaming();
  }

  /**
   * Setting IDLE triggers the IDLE branch of the state subscription, which restores the controls
   * and hides the spinners.
   */
  public synchronized void cancelLiveStreaming() {
    endLiveStream();
    captureState.setLiveStreamState(CaptureState$LiveStreamState.IDLE);
  }

  /**
   * Shows or hides the capture-mode tabs and the shutter button together, so no other capture can
   * start during a live stream.
   */
  void showControls(boolean enabled) {
    ((TabLayout) rootView.findViewById(R.id.capture_mode_tabs))
        .setVisibility(enabled ? View.VISIBLE : View.GONE);
    ((ShutterButton) rootView.findViewById(R.id.shutter_button))
        .setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  /**
   * Needs cameraSv3DBox from the STARTING fetch; the activity's result returns to onActivityResult
   * with YT_LIVE_SETUP_FLOW_REQUEST_CODE.
   */
  final void startLiveStreamingSetupFlow() {
    Intent intent = new Intent(fragment.getContext(), YtLiveSetupFlowActivity.class);
    CameraIntentHelper.addCameraExtra(intent, camera.getId());
    intent.putExtra("cameraSv3DBox", cameraSv3DBox.toByteArray());
    fragment.startActivityForResult(intent, YT_LIVE_SETUP_FLOW_REQUEST_CODE);
  }

  /**
   * On success the stored broadcast is rebuilt from the task's copy, taking the task's name when
   * it has one and its actual start time, which the BROADCASTING branch uses to set the timer.
   */
  public YtLiveManager$YtLiveTaskListener ytLiveTransitionToLiveTaskListener =
      new YtLiveManager$YtLiveTaskListener() {
        @Override
        public void onTaskCompleted(int taskCode, String message) {
          Log.d("YtLiveCaptureController", "Successfully transitioned to live!");
          DebugToast debugToast = InstanceMap.get(DebugToast.class);
          EvaInternal.YtLiveSetupResponse.Builder builder =
              transitionToLiveTask.broadcast.toBuilder();
          if (transitionToLiveTask.broadcastName != null) {
            builder.setBroadcastName(transitionToLiveTask.broadcastName);
          }
          settings.setYoutubeBroadcast(
              builder.setActualStartTime(transitionToLiveTask.actualStartTime).build());
          // BROADCASTING is set only after the updated broadcast is saved, because that branch
          // reads it from Settings.
          captureState.setLiveStreamState(CaptureState$LiveStreamState.BROADCASTING);
          camera.startRefreshStatus();
        }

        // A failed transition stops capture, then shows the error and cancels on the UI thread,
        // leaving the state at IDLE.
        @Override
        public void onTaskFailure(int taskCode, Throwable e) {
          Log.e("YtLiveCaptureController", "Error transitioning to live.", e);
          captureState.stopCapture();
          activity.runOnUiThread(
              () -> {
                WifiNoopPolicy.createAlertDialog(activity, taskCode, e).show();
                cancelLiveStreaming();
              });
        }
      };

  /**
   * Whether completing the broadcast succeeds or fails, the listener ends in cancelLiveStreaming,
   * so the UI returns to IDLE either way.
   */
  private YtLiveManager$YtLiveTaskListener ytLiveTransitionToCompleteTaskListener =
      new YtLiveManager$YtLiveTaskListener() {
        @Override
        public void onTaskCompleted(int taskCode, String message) {
          DebugToast debugToast = InstanceMap.get(DebugToast.class);
          camera.startRefreshStatus();
          cancelLiveStreaming();
        }

        @Override
        public void onTaskFailure(int taskCode, Throwable e) {
          Log.e("YtLiveCaptureController", "Error transitioning to complete.", e);
          activity.runOnUiThread(() -> cancelLiveStreaming());
        }
      };

  /**
   * Acts only when capture type is LIVE, the camera reports RECORDING, no broadcast is stored and
   * the live state is IDLE; any other combination returns early.
   */
  protected synchronized void onRecordingStateChanged(RecordingState recordingState) {
    if (captureState.getCaptureType() != CaptureType.LIVE) {
      return;
    }

    if (recordingState != RecordingState.RECORDING) {
      return;
    }

    if (settings.hasYoutubeBroadcast()
        || captureState.getLiveStreamState() != CaptureState$LiveStreamState.IDLE) {
      return;
    }

    // The camera is recording live without a configured YouTube broadcast,
    // so stop capture and show an error.
    captureState.stopCapture();
    cancelLiveStreaming();
    WifiNoopPolicy.showLiveUnconfiguredErrorDialog(activity);
  }
}
