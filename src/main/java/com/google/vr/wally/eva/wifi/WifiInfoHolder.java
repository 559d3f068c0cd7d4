/*
 * Holds the views of one network row and the static actions its dialog listeners call. Forgetting
 * a network starts a background task that sends the camera a configuration request naming the SSID
 * to remove. It then removes the row from the adapter's list and notifies the adapter, without
 * waiting for the camera to answer. The two cancel helpers just cancel the dialog they are given.
 */
package com.google.vr.wally.eva.wifi;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$CameraApiRequest.ConfigurationRequest;
import com.google.vr180.CameraApi$CameraApiRequest.ConfigurationRequest.WifiNetworkConfiguration;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

public final class WifiInfoHolder extends RecyclerView.ViewHolder {
  public final TextView ssid;
  public final TextView connectionStatus;
  public final View view;

  public WifiInfoHolder(View itemView) {
    super(itemView);
    // The row layout must contain ssid and connection_status views; otherwise findViewById yields
    // null and later setText calls fail.
    ssid = itemView.findViewById(R.id.ssid);
    connectionStatus = itemView.findViewById(R.id.connection_status);
    view = itemView;
  }

  static void onForgetNetwork(final Camera camera, final String ssid,
      final int position, final WifiNetworkManagerAdapter adapter) {
    ForgetNetworkTask forgetNetworkTask = new ForgetNetworkTask(camera, ssid);
    forgetNetworkTask.executeOnExecutor(
        InstanceMap.get(BackgroundExecutorProvider.class).executor);
    adapter.wifiNetworks.remove(position);
    // The row disappears at once, whatever the camera request later returns. Example: removing
    // position 2 from five networks leaves four. The adapter reports one item removed at 2, then a
    // change from 2 across four items, so RecyclerView rebinds the rows that shifted up.
    adapter.notifyItemRangeRemoved(position, 1);
    // Adapter.notifyItemRangeChanged(position, numItems, payload).
    adapter.notifyItemRangeChanged(position, adapter.wifiNetworks.size(), null);
  }

  // Blocking Task to forget a network
  private static final class ForgetNetworkTask
      extends AsyncTask<String, Integer, Void> {
    private final Camera camera;
    private final String ssid;

    public ForgetNetworkTask(Camera camera, String ssid) {
      this.camera = camera;
      this.ssid = ssid;
    }

    @Override
    protected Void doInBackground(String... params) {
      try {
        CameraApiClient apiClient = camera.getApiClient();
        // The request carries only a list of SSIDs to remove, which here holds just this one.
        WifiNetworkConfiguration config =
            WifiNetworkConfiguration.newBuilder().addRemoveNetworkSsids(ssid).build();
        apiClient.doConfigurationRequest(
            ConfigurationRequest.newBuilder().setWifiNetworkConfiguration(config).build());
      } catch (CameraApiClient$DaydreamCameraException | IOException e) {
        // If forgetting a network fails check the logs for the error.
        Log.e("WifiInfoHolder", "Error removing wifi network");
        cancel(true);
      }
      return null;
    }
  }

  static final void cancelConnectedWifiDialog(DialogInterface dialog) {
    dialog.cancel();
  }

  static final void cancelSavedWifiDialog(DialogInterface dialog) {
    dialog.cancel();
  }
}
