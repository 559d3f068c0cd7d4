/*
 * Handles the forget button of the saved-network dialog the same way as the connected one.
 * WifiInfoHolder.onForgetNetwork sends the removal to the camera in the background and removes the
 * row at the stored position from the adapter right away.
 */
package com.google.vr.wally.eva.wifi;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.google.vr.wally.eva.camera.Camera;

final class SavedWifiForgetListener implements OnClickListener {

  private final WifiInfoHolder holder;
  private final Camera camera;
  private final String trimmedWifiName;
  private final int position;
  private final WifiNetworkManagerAdapter adapter;

  SavedWifiForgetListener(
      WifiInfoHolder holder,
      Camera camera,
      String trimmedWifiName,
      int position,
      WifiNetworkManagerAdapter adapter) {
    this.holder = holder;
    this.camera = camera;
    this.trimmedWifiName = trimmedWifiName;
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    WifiInfoHolder.onForgetNetwork(
        camera, trimmedWifiName, position, adapter);
  }
}
