/*
 * Holds an activity and camera id captured at construction and, on each click, passes both to the
 * add-network holder's static helper, which starts the camera wifi setup for that camera.
 */
package com.google.vr.wally.eva.wifi;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.vr180.CameraPairingApi$CameraId;

/** Click listener that launches the camera wifi setup. */
final class WifiAddNetworkHolderClickListener implements View.OnClickListener {
  private final AppCompatActivity activity;
  private final CameraPairingApi$CameraId id;

  WifiAddNetworkHolderClickListener(AppCompatActivity activity, CameraPairingApi$CameraId id) {
    this.activity = activity;
    this.id = id;
  }

  @Override public void onClick(View view) {
    WifiAddNetworkHolder.startWifiSetupFromClick(this.activity, this.id);
  }
}
