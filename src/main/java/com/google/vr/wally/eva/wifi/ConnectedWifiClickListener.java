/*
 * Opens a dialog when a connected network's row is tapped, showing the network name with its
 * surrounding quotes removed. The positive button only cancels the dialog. The negative button,
 * labelled forget, passes the camera, name, row position and adapter to a forget listener, which
 * removes the network from the camera and the row from the list.
 */
package com.google.vr.wally.eva.wifi;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr180.common.wifi.WifiUtilities;

/**
 * Handles a click on a connected WiFi network.
 */
final class ConnectedWifiClickListener implements OnClickListener {

  private final WifiInfoHolder holder;
  private final String wifiName;
  private final Camera camera;
  private final int position;
  private final WifiNetworkManagerAdapter adapter;

  ConnectedWifiClickListener(
      WifiInfoHolder holder,
      String wifiName,
      Camera camera,
      int position,
      WifiNetworkManagerAdapter adapter) {
    this.holder = holder;
    this.wifiName = wifiName;
    this.camera = camera;
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    // The dialog is built from the row view's context, so it opens over the screen that hosts the
    // list.
    AlertDialog.Builder builder =
        new AlertDialog.Builder(holder.view.getContext(), R.style.AlertDialogStyle)
            .setMessage(WifiUtilities.trimQuotes(wifiName))
            .setPositiveButton(android.R.string.cancel, ConnectedWifiCancelListener.INSTANCE);
    builder.setNegativeButton(
        holder.view.getContext().getString(R.string.camera_wifi_forget),
        new ConnectedWifiForgetListener(holder, camera, wifiName, position, adapter));
    builder.show();
  }
}
