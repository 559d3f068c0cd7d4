/*
 * Feeds the paired-camera list, where each row shows a camera's name and connection status and
 * opens that camera's settings when clicked. The constructor subscribes on the main thread to
 * CameraManager's camera stream: each emission swaps the list, redraws every row, and hides the
 * RecyclerView when the list is empty. The owner must dispose cameraSetSubscription. Each bound
 * row also subscribes to its camera's Bluetooth state and refreshes its status text on every
 * emission, and onViewRecycled clears those subscriptions.
 */
package com.google.vr.wally.eva.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class AppSettingsPairedCamerasListAdapter extends RecyclerView.Adapter {
  /**
   * The whole list is replaced on each camera-set emission; getItemCount and onBindViewHolder
   * always read whichever list is current.
   */
  public List<Camera> pairedCameras;
  public final Disposable cameraSetSubscription;
  public final View pairedCamerasView;

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    // Clear rather than dispose so the holder can take new subscriptions when rebound.
    ((PairedCameraHolder) holder).subscriptions.clear();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup viewGroup, int viewType) {
    return new PairedCameraHolder(
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.app_settings_paired_camera_item, viewGroup, false),
        viewGroup.getContext());
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PairedCameraHolder holder;
    final Camera currentCamera;

    holder = (PairedCameraHolder) viewHolder;
    currentCamera = pairedCameras.get(position);
    // Holders are reused, so without the clear in onViewRecycled a row would also keep updating
    // from the state stream of the camera it showed before.
    holder.subscriptions.add(
        currentCamera
            .getBluetoothConnectionState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                param -> {
                  holder.updateConnectionStatus(currentCamera);
                }));
    holder.cameraNameView.setText(currentCamera.getName());
    // Sets the status now rather than waiting for the state stream's next emission.
    holder.updateConnectionStatus(currentCamera);
    holder.view.setOnClickListener(
        view -> CameraSettingsActivity.start(holder.context, currentCamera.getId()));
  }

  @Override
  public final int getItemCount() {
    return pairedCameras.size();
  }

  AppSettingsPairedCamerasListAdapter(final List<Camera> pairedCameras, final View pairedCamerasView) {
    this.pairedCameras = pairedCameras;
    this.pairedCamerasView = pairedCamerasView;
    cameraSetSubscription =
        InstanceMap.<CameraManager>get(CameraManager.class)
            .camerasObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                param -> {
                  // Raw cast: each emission is taken to be the full list of cameras.
                  this.pairedCameras = (List) param;
                  notifyDataSetChanged();
                  // An empty set, for example zero cameras, hides the whole list view instead of
                  // leaving an empty area.
                  if (this.pairedCameras.isEmpty()) {
                    pairedCamerasView.setVisibility(View.GONE);
                  } else {
                    pairedCamerasView.setVisibility(View.VISIBLE);
                  }
                });
  }
}
