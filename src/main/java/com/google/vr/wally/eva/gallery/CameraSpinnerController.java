/*
 * Keeps the camera spinner in step with the camera manager and passes user choices back to it. One
 * subscription rebuilds the adapter when the camera set changes, reselects the active camera and
 * switches between the not-paired header and the spinner. A second handles spinner selections,
 * which set the active camera or launch pairing from the trailing entry. A third follows
 * active-camera changes from the manager and reselects. The updatingCameraSet flag makes the
 * selection handler ignore callbacks caused by setSelection during a rebuild.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.pairing.PairingFlowActivity;
import com.google.vr180.common.logging.Log;
import com.jakewharton.rxbinding2.widget.RxAdapterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class CameraSpinnerController {
  /**
   * Used only by the active-camera subscription; the other handlers look the manager up again each
   * time.
   */
  private CameraManager cameraManager = InstanceMap.get(CameraManager.class);
  public final Spinner cameraSpinner;
  public final Context context;
  public final View notPairedHeader;
  public final CameraNamesArrayAdapter cameraNamesAdapter = new CameraNamesArrayAdapter(this);
  public final Disposable cameraSetSubscription;
  public final Disposable selectionSubscription;
  public final Disposable activeCameraSubscription;
  // Set while the camera list is being updated, so that the selection callbacks caused by
  // setSelection() don't change the active camera.
  public boolean updatingCameraSet;
  public Camera activeCamera;

  public CameraSpinnerController(Context context, Spinner cameraSpinner, View notPairedHeader) {
    this.context = context;
    this.cameraSpinner = cameraSpinner;
    this.notPairedHeader = notPairedHeader;

    // onCameraSetChanged
    this.cameraSetSubscription =
        InstanceMap.get(CameraManager.class)
            .camerasObservable
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                cameras -> {
                  int count = cameras.size();
                  Log.d("CameraSpinnerController", "onCameraSetChanged " + count);
                  updatingCameraSet = true;
                  // A copy, so the adapter's list does not change with the emitted list.
                  cameraNamesAdapter.cameras = new ArrayList<>(cameras);
                  cameraNamesAdapter.notifyDataSetChanged();
                  selectActiveCamera(cameras);
                  if (cameras.isEmpty()) {
                    this.notPairedHeader.setVisibility(View.VISIBLE);
                    this.cameraSpinner.setVisibility(View.GONE);
                  } else {
                    this.notPairedHeader.setVisibility(View.GONE);
                    this.cameraSpinner.setVisibility(View.VISIBLE);
                  }

                  // With one camera the spinner is disabled and reads as a button for
                  // accessibility; with two or more, passing null removes that delegate.
                  this.cameraSpinner.setEnabled(cameras.size() > 1);
                  this.cameraSpinner.setAccessibilityDelegate(
                      cameras.size() > 1 ? null : new SingleCameraAccessibilityDelegate());
                  updatingCameraSet = false;
                });

    // onCameraSelected
    this.selectionSubscription =
        RxAdapterView.itemSelections(cameraSpinner)
            .subscribe(
                position -> {
                  if (updatingCameraSet) {
                    return;
                  }
                  Log.d("CameraSpinnerController", "onCameraSelected " + position);
                  Camera camera = null;
                  final CameraManager cameraManager = InstanceMap.get(CameraManager.class);
                  // The index is resolved against the manager's current list, not the adapter's
                  // copy.
                  final List<Camera> cameras = cameraManager.getCameras();
                  // The last entry is the "new camera" item that starts pairing.
                  if (position != Spinner.INVALID_POSITION
                      && cameraNamesAdapter.getCount() > 1
                      && position == cameraNamesAdapter.getCount() - 1) {
                    context.startActivity(new Intent(context, PairingFlowActivity.class));
                    // Puts the spinner back on the active camera so the pairing entry does not
                    // stay selected.
                    selectActiveCamera(cameras);
                    return;
                  }

                  // Out-of-range positions leave camera null, which clears the active camera.
                  if (position >= 0 && position < cameras.size()) {
                    camera = cameras.get(position);
                  }

                  // Comparing first avoids pushing the same camera back: when the manager's own
                  // change reselects the spinner, activeCamera already matches and nothing is set.
                  if (camera != activeCamera) {
                    activeCamera = camera;
                    InstanceMap.get(CameraManager.class).setActiveCamera(activeCamera);
                  }
                });

    this.activeCameraSubscription =
        cameraManager
            .activeCameraObservable
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                cameraOptional -> {
                  // An absent camera becomes null, so selectActiveCamera falls back to the first
                  // entry.
                  activeCamera = cameraOptional.orNull();
                  selectActiveCamera(InstanceMap.get(CameraManager.class).getCameras());
                });

    // Set after the subscriptions exist, so the adapter is attached only once the handlers are
    // wired.
    cameraSpinner.setAdapter(this.cameraNamesAdapter);
  }

  // Selects the active camera, or the first camera if the active one isn't in the list.
  void selectActiveCamera(List<Camera> cameras) {
    // With an empty list neither branch runs and the spinner's selection is left unchanged.
    final int index = cameras.indexOf(activeCamera);
    if (index != -1) {
      cameraSpinner.setSelection(index);
    } else if (!cameras.isEmpty()) {
      cameraSpinner.setSelection(0);
    }
  }

}
