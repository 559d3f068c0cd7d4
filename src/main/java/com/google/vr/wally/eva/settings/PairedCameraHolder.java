/*
 * Holds the views of one paired-camera row, plus the per-row Rx subscriptions that
 * AppSettingsPairedCamerasListAdapter adds in onBindViewHolder and clears in onViewRecycled.
 * updateConnectionStatus reads the camera's current isConnected value and shows either the
 * connected or the disconnected string.
 */
package com.google.vr.wally.eva.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;

import io.reactivex.disposables.CompositeDisposable;

final class PairedCameraHolder extends RecyclerView.ViewHolder {
  public final TextView cameraNameView;
  /**
   * This is the parent RecyclerView's context, which the adapter uses to start the camera settings
   * activity when the row is clicked.
   */
  public final Context context;
  private final TextView connectionStatusView;
  public final CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * This is the whole inflated row, which the adapter makes clickable.
   */
  public final View view;

  final void updateConnectionStatus(Camera camera) {
    connectionStatusView.setText(
        camera.isConnected() ? R.string.camera_connected_status : R.string.camera_disconnected_status);
  }

  PairedCameraHolder(final View itemView, final Context context) {
    super(itemView);
    this.view = itemView;
    this.context = context;
    cameraNameView = (TextView) itemView.findViewById(R.id.camera_name);
    connectionStatusView = (TextView) itemView.findViewById(R.id.connection_status);
  }
}
