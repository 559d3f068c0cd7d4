/*
 * Shows the camera's configured Wi-Fi networks plus a trailing add-network row, and refreshes that
 * list when the camera's active network changes. The constructor subscribes to camera status on
 * the main thread. Whenever the active SSID differs from the last one seen, it records it and
 * starts a FetchWifiNetworksTask, which refills wifiNetworks and attaches this adapter to the
 * RecyclerView. Binding marks the row whose untrimmed SSID equals currentActiveSsid as connected
 * and the others as saved, and gives each kind its own click listener.
 */
package com.google.vr.wally.eva.wifi;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.wifi.WifiUtilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows the list of wifi networks configured on the camera.
 * It recognizes a special view type, WifiAddNetworkHolder, which is the row to add a new network.
 * {@see R.layout#saved_wifi_network_row}
 */
public final class WifiNetworkManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final CompositeDisposable cameraSubscriptions = new CompositeDisposable();
  public final Camera camera;
  /**
   * Read once here so the add-network listener can be built without asking the camera again.
   */
  private final CameraPairingApi$CameraId cameraId;
  public final AppCompatActivity activity;
  public final List<String> wifiNetworks;
  /**
   * Untrimmed SSID last reported as active. It is null until the first status arrives, and
   * String.equals(null) is false, so the first status always starts a fetch.
   */
  public String currentActiveSsid;

  public WifiNetworkManagerAdapter(Camera camera, AppCompatActivity activity) {
    this.camera = camera;
    this.cameraId = camera.getId();
    this.activity = activity;
    this.wifiNetworks = new ArrayList<>();

    this.cameraSubscriptions.add(
        camera
            .getCameraStatus()
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<CameraApi$CameraStatus>() {
                  @Override
                  public void accept(CameraApi$CameraStatus cameraStatus) {
                    // Only a change of active network starts a refetch; repeated statuses with the
                    // same SSID start no new task. Running on the main thread keeps this field on
                    // the same thread as binding.
                    if (!cameraStatus.getActiveWifiSsid().equals(currentActiveSsid)) {
                      currentActiveSsid = cameraStatus.getActiveWifiSsid();
                      new WifiNetworkManagerAdapter$FetchWifiNetworksTask(
                              WifiNetworkManagerAdapter.this)
                          .executeOnExecutor(
                              InstanceMap.get(BackgroundExecutorProvider.class).executor,
                              new Void[0]);
                    }
                  }
                }));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.saved_wifi_network_row, parent, false);
    // Both row kinds inflate the same layout; type 1, the last position, gets the add-network
    // holder.
    if (viewType == 0) {
      return new WifiInfoHolder(view);
    } else {
      return new WifiAddNetworkHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == 0) {
      String wifiNetwork = wifiNetworks.get(position);
      WifiInfoHolder infoHolder = (WifiInfoHolder) holder;
      // Quotes are trimmed only for display; the check below compares the untrimmed string with
      // currentActiveSsid.
      infoHolder.ssid.setText(WifiUtilities.trimQuotes(wifiNetwork));
      if (!wifiNetwork.equals(currentActiveSsid)) {
        infoHolder.connectionStatus.setText(R.string.camera_wifi_saved);
        infoHolder.view.setOnClickListener(
            new SavedWifiClickListener(infoHolder, wifiNetwork, camera, position, this, activity));
        return;
      }
      infoHolder.connectionStatus.setText(R.string.camera_wifi_connected);
      infoHolder.view.setOnClickListener(
          new ConnectedWifiClickListener(infoHolder, wifiNetwork, camera, position, this));
    } else {
      WifiAddNetworkHolder addNetworkHolder = (WifiAddNetworkHolder) holder;
      addNetworkHolder.ssid.setText(
          addNetworkHolder.view.getContext().getString(R.string.camera_wifi_add_network));
      addNetworkHolder.connectionStatus.setVisibility(View.GONE);
      addNetworkHolder.networkIcon.setImageDrawable(addNetworkHolder.addIcon);
      addNetworkHolder.view.setOnClickListener(
          new WifiAddNetworkHolderClickListener(activity, cameraId));
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The add row is always last: with two networks the count is 3, positions 0 and 1 are type 0
    // and position 2 is type 1. With no networks, position 0 is the add row.
    if (position == getItemCount() - 1) {
      return 1;
    } else {
      return 0;
    }
  }

  @Override
  public int getItemCount() {
    // The extra slot is the add-network row, so the count is never below 1.
    return wifiNetworks.size() + 1;
  }
}
