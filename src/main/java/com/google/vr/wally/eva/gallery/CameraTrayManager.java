/*
 * Drives the camera tray on the gallery screen by turning several event streams into one top-level
 * ScanState and, while a camera is connected, an ActiveTraySubState, each pushed into an EventUtil
 * that is given the views belonging to each state. The constructor wires button listeners and
 * subscribes to the paired-camera list, the ScanManager's scan state, the active camera,
 * permission and activity results, and the Bluetooth adapter state, all delivered on the main
 * thread. Subscriptions tied to one camera go into activeCameraSubscriptions and are cleared
 * whenever the active camera changes, while the rest stay in subscriptions. transitionManager must
 * be set before the view-all button is tapped, because its click handler calls it without a null
 * check.
 */
package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.FragmentTransitionManager;
import com.google.vr.wally.eva.FragmentTransitionManager.EvaFragment;
import com.google.vr.wally.eva.backup.BackupIconManager;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.Camera$BluetoothConnectionState;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.CameraUpdateManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.ActivityResultDispatcher;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PermissionRequestResultDispatcher;
import com.google.vr.wally.eva.common.analytics.EventUtil;
import com.google.vr.wally.eva.feedback.HelpLauncher;
import com.google.vr.wally.eva.pairing.PairingFlowActivity;
import com.google.vr.wally.eva.remotecamera.ScanManager;
import com.google.vr.wally.eva.remotecamera.ScanManager.ScanState;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.common.logging.Log;
import com.polidea.rxandroidble2.RxBleAdapterStateObservable;
import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** State machine and helpers for managing the camera tray. */
public final class CameraTrayManager {
  /**
   * Main-looper handler, used here only to restore the Bluetooth enable button 5000 ms after it is
   * tapped.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Filled in from outside after construction and read only when the view-all button is clicked.
   */
  public final AtomicReference<FragmentTransitionManager> transitionManager =
      new AtomicReference<>();
  public final View rootView;
  /**
   * Built from the ScanState-to-views multimap and updated by switchToState.
   */
  private final EventUtil stateFader;
  /**
   * Built from the ActiveTraySubState-to-views multimap and updated by setActiveTraySubState.
   */
  private final EventUtil subStateFader;
  /**
   * Holds only the observers of the current active camera, so the next camera's emissions can
   * replace them with one clear() call.
   */
  public final CompositeDisposable activeCameraSubscriptions = new CompositeDisposable();
  public final CompositeDisposable subscriptions = new CompositeDisposable();
  public final CameraManager cameraManager;
  /**
   * Starts as SEARCHING, matching the initial state handed to stateFader. Several handlers read it
   * to decide whether to rescan or to ignore an event.
   */
  public ScanState activeState = ScanState.SEARCHING;
  public final CameraSpinnerController cameraSpinnerController;
  /**
   * Starts as DISCONNECTED, matching the initial state given to subStateFader.
   */
  public ActiveTraySubState subState = ActiveTraySubState.DISCONNECTED;
  public ScanManager scanManager;
  public final Activity activity;

  public CameraTrayManager(Activity activity, View rootView) {
    this.cameraManager = InstanceMap.get(CameraManager.class);
    this.scanManager = new ScanManager();
    this.activity = activity;
    this.rootView = rootView;
    // Handle changes to the list of paired cameras.
    subscriptions.add(
        cameraManager
            .camerasObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                cameras -> {
                  // An empty camera list forces NOT_PAIRED whatever the tray was showing.
                  if (cameras.isEmpty()) {
                    switchToState(ScanState.NOT_PAIRED);
                  } else if (activeState == ScanState.NOT_PAIRED) {
                    // Make the only camera that's available the active camera.
                    cameraManager.setActiveCamera(cameras.get(0));
                    // onActiveCameraSet listeners will trigger a scan, so we don't need to.
                  } else if (activeState == ScanState.NOT_FOUND) {
                    // A change to the list while the last scan found nothing starts a fresh scan.
                    // In other states the list change is ignored here.
                    scanManager.scanForActiveCamera();
                  }
                }));

    // Lets the user restart a scan by hand, for example from the not-found panel.
    Button retryButton = rootView.findViewById(R.id.retry_search_button);
    retryButton.setOnClickListener(
        (view) -> {
          scanManager.scanForActiveCamera();
        });
    rootView
        .findViewById(R.id.pair_camera_button)
        .setOnClickListener(
            (view) -> {
              activity.startActivity(new Intent(activity, PairingFlowActivity.class));
            });
    rootView
        .findViewById(R.id.bluetooth_enable_button)
        .setOnClickListener(
            (view) -> {
              // Asks the adapter to turn on and swaps the button for a spinner. The delayed task
              // restores the button after 5000 ms whether or not the adapter came up, and the
              // actual state change is handled by the adapter-state subscription at the end of the
              // constructor.
              BluetoothAdapter.getDefaultAdapter().enable();
              rootView.findViewById(R.id.bluetooth_enable_spinner).setVisibility(View.VISIBLE);
              rootView.findViewById(R.id.bluetooth_enable_button).setVisibility(View.GONE);
              mainHandler.postDelayed(
                  () -> {
                    rootView.findViewById(R.id.bluetooth_enable_spinner).setVisibility(View.GONE);
                    rootView.findViewById(R.id.bluetooth_enable_button).setVisibility(View.VISIBLE);
                  },
                  5000);
            });
    rootView
        .findViewById(R.id.location_permission_enable_button)
        .setOnClickListener(
            (view) -> {
              // Starts the location permission or location services chain described on
              // enableLocationPermission.
              enableLocationPermission();
            });
    rootView
        .findViewById(R.id.view_all)
        .setOnClickListener(
            (view) -> {
              // Do some quick sanity checks.
              Optional<Camera> camera = cameraManager.getActiveCamera();
              // Opening the media view needs a present active camera with capabilities already
              // loaded. Otherwise a toast is shown and nothing else happens.
              if (!camera.isPresent() || camera.get().getCameraCapabilities() == null) {
                Toast.makeText(activity, R.string.camera_connection_error, Toast.LENGTH_LONG)
                    .show();
                return;
              }
              FragmentTransitionManager transitionManager = this.transitionManager.get();
              // The slide transaction runs only when setCurrentFragment returns true, then shows
              // the camera media fragment over the gallery fragment.
              if (transitionManager.setCurrentFragment(EvaFragment.CAMERA_MEDIA)) {
                transitionManager.configureToolbar();
                transitionManager
                    .beginSlideTransaction(false)
                    .show(transitionManager.cameraMediaFragment)
                    .hide(transitionManager.galleryFragment)
                    .commitAllowingStateLoss();
              }
            });
    rootView
        .findViewById(R.id.not_found_learn_more)
        .setOnClickListener(
            (view) -> {
              // Opens help for the topic key "camera_not_found".
              HelpLauncher.launchHelpIntent(this.activity, "camera_not_found");
            });

    // A multimap lets one state own several views, and one view can serve several states:
    // camera_tray_not_found is shown for both NOT_FOUND and UPDATE_TIMEOUT.
    ImmutableSetMultimap.Builder<ScanState, View> stateBuilder = new ImmutableSetMultimap.Builder();
    stateBuilder.put(ScanState.SEARCHING, rootView.findViewById(R.id.camera_tray_searching));
    stateBuilder.put(ScanState.SEARCHING, rootView.findViewById(R.id.loading_spinner));
    stateBuilder.put(ScanState.NOT_FOUND, rootView.findViewById(R.id.camera_tray_not_found));
    stateBuilder.put(ScanState.UPDATE_TIMEOUT, rootView.findViewById(R.id.camera_tray_not_found));
    stateBuilder.put(
        ScanState.UPDATING, rootView.findViewById(R.id.camera_tray_wait_for_update));
    stateBuilder.put(ScanState.UPDATING, rootView.findViewById(R.id.update_spinner));
    stateBuilder.put(
        ScanState.BLUETOOTH_DISABLED, rootView.findViewById(R.id.camera_tray_bluetooth_disabled));
    stateBuilder.put(
        ScanState.LOCATION_PERMISSION_DISABLED,
        rootView.findViewById(R.id.camera_tray_location_permission_disabled));
    stateBuilder.put(ScanState.NOT_PAIRED, rootView.findViewById(R.id.camera_tray_not_paired));
    stateBuilder.put(ScanState.ACTIVE, rootView.findViewById(R.id.camera_tray_active));
    stateBuilder.put(ScanState.ACTIVE, rootView.findViewById(R.id.view_all));
    stateBuilder.put(ScanState.ACTIVE, rootView.findViewById(R.id.camera_info_cards));
    // Starts from the current activeState (SEARCHING) with a 300 ms fade duration.
    stateFader = new EventUtil(stateBuilder.build(), activeState, 300 /* fadeMs */);

    ImmutableSetMultimap.Builder<ActiveTraySubState, View> subStateBuilder =
        new ImmutableSetMultimap.Builder();
    // CONNECTED_UNSTABLE and DISCONNECTED both map to camera_connecting, so the user sees the same
    // connecting view for either; only CONNECTED_STABLE shows camera_status.
    subStateBuilder.put(
        ActiveTraySubState.CONNECTED_STABLE, rootView.findViewById(R.id.camera_status));
    subStateBuilder.put(
        ActiveTraySubState.CONNECTED_UNSTABLE, rootView.findViewById(R.id.camera_connecting));
    subStateBuilder.put(
        ActiveTraySubState.DISCONNECTED, rootView.findViewById(R.id.camera_connecting));
    subStateFader = new EventUtil(subStateBuilder.build(), subState, 300 /* fadeMs */);

    // Handed the camera spinner and the not-paired header from the same root view.
    cameraSpinnerController =
        new CameraSpinnerController(
            activity,
            rootView.findViewById(R.id.cameras_spinner),
            rootView.findViewById(R.id.not_paired_header));

    // Each scan state the ScanManager emits becomes the tray state directly.
    subscriptions.add(
        scanManager
            .scanStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::switchToState));

    // Handle transitions between cameras.
    subscriptions.add(
        cameraManager
            .activeCameraObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                cameraOptional -> {
                  // Cleared before the presence check, so the previous camera's observers are
                  // dropped even when no camera follows.
                  activeCameraSubscriptions.clear();
                  if (!cameraOptional.isPresent()) {
                    // An absent active camera is only allowed when no cameras remain; otherwise
                    // checkState throws IllegalStateException.
                    Preconditions.checkState(cameraManager.getCameras().isEmpty());
                    switchToState(ScanState.NOT_PAIRED);
                    return;
                  }
                  Camera activeCamera = cameraOptional.get();
                  activeCameraSubscriptions.add(
                      activeCamera
                          .getBluetoothConnectionState()
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(
                              connectionState -> {
                                Log.d(
                                    CameraTrayManager.class.getSimpleName(),
                                    String.format("connection state = %s", connectionState));
                                Log.d(
                                    CameraTrayManager.class.getSimpleName(),
                                    String.format("Tray state = %s", activeState));
                                Log.d(
                                    CameraTrayManager.class.getSimpleName(),
                                    String.format("Tray substate = %s", subState));
                                // The camera rejected the stored key. The tray goes to SEARCHING
                                // and a non-cancelable dialog offers one action, which removes the
                                // camera from CameraDatabase by id. The return skips the switch
                                // below.
                                if (connectionState == Camera$BluetoothConnectionState.INVALID_KEY) {
                                  // If an invalid key is found, we assert that we are not paired /
                                  // "forget the device" client side
                                  switchToState(ScanState.SEARCHING);
                                if (activeCamera != null) {
                                  new AlertDialog.Builder(activity)
                                      .setTitle(R.string.no_longer_paired_title)
                                      .setMessage(
                                          TextUtils.expandTemplate(
                                              activity.getString(R.string.no_longer_paired_message),
                                              activeCamera.getName()))
                                      .setCancelable(false)
                                      .setPositiveButton(
                                          R.string.no_longer_paired_action,
                                          (dialog, which) -> {
                                            Preconditions.checkNotNull(activeCamera);
                                            InstanceMap.get(CameraDatabase.class)
                                                .removeCamera(activeCamera.getId());
                                          })
                                      .create()
                                      .show();
                                }
                                return;
                              }
                              // Maps each Bluetooth connection state onto the active-tray
                              // sub-state.
                              switch (connectionState) {
                                case DISCONNECTED:
                                  // Losing the link while the tray shows ACTIVE or UPDATING starts
                                  // a new scan. In any other tray state only the sub-state
                                  // changes.
                                  setActiveTraySubState(ActiveTraySubState.DISCONNECTED);
                                  if (activeState == ScanState.ACTIVE
                                      || activeState == ScanState.UPDATING) {
                                    scanManager.scanForActiveCamera();
                                  }
                                  break;
                                case CONNECTING:
                                  // CONNECTING only downgrades a stable connection. From
                                  // DISCONNECTED the sub-state stays put, which shows the same
                                  // camera_connecting view anyway.
                                  if (subState == ActiveTraySubState.CONNECTED_STABLE) {
                                    setActiveTraySubState(ActiveTraySubState.CONNECTED_UNSTABLE);
                                  }
                                  break;
                                case CONNECTED:
                                  // Only a full CONNECTED state reaches CONNECTED_STABLE and
                                  // reveals camera_status.
                                  setActiveTraySubState(ActiveTraySubState.CONNECTED_STABLE);
                                  break;
                                default:
                                  // Any state not listed above is only logged, and the sub-state
                                  // is left unchanged.
                                  Log.e(
                                      CameraTrayManager.class.getSimpleName(),
                                      "Unhandled connection state");
                              }
                            }));
                    activeCameraSubscriptions.add(
                        activeCamera
                            .getUpdateManager()
                            .updateStateSubject
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                updateState -> {
                                  // An approved update moves the tray to UPDATING, and a completed
                                  // one returns it to ACTIVE. Other update states leave the tray
                                  // alone.
                                  if (updateState
                                      == CameraUpdateManager.UpdateState.STATE_UPDATE_APPROVED) {
                                    switchToState(ScanState.UPDATING);
                                  }
                                  if (updateState
                                      == CameraUpdateManager.UpdateState.STATE_UPDATE_COMPLETE) {
                                    switchToState(ScanState.ACTIVE);
                                  }
                                }));

                    // One status stream, moved to the main thread, is subscribed to twice below,
                    // once by the battery view helper and once by the backup view helper.
                    Flowable<CameraApi$CameraStatus> observable =
                        activeCamera.getCameraStatus().observeOn(AndroidSchedulers.mainThread());
                    activeCameraSubscriptions.add(
                        observable.subscribe(
                            new BatteryIconManager(
                                activeCamera,
                                (ImageView) rootView.findViewById(R.id.battery_icon),
                                (TextView) rootView.findViewById(R.id.battery_info),
                                ContextCompat.getColor(
                                    activity, R.color.quantum_grey600) /*normalTextColor*/)));
                    activeCameraSubscriptions.add(
                        observable.subscribe(
                            new BackupIconManager(
                                activeCamera,
                                (ImageView) rootView.findViewById(R.id.backup_icon),
                                (TextView) rootView.findViewById(R.id.backup_count))));
                    // The storage, update-info, recording and view-all helpers are added as
                    // disposables themselves, so clearing activeCameraSubscriptions releases them
                    // together with the stream observers above.
                    activeCameraSubscriptions.add(
                        new StorageTextViewManager(
                            activeCamera, (TextView) rootView.findViewById(R.id.sd_card_info)));

                    activeCameraSubscriptions.add(
                        new UpdateInfoManager(
                            activeCamera, rootView.findViewById(R.id.update_info_card), activity));

                    activeCameraSubscriptions.add(
                        new RecordingIndicatorManager(
                            activeCamera, rootView.findViewById(R.id.recording_indicator)));

                    activeCameraSubscriptions.add(
                        new ViewAllButtonManager(
                            activeCamera,
                            rootView.findViewById(R.id.view_all),
                            new CameraMediaLayoutHelper(activity)));

                    // After the new camera's observers are in place, a scan starts. This is the
                    // scan the paired-list handler relies on after it calls setActiveCamera.
                    scanManager.scanForActiveCamera();
                  }));
    // Handle location permission.
    subscriptions.add(
        InstanceMap.get(PermissionRequestResultDispatcher.class)
            .permissionResultsObservable
            .subscribe(
                permissionResult -> {
                  // Only a location permission request that ended with the permission held resumes
                  // the chain. Denials and other request codes are ignored.
                  if (ClockSkewProvider$Unknown.isLocationRequest(permissionResult.requestCode)
                      && ClockSkewProvider$Unknown.hasLocationPermission(activity)) {
                    enableLocationPermission();
                  }
                }));
    // Handle location services turn on.
    subscriptions.add(
        InstanceMap.get(ActivityResultDispatcher.class)
            .activityResultsObservable
            .subscribe(
                activityResult -> {
                  // The user came back from the location settings screen, so the chain is
                  // rechecked whatever they chose there.
                  if (activityResult.requestCode
                      == CameraTrayManager.ENABLE_LOCATION_SERVICES_REQUEST) {
                    enableLocationPermission();
                  }
                }));

    // Handle bluetooth turn on.
    subscriptions.add(
        new RxBleAdapterStateObservable(activity)
            .map(
                new Function<RxBleAdapterStateObservable.BleAdapterState, Boolean>() {
                  @Override
                  public Boolean apply(RxBleAdapterStateObservable.BleAdapterState bleAdapterState) {
                    // Reduces the adapter state to one flag: whether Bluetooth can be used right
                    // now.
                    return bleAdapterState.isUsable();
                  }
                })
            // Delay reacting to adapter state changes.
            .delay(500, TimeUnit.MILLISECONDS, Schedulers.computation(), false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                isEnabled -> {
                  // The flag arrives 500 ms after the adapter change. Usable while the tray shows
                  // BLUETOOTH_DISABLED starts a scan and leaves the next state to the ScanManager.
                  // Usable in any other tray state does nothing. Unusable always shows
                  // BLUETOOTH_DISABLED.
                  if (isEnabled && activeState == ScanState.BLUETOOTH_DISABLED) {
                    scanManager.scanForActiveCamera();
                    return;
                  }
                  if (!isEnabled) {
                    switchToState(ScanState.BLUETOOTH_DISABLED);
                  }
                }));
  }

  /**
   * All tray state changes pass through here, so the fader and activeState stay in step. The fader
   * is updated before the field.
   */
  void switchToState(ScanState newState) {
    Log.d(
        CameraTrayManager.class.getSimpleName(),
        String.format("SwitchToState=%s", newState));
    stateFader.setState(newState);
    activeState = newState;
  }

  /**
   * Request code for the location settings screen, matched against results in the constructor's
   * activity-result handler.
   */
  private static final int ENABLE_LOCATION_SERVICES_REQUEST = 0;

  /**
   * Goes through the location prerequisites in order. It requests the permission if it is missing,
   * otherwise opens location settings if they are off, and otherwise scans. The permission and
   * settings branches return without scanning; the constructor's handlers call this method again
   * once a result arrives, so it repeats until the final branch is reached.
   */
  void enableLocationPermission() {
    RxBleClient rxBleClient = InstanceMap.get(RxBleClient.class);
    if (rxBleClient.getState() == RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED) {
      ClockSkewProvider$Unknown.requestLocationPermission(activity);
      // We'll get back to the onPermissionRequestResult handler after we identify with a request
      // result.
    } else if (rxBleClient.getState() == RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED) {
      activity.startActivityForResult(
          new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ENABLE_LOCATION_SERVICES_REQUEST);
      // We'll get back to the onActivityResult handler after the user has toggled location
      // services.
    } else {
      scanManager.scanForActiveCamera();
    }
  }

  /** Defines the sub-states of a camera tray when the tray is active. */
  enum ActiveTraySubState {
    /**
     * Link lost; shares the connecting view with CONNECTED_UNSTABLE.
     */
    DISCONNECTED,
    /**
     * Reached only by dropping from CONNECTED_STABLE to CONNECTING.
     */
    CONNECTED_UNSTABLE,
    /**
     * Set only on CONNECTED, and the only sub-state that shows camera_status.
     */
    CONNECTED_STABLE
  }

  /**
   * Keeps subState and the sub-state fader together. The field is set before the fader here, the
   * reverse of switchToState.
   */
  void setActiveTraySubState(ActiveTraySubState newState) {
    subState = newState;
    subStateFader.setState(newState);
  }
}
