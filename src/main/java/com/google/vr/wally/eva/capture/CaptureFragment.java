/*
 * Hosts the capture screen: it inflates the layout, builds the options bar, capture controls and
 * viewfinder managers, and listens to the CameraManager's active-camera stream. When a different
 * camera appears, it clears the per-camera subscriptions and wires status, recording time, a new
 * CaptureState, a live capture controller, error dialogs and the viewfinder to that camera.
 * refreshCapabilities then rebuilds the mode tabs and control subscriptions for the camera. The
 * camera, captureState and liveCaptureController fields are set together on attach and nulled
 * together in disconnectCameraStatusListener. Lifecycle callbacks deactivate the viewfinder on
 * pause, release view-bound objects in onDestroyView and drop camera state in onDestroy.
 */
package com.google.vr.wally.eva.capture;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.FragmentTransitionManager;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.gallery.ConnectionLostScrim;
import com.google.vr.wally.eva.youtube.YtLiveCaptureController;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.common.logging.Log;
import com.google.webrtc.hwcodec.MediaCodecWrapperFactory;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main fragment for taking photos and recording/streaming videos with a connected camera.
 * This interacts with the camera directly, using a {@link CaptureState}.
 */
public class CaptureFragment extends Fragment {

  private static final String TAG = "CaptureFragment";

  /**
   * A container of subscriptions tied to a particular instance of the camera. When the active
   * camera changes, this is cleared and new subscriptions are attached.
   */
  public final CompositeDisposable cameraSubscriptions = new CompositeDisposable();

  /**
   * Holds subscriptions that live as long as the view (tab selections and the active-camera
   * stream); it is disposed, not just cleared, in onDestroyView.
   */
  private final CompositeDisposable viewSubscriptions = new CompositeDisposable();

  /**
   * Built in onCreateView and handed to captureControlsManager, so the controls and this field
   * start out referring to the same options bar.
   */
  public OptionsBarManager optionsBarManager;
  public CaptureControlsManager captureControlsManager;

  public ViewfinderManager viewfinderManager;

  /**
   * Must be assigned by the owner before close() runs, because close() dereferences it without a
   * null check.
   */
  public FragmentTransitionManager fragmentTransitionManager;

  /**
   * A single-thread executor shared by the viewfinder and each CaptureState, so camera actions
   * they submit run one at a time in submission order.
   */
  public ExecutorService cameraActionExecutor = Executors.newSingleThreadExecutor();

  // Populated when a camera is connected.
  public CaptureState captureState;
  /**
   * Either a DebugLiveCaptureController or a YtLiveCaptureController, chosen each time a camera
   * attaches.
   */
  public LiveCaptureController liveCaptureController;

  // Populated when a camera is connected, and cleared upon disconnect.
  public Camera camera;

  public View rootView;
  /**
   * Shown only while a video recording is in progress; videoRecordingTime counts from the
   * recording start time.
   */
  public View videoRecordingLayout;
  public Chronometer videoRecordingTime;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.capture_fragment, null);
    // Built before the capture controls because CaptureControlsManager takes it as a constructor
    // argument.
    optionsBarManager =
        new OptionsBarManager(
            getContext(),
            rootView.findViewById(R.id.capture_settings_bar),
            rootView.findViewById(R.id.settings_change_spinner),
            rootView.findViewById(R.id.close_button));
    captureControlsManager =
        new CaptureControlsManager(
            (ShutterButton) rootView.findViewById(R.id.shutter_button),
            (TabLayout) rootView.findViewById(R.id.capture_mode_tabs),
            rootView.findViewById(R.id.capture_settings_bar),
            rootView.findViewById(R.id.recording_back_button),
            optionsBarManager);
    videoRecordingLayout = rootView.findViewById(R.id.video_recording_layout);
    videoRecordingTime = (Chronometer) rootView.findViewById(R.id.video_recording_time);
    // Tab selections that pass the predicate are mapped to a capture type and pushed into
    // captureState. The lambda reads the captureState field when each event arrives, so it always
    // targets the CaptureState of the currently attached camera. An error is logged and shown as a
    // dialog, and it also ends this subscription.
    viewSubscriptions.add(
        MediaCodecWrapperFactory.selections(captureControlsManager.modeTabs)
            .filter(new IgnoreTabEventsPredicate(captureControlsManager))
            .map(TabCaptureTypeFunction.INSTANCE)
            .subscribe(
                captureType ->
                    captureState.setCaptureType((CameraApi$CaptureMode.CaptureType) captureType),
                e -> {
                  Log.e(TAG, "Error responding to tab switch", (Throwable) e);
                  showError((Throwable) e);
                }));

    // Both the close button and the recording back button return to the gallery.
    rootView.findViewById(R.id.close_button).setOnClickListener(v -> close());
    rootView.findViewById(R.id.recording_back_button).setOnClickListener(v -> close());
    // Returns early unless a camera with known capabilities is already attached; a fresh attach
    // calls it again once captureState exists.
    refreshCapabilities();
    // Initialize the viewfinder in a "not connected" state.
    viewfinderManager =
        new ViewfinderManager(
            cameraActionExecutor,
            (ViewfinderRenderer) rootView.findViewById(R.id.fullscreen_video_view),
            rootView.findViewById(R.id.view_finder_view));

    // On the main thread: an empty Optional drops all per-camera state, a camera not equal to the
    // current one is attached, and a repeat emission of the same camera does nothing, so its
    // subscriptions are not rebuilt.
    viewSubscriptions.add(
        InstanceMap.get(CameraManager.class)
            .activeCameraObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                activeCamera -> {
                  Optional activeCameraOptional = (Optional) activeCamera;
                  if (!activeCameraOptional.isPresent()) {
                    disconnectCameraStatusListener();
                  } else if (!((Camera) activeCameraOptional.get()).equals(camera)) {
                    Log.d(TAG, "Attaching a new camera.");
                    // Disconnecting first clears the previous camera's subscriptions and
                    // captureState before anything is attached to the new one.
                    disconnectCameraStatusListener();
                    camera = (Camera) activeCameraOptional.get();
                    // Status updates set the viewfinder in priority order: shutdown-level battery
                    // warning, then the storage warning helper, then over-temperature, and only
                    // when none applies the normal placeholder plus a connection refresh. Each
                    // early return skips that refresh.
                    cameraSubscriptions.add(
                        camera
                            .getCameraStatus()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                status -> {
                                  // cameraSubscriptions are not cleared in onDestroyView, but
                                  // viewfinderManager is nulled there, so a status update arriving
                                  // after the view is gone is ignored here.
                                  ViewfinderManager viewfinder = viewfinderManager;
                                  if (viewfinder == null) {
                                    return;
                                  }
                                  // The storage check that follows returns true when it has put a
                                  // warning on the viewfinder, which also stops further handling
                                  // of this status.
                                  if (status.getBatteryStatus().getWarningLevel()
                                      == CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel.SHUTDOWN) {
                                    viewfinder.disableViewfinder = true;
                                    viewfinder.viewFinderImage.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            viewfinder.viewFinderView.getContext(),
                                            R.drawable.quantum_ic_battery_alert_grey600_24));
                                    viewfinder.viewFinderTitle.setText(R.string.capture_low_battery);
                                    // lowBatteryWarning is static, so the flag is shared by every
                                    // ViewfinderManager rather than held by this instance.
                                    ViewfinderManager.lowBatteryWarning = true;
                                    return;
                                  } else if (ClockSkewProvider$Unknown.maybeDisplayStorageWarningCaptureView(
                                      status.getStorageStatus(), viewfinder)) {
                                    // We don't have enough space to do normal capture actions, so
                                    // return early.
                                    return;
                                  }
                                  // Either a battery temperature above 550 or a critical device
                                  // temperature state disables the preview; for example 551
                                  // disables it, while exactly 550 with a non-critical state falls
                                  // through. The image drawable is left as it was and only the
                                  // title changes.
                                  if (status.getBatteryStatus().getBatteryTemperature()
                                          > 550
                                      || status.getDeviceTemperatureStatus().getDeviceTemperatureState()
                                          == CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState.TEMPERATURE_CRITICAL) {
                                    // If the camera is too hot, disable the preview.
                                    viewfinder.disableViewfinder = true;
                                    viewfinder.viewFinderTitle.setText(
                                        R.string.capture_viewfinder_over_temperature);
                                    // Cleared so that an earlier low-battery state does not
                                    // persist once the camera reports heat instead.
                                    ViewfinderManager.lowBatteryWarning = false;
                                    return;
                                  }

                                  // Update the viewfinder with no error if none was detected,
                                  // and refresh the stream.
                                  viewfinder.disableViewfinder = false;
                                  // Restoring the default icon and text undoes whatever an earlier
                                  // warning state put on the viewfinder.
                                  viewfinder.viewFinderImage.setImageDrawable(
                                      ContextCompat.getDrawable(
                                          viewfinder.viewFinderView.getContext(),
                                          R.drawable.quantum_ic_insert_photo_grey600_48));
                                  viewfinder.viewFinderTitle.setText(
                                      R.string.capture_no_preview_available);
                                  ViewfinderManager.lowBatteryWarning = false;
                                  viewfinder.refreshViewfinderConnection();
                                }));
                    // The helper's status stream is mapped to an Optional recording start time for
                    // the chronometer below.
                    RecordingTimeHelper recordingTimeHelper = new RecordingTimeHelper(camera);
                    cameraSubscriptions.add(
                        recordingTimeHelper
                            .camera
                            .getCameraStatus()
                            .map(new RecordingStartTimeFunction(recordingTimeHelper))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                recordingTime -> {
                                  // The layout is shown only when a start time is present and the
                                  // current capture type is VIDEO; otherwise it is made INVISIBLE,
                                  // which keeps its layout space. The Chronometer counts from this
                                  // base against SystemClock.elapsedRealtime.
                                  Optional recordingTimeOptional = (Optional) recordingTime;
                                  if (recordingTimeOptional.isPresent()
                                      && captureState.getCaptureType()
                                          == CameraApi$CaptureMode.CaptureType.VIDEO) {
                                    videoRecordingLayout.setVisibility(View.VISIBLE);
                                    videoRecordingTime.setBase((Long) recordingTimeOptional.get());
                                  } else {
                                    videoRecordingLayout.setVisibility(View.INVISIBLE);
                                  }
                                }));
                    // The prompt is bound to the activity that hosts the fragment at attach time.
                    UnplayableModePrompt unplayableModePrompt =
                        new UnplayableModePrompt(getActivity());
                    // Each camera gets its own CaptureState; adding it to cameraSubscriptions
                    // disposes it along with the rest when the camera changes or disconnects.
                    captureState =
                        new CaptureState(camera, cameraActionExecutor, unplayableModePrompt);
                    cameraSubscriptions.add(captureState);
                    // A non-empty debug.live.endpoint property selects the debug controller; an
                    // empty or missing value selects YtLiveCaptureController, which also receives
                    // this fragment, the camera and the root view.
                    liveCaptureController =
                        (!Strings.isNullOrEmpty(WifiStateCheck.getProperty("debug.live.endpoint")))
                            ? new DebugLiveCaptureController(captureState)
                            : new YtLiveCaptureController(
                                CaptureFragment.this, captureState, camera, rootView);
                    cameraSubscriptions.add(liveCaptureController);
                    // Errors from the capture state and from the options bar are both observed on
                    // the main thread and shown as dialogs.
                    cameraSubscriptions.add(
                        captureState
                            .errorSubject
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(e -> showError(e)));
                    cameraSubscriptions.add(
                        optionsBarManager
                            .errorSubject
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(e -> showError(e)));
                    // Only changes in live stream state pass, compared with equals. The viewfinder
                    // keeps its image on disconnect only while the state is STARTING; for example
                    // STARTING, STARTING, then another state runs the consumer twice.
                    BehaviorSubject liveStreamStateSubject = captureState.liveStreamStateSubject;
                    Function identity = Functions.identity();
                    ObjectHelper.requireNonNull(identity, "keySelector is null");
                    cameraSubscriptions.add(
                        RxJavaPlugins.onAssembly(
                                new ObservableDistinctUntilChanged(
                                    liveStreamStateSubject, identity, ObjectHelper.equalsPredicate()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                liveStreamState -> {
                                  if (viewfinderManager != null) {
                                    viewfinderManager.clearImageOnDisconnect =
                                        (CaptureState$LiveStreamState) liveStreamState
                                            != CaptureState$LiveStreamState.STARTING;
                                  }
                                }));
                    Runnable closeAction = () -> close();
                    cameraSubscriptions.add(
                        camera
                            .getBluetoothConnectionState()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                new ConnectionLostScrim(
                                    rootView.findViewById(R.id.connection_lost_scrim))));
                    // Runs now that camera and captureState are both set, so the early returns in
                    // refreshCapabilities no longer apply.
                    refreshCapabilities();
                    // Attach the new camera to the viewfinder.
                    ViewfinderManager viewfinder = viewfinderManager;
                    // Clearing the viewfinder's own subscription set leaves only the new camera's
                    // streams feeding it.
                    viewfinder.camera = camera;
                    viewfinder.cameraSubscriptions.clear();
                    // Only distinct Wi-Fi connection states reach ViewfinderRestartConsumer, so
                    // repeated identical states do not trigger it again.
                    Flowable wifiConnectionState = camera.getWifiConnectionState();
                    Function wifiIdentity = Functions.identity();
                    ObjectHelper.requireNonNull(wifiIdentity, "keySelector is null");
                    viewfinder.cameraSubscriptions.add(
                        RxJavaPlugins.onAssembly(
                                new FlowableDistinctUntilChanged(
                                    wifiConnectionState, wifiIdentity, ObjectHelper.equalsPredicate()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ViewfinderRestartConsumer(viewfinder)));
                    // Status updates are mapped by ViewfinderStereoModeFunction and passed on only
                    // when the mapped value changes.
                    Flowable viewfinderStatus =
                        camera.getCameraStatus().map(ViewfinderStereoModeFunction.INSTANCE);
                    Function statusIdentity = Functions.identity();
                    ObjectHelper.requireNonNull(statusIdentity, "keySelector is null");
                    viewfinder.cameraSubscriptions.add(
                        RxJavaPlugins.onAssembly(
                                new FlowableDistinctUntilChanged(
                                    viewfinderStatus, statusIdentity, ObjectHelper.equalsPredicate()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ViewfinderCropModeConsumer(viewfinder)));
                  }
                }));
    return rootView;
  }

  /**
   * Rebuilds the capture mode tabs, the capture controls' subscriptions and the options bar for
   * the capabilities of the current camera. Does nothing if no camera capabilities are known.
   */
  final void refreshCapabilities() {
    // Without a camera or its capabilities there is nothing to build, so tabs and controls stay as
    // they are.
    if (camera == null || camera.getCameraCapabilities() == null) {
      return;
    }
    // Once a camera is known, captureState and rootView must already be set; checkNotNull throws
    // NullPointerException otherwise.
    Preconditions.checkNotNull(captureState);
    Preconditions.checkNotNull(rootView);
    CameraApi$CameraCapabilities cameraCapabilities = camera.getCameraCapabilities();
    if (cameraCapabilities != null) {
      TabLayout modeTabs = captureControlsManager.modeTabs;
      // Tabs are rebuilt from scratch: one each for photo, video and live, in that order, added
      // only when that mode count is above zero and tagged with its CaptureType. None is selected
      // by adding; for example capabilities with zero live modes give two tabs.
      modeTabs.removeAllTabs();
      if (cameraCapabilities.getSupportedPhotoModesCount() > 0) {
        TabLayout.Tab tab =
            modeTabs
                .newTab()
                .setText(R.string.capture_photo_mode)
                .setContentDescription(R.string.capture_photo_mode_description);
        tab.setTag(CameraApi$CaptureMode.CaptureType.PHOTO);
        modeTabs.addTab(tab, false);
      }
      if (cameraCapabilities.getSupportedVideoModesCount() > 0) {
        TabLayout.Tab tab =
            modeTabs
                .newTab()
                .setText(R.string.capture_video_mode)
                .setContentDescription(R.string.capture_video_mode_description);
        tab.setTag(CameraApi$CaptureMode.CaptureType.VIDEO);
        modeTabs.addTab(tab, false);
      }
      if (cameraCapabilities.getSupportedLiveModesCount() > 0) {
        TabLayout.Tab tab =
            modeTabs
                .newTab()
                .setText(R.string.capture_live_mode)
                .setContentDescription(R.string.capture_live_mode_description);
        tab.setTag(CameraApi$CaptureMode.CaptureType.LIVE);
        modeTabs.addTab(tab, false);
      }
    }
    // The controls' subscriptions are cleared and rebuilt for the current capture state.
    captureControlsManager.cameraSubscriptions.clear();
    // Recording state changes are delivered to the controls on the main thread.
    captureControlsManager.cameraSubscriptions.add(
        captureState
            .recordingStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RecordingStateConsumer(captureControlsManager)));
    // Only changes in the active capture type reach CaptureTypeConsumer.
    BehaviorSubject activeCaptureTypeSubject = captureState.activeCaptureTypeSubject;
    Function identity = Functions.identity();
    ObjectHelper.requireNonNull(identity, "keySelector is null");
    captureControlsManager.cameraSubscriptions.add(
        RxJavaPlugins.onAssembly(
                new ObservableDistinctUntilChanged(
                    activeCaptureTypeSubject, identity, ObjectHelper.equalsPredicate()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CaptureTypeConsumer(captureControlsManager)));
    // The controls' options bar is released, pointed at the current camera, emptied and refilled
    // from its capabilities; its status subscription is stored on the bar's own field rather than
    // in the composite.
    OptionsBarManager controlsOptionsBar = captureControlsManager.optionsBarManager;
    controlsOptionsBar.release();
    controlsOptionsBar.camera = camera;
    controlsOptionsBar.clearOptions();
    if (camera != null) {
      controlsOptionsBar.updateCapabilities(camera.getCameraCapabilities());
      controlsOptionsBar.cameraStatusSubscription =
          camera
              .getCameraStatus()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  status ->
                      controlsOptionsBar.onCameraStatusChange(status));
    }
    // Shutter clicks are observed on the io scheduler, so ShutterClickConsumer runs off the main
    // thread.
    captureControlsManager.cameraSubscriptions.add(
        RxView.clicks(captureControlsManager.shutterButton)
            .observeOn(Schedulers.io())
            .subscribe(new ShutterClickConsumer(captureState)));
    // Each call installs a new touch delegate on rootView, replacing the previous one: double taps
    // go to MotionShutterConsumer and touches go to CloseOptionsBarConsumer.
    ViewfinderTouchDelegate touchDelegate =
        new ViewfinderTouchDelegate(
            rootView.getContext(), rootView, captureControlsManager.modeTabs);
    rootView.setTouchDelegate(touchDelegate);
    captureControlsManager.cameraSubscriptions.add(
        touchDelegate
            .doubleTapSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new MotionShutterConsumer(captureState)));
    captureControlsManager.cameraSubscriptions.add(
        touchDelegate
            .touchSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CloseOptionsBarConsumer(captureControlsManager)));
    optionsBarManager.updateCapabilities(camera.getCameraCapabilities());
  }

  /**
   * Uses viewfinderManager without a null check, so it must be called between onCreateView and
   * onDestroyView. It also rebuilds the controls through refreshCapabilities.
   */
  public final void setActive(boolean isActive) {
    Log.d(TAG, String.format("Capture fragment setActive %b", isActive));
    viewfinderManager.active = isActive;
    viewfinderManager.refreshViewfinderConnection();
    refreshCapabilities();
    if (isActive) {
      // Starting or stopping the Chronometer only controls whether its display ticks; the base set
      // from the recording start time is kept.
      videoRecordingTime.start();
    } else {
      videoRecordingTime.stop();
    }
  }

  @Override
  public final void onPause() {
    // Deactivates the viewfinder before the superclass pause.
    setActive(false);
    super.onPause();
  }

  @Override
  public final void onResume() {
    // No controller exists until a camera has attached, so this is skipped before then.
    if (liveCaptureController != null) {
      liveCaptureController.onResume();
    }
    super.onResume();
  }

  @Override
  public final void onDestroyView() {
    // Nulling the options bar after release makes the guard skip this block if it runs again.
    if (captureControlsManager.optionsBarManager != null) {
      captureControlsManager.optionsBarManager.release();
      captureControlsManager.optionsBarManager = null;
      captureControlsManager.cameraSubscriptions.clear();
    }
    if (liveCaptureController != null) {
      liveCaptureController.onDestroyView();
      liveCaptureController = null;
    }

    if (viewfinderManager != null) {
      viewfinderManager.close();
      viewfinderManager = null;
    }
    // Camera subscriptions and the camera field survive this; they are dropped only in onDestroy.
    viewSubscriptions.dispose();
    super.onDestroyView();
  }

  @Override
  public final void onDestroy() {
    // Clears all per-camera subscriptions and fields when the fragment itself is destroyed.
    disconnectCameraStatusListener();
    super.onDestroy();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forward activity results to the live capture controller.
    if (liveCaptureController != null) {
      // Results are dropped when no camera has attached yet.
      liveCaptureController.onActivityResult(requestCode, resultCode, data);
    }
  }

  /** Should be used to return the user to the gallery fragment. */
  final void close() {
    fragmentTransitionManager.transitionToGalleryWithoutAnimation();
  }

  /**
   * Chooses a message resource and shows it in a dialog built on the fragment's context.
   */
  final void showError(Throwable t) {
    int errorMessage;
    if (t instanceof CameraApiClient$DaydreamCameraException) {
      // Maps the camera's response status to an error message.
      switch (((CameraApiClient$DaydreamCameraException) t).responseStatus.ordinal()) {
        case 6:
          errorMessage = R.string.camera_low_battery_error;
          break;
        case 7:
          errorMessage = R.string.camera_storage_low_error;
          break;
        case 8:
          errorMessage = R.string.camera_thermal_error;
          break;
        default:
          errorMessage = R.string.camera_connection_lost;
          break;
      }
    } else {
      errorMessage = R.string.camera_connection_error;
    }
    new AlertDialog.Builder(getContext()).setMessage(errorMessage).show();
  }

  /**
   * Disconnects all subscriptions to the current camera.
   */
  final void disconnectCameraStatusListener() {
    // clear() keeps the composite usable for the next camera. Nulling camera makes the equals
    // check in onCreateView fail for any camera, so the same camera is re-attached in full after
    // an empty Optional.
    cameraSubscriptions.clear();
    captureState = null;
    liveCaptureController = null;
    camera = null;
  }
}
