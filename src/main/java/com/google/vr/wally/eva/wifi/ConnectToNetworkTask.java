/*
 * Asks the camera, on a background thread, to join the named WiFi network by sending it an access
 * point record that holds only the SSID. If the request returns without throwing, the UI thread
 * marks the row's status text as connected and closes the activity.
 */
package com.google.vr.wally.eva.wifi;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr180.CameraApi$WifiAccessPointInfo;

import java.io.IOException;

// Blocking Task to connect to a network.
  final class ConnectToNetworkTask
      extends AsyncTask<String, Integer, Void> {
    private final Camera camera;
    private final AppCompatActivity activity;
    private final TextView connectionStatus;
    private final String wifiName;

    public ConnectToNetworkTask(Camera camera, AppCompatActivity activity,
        TextView connectionStatus, String wifiName) {
      this.camera = camera;
      this.activity = activity;
      this.connectionStatus = connectionStatus;
      this.wifiName = wifiName;
    }

    @Override
    protected Void doInBackground(String... params) {
      return connectToNetwork();
    }

    private Void connectToNetwork() {
      try {
        CameraApi$WifiAccessPointInfo wifiAccess = CameraApi$WifiAccessPointInfo.newBuilder()
            .setSsid(wifiName).build();
        camera.getApiClient().doWifiConnectRequest(wifiAccess);
      } catch (CameraApiClient$DaydreamCameraException | IOException e) {
        // Cancelling stops AsyncTask from calling onPostExecute, so a failed request leaves the
        // status text and the activity as they were.
        cancel(true);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      connectionStatus.setText(R.string.camera_wifi_connected);
      activity.finish();
    }
  }
