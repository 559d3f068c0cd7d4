/*
 * Handles the connect button of the saved-network dialog by starting a ConnectToNetworkTask, which
 * writes its result into this row's status text.
 */
package com.google.vr.wally.eva.wifi;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.support.v7.app.AppCompatActivity;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;

final class SavedWifiConnectListener implements OnClickListener {

  private final WifiInfoHolder holder;
  private final Camera camera;
  private final AppCompatActivity activity;
  private final String trimmedWifiName;

  SavedWifiConnectListener(
      WifiInfoHolder holder, Camera camera, AppCompatActivity activity, String trimmedWifiName) {
    this.holder = holder;
    this.camera = camera;
    this.activity = activity;
    this.trimmedWifiName = trimmedWifiName;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ConnectToNetworkTask connectToNetworkTask =
        new ConnectToNetworkTask(camera, activity, holder.connectionStatus, trimmedWifiName);
    // The task runs on the executor held by the shared BackgroundExecutorProvider rather than on
    // AsyncTask's default one, so the blocking camera call stays off the UI thread.
    connectToNetworkTask.executeOnExecutor(
        InstanceMap.get(BackgroundExecutorProvider.class).executor);
  }
}
