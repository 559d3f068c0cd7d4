/*
 * Fetches the camera's Wi-Fi network status off the UI thread and fills the adapter's list with
 * the configured SSIDs. onPreExecute shows the loading spinner, and doInBackground queries the
 * camera API client. AsyncTask then runs onCancelled or onPostExecute on the UI thread, and either
 * one hides the spinner again. On success the list is replaced and the RecyclerView is wired to
 * the adapter.
 */
package com.google.vr.wally.eva.wifi;

import android.os.AsyncTask;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr180.CameraApi$WifiNetworkStatus;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

/** Loads the networks configured on the camera and shows them in the list. */
final class WifiNetworkManagerAdapter$FetchWifiNetworksTask
    extends AsyncTask<Void, Void, CameraApi$WifiNetworkStatus> {
  private static final String TAG = "WifiNetworkManagerAdapter";

  /**
   * Assigned in onPreExecute, which AsyncTask runs before either completion callback reads it.
   */
  private ProgressBar loadingSpinner;
  private final WifiNetworkManagerAdapter adapter;

  WifiNetworkManagerAdapter$FetchWifiNetworksTask(WifiNetworkManagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    loadingSpinner = adapter.activity.findViewById(R.id.loading_spinner);
    loadingSpinner.setVisibility(View.VISIBLE);
  }

  @Override
  protected CameraApi$WifiNetworkStatus doInBackground(Void... voids) {
    try {
      return adapter.camera.getApiClient().getWifiNetworkStatus();
    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
      Log.e(TAG, "Error fetching wifi networks");
      // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so the null returned
      // below never reaches onPostExecute, which dereferences its argument.
      cancel(true);
      return null;
    }
  }

  @Override
  protected void onCancelled(CameraApi$WifiNetworkStatus networkStatus) {
    loadingSpinner.setVisibility(View.GONE);
  }

  @Override
  protected void onPostExecute(CameraApi$WifiNetworkStatus networkStatus) {
    // Clearing first means networks removed on the camera disappear and a repeated fetch doesn't
    // duplicate entries.
    adapter.wifiNetworks.clear();
    for (String ssid : networkStatus.getConfiguredNetworkSsidsList()) {
      adapter.wifiNetworks.add(ssid);
    }

    RecyclerView savedNetworksRecyclerView = adapter.activity.findViewById(R.id.wifi_network_list);
    savedNetworksRecyclerView.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(adapter.activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    savedNetworksRecyclerView.addItemDecoration(
        new DividerItemDecoration(
            savedNetworksRecyclerView.getContext(), linearLayoutManager.getOrientation()));
    savedNetworksRecyclerView.setLayoutManager(linearLayoutManager);
    // The adapter is attached only after wifiNetworks is refilled, so its first layout already
    // counts the fetched networks plus the add row.
    savedNetworksRecyclerView.setAdapter(adapter);
    loadingSpinner.setVisibility(View.GONE);
  }
}
