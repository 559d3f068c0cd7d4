/*
 * Builds the gallery screen: it inflates the layout, puts a LocalContentFragment into its
 * container, creates the camera tray, and ties the capture button and transfer status view to
 * reactive streams. Both streams go into one CompositeDisposable. onDestroyView clears that
 * composite along with the camera tray's subscriptions, scanner and pending handler callbacks, so
 * nothing updates the views after they are gone. The capture button calls through
 * transitionManager, which must be set by other code.
 */
package com.google.vr.wally.eva.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.FragmentTransitionManager;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.Camera$BluetoothConnectionState;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.remotecamera.ScanManager;
import com.google.vr.wally.eva.transfer.DownloadStatusProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link Fragment} for the Gallery UI.
 */
public class GalleryFragment extends Fragment {
  /**
   * Cleared rather than disposed in onDestroyView, so the same composite can accept new
   * subscriptions when the view is created again.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  public ViewGroup captureButtonView;
  private View rootView;

  // Initialized on CreateView.
  public CameraTrayManager cameraTrayManager;
  public LocalContentFragment localContentFragment;

  /**
   * The capture click handler calls get() without a check, so this must hold a manager before the
   * button is tapped.
   */
  public final AtomicReference<FragmentTransitionManager> transitionManager =
      new AtomicReference<>();

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    rootView = inflater.inflate(R.layout.gallery_fragment, null);

    cameraTrayManager = new CameraTrayManager(getActivity(), rootView);

    // Start up our content fragment.
    localContentFragment = new LocalContentFragment();
    // commit schedules the replacement, so the content fragment is attached after this method
    // returns, not immediately.
    android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.replace(R.id.local_content_fragment, localContentFragment);
    transaction.commit();

    captureButtonView = (ViewGroup) rootView.findViewById(R.id.fab_view);
    View captureButton = rootView.findViewById(R.id.gallery_capture_fab);
    captureButton.setAlpha(1f);
    captureButton.setOnClickListener(it -> transitionManager.get().transitionToCapture());

    // Only show capture button view when a camera is connected
    subscriptions.add(
        InstanceMap.get(CameraManager.class)
            .activeCameraObservable
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(
                (Optional<Camera> c) -> {
                  if (!c.isPresent()) {
                    return Flowable.just(false);
                  } else {
                    // combineLatest emits only after both sources have emitted once. For example,
                    // CONNECTED with a non-null status gives true, and any other Bluetooth state
                    // or a null status gives false, which hides the button.
                    return Flowable.combineLatest(
                        c.get().getBluetoothConnectionState(),
                        c.get().getCameraStatus(),
                        (bluetoothState, cameraStatus) ->
                            bluetoothState == Camera$BluetoothConnectionState.CONNECTED
                                && cameraStatus != null);
                  }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                connected -> {
                  if (connected) {
                    captureButtonView.setVisibility(View.VISIBLE);
                    Camera activeCamera = InstanceMap.get(CameraManager.class).getActiveCamera().get();
                    if (activeCamera == null) {
                      return;
                    }
                  } else {
                    captureButtonView.setVisibility(View.GONE);
                  }
                }));


    subscriptions.add(
        InstanceMap.get(DownloadStatusProvider.class)
            .onStatusChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TransferStatusViewManager(rootView.findViewById(R.id.transfer_status))));
    return rootView;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Tear down the camera tray's subscriptions, scanning and pending callbacks.
    cameraTrayManager.subscriptions.clear();
    cameraTrayManager.activeCameraSubscriptions.clear();
    CameraSpinnerController cameraSpinnerController = cameraTrayManager.cameraSpinnerController;
    // These are single Disposables, not composites, so they are disposed and cannot be reused.
    cameraSpinnerController.cameraSetSubscription.dispose();
    cameraSpinnerController.selectionSubscription.dispose();
    cameraSpinnerController.activeCameraSubscription.dispose();
    ScanManager scanManager = cameraTrayManager.scanManager;
    // Stops the reconnection scan and removes its two pending runnables, so no scan timeout or
    // camera switch fires after the view is destroyed.
    scanManager.reconnectionScanner.stopScanning();
    scanManager.mainHandler.removeCallbacks(scanManager.switchToFirstConnectedCameraRunnable);
    scanManager.mainHandler.removeCallbacks(scanManager.timeoutScanRunnable);
    // A null token removes every pending callback and message on the tray's handler.
    cameraTrayManager.mainHandler.removeCallbacksAndMessages(null);
    subscriptions.clear();
  }
}
