/*
 * Opens a three-button dialog when a saved network's row is tapped, showing the network name
 * stripped of quotes. Cancel closes the dialog. Forget removes the network from the camera and the
 * row from the adapter. Connect starts a background task that asks the camera to join the network
 * and, if that works, updates the row's status and finishes the activity.
 */
package com.google.vr.wally.eva.wifi;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr180.common.wifi.WifiUtilities;

final class SavedWifiClickListener implements OnClickListener {

  private final WifiInfoHolder holder;
  private final String trimmedWifiName;
  private final Camera camera;
  private final int position;
  private final WifiNetworkManagerAdapter adapter;
  private final AppCompatActivity activity;

  SavedWifiClickListener(
      WifiInfoHolder holder,
      String trimmedWifiName,
      Camera camera,
      int position,
      WifiNetworkManagerAdapter adapter,
      AppCompatActivity activity) {
    this.holder = holder;
    this.trimmedWifiName = trimmedWifiName;
    this.camera = camera;
    this.position = position;
    this.adapter = adapter;
    this.activity = activity;
  }

  /**
   * Each tap builds new forget and connect listeners, which capture the position and name this
   * listener was created with.
   */
  @Override
  public final void onClick(View v) {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(holder.view.getContext(), R.style.AlertDialogStyle)
            .setMessage(WifiUtilities.trimQuotes(trimmedWifiName))
            .setNegativeButton(android.R.string.cancel, SavedWifiCancelListener.INSTANCE);
    builder.setNeutralButton(
        holder.view.getContext().getString(R.string.camera_wifi_forget),
        new SavedWifiForgetListener(holder, camera, trimmedWifiName, position, adapter));
    builder.setPositiveButton(
        holder.view.getContext().getString(R.string.camera_wifi_connect),
        new SavedWifiConnectListener(holder, camera, activity, trimmedWifiName));
    builder.show();
  }
}
