/*
 * Asks the camera to turn on its hotspot and sends a channel preference chosen for this phone. The
 * phone's 5 GHz flags come from InternetConnectionPolicy.shouldUse5GhzWifi. The preferred channel
 * is taken from the phone's current infrastructure connection and then adjusted for the phone's
 * band support. Everything goes to the camera as a single configuration request through the
 * camera's API client.
 */
package com.google.vr.wally.eva.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.google.common.primitives.Ints;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.common.wifi.WifiUtilities;

import java.io.IOException;

/** Enables the camera's hotspot */
public final class HotspotHelper {

  private final Context context;

  private final Camera camera;

  public HotspotHelper(Context context, Camera camera) {
    this.context = context;
    this.camera = camera;
  }

  /**
   * Asks the camera to enable its hotspot, with a channel preference suited to this phone.
   */
  public void enableHotspot() throws CameraApiClient$DaydreamCameraException, IOException {
    CameraApiClient apiClient = camera.getApiClient();

    boolean clientSupports5Ghz = InternetConnectionPolicy.shouldUse5GhzWifi(context);

    boolean clientPrefers5Ghz = InternetConnectionPolicy.shouldUse5GhzWifi(context);

    // The value stays 0 on API levels below 21, and also when no usable channel is found.
    int preferredChannel = 0;
    if (Build.VERSION.SDK_INT >= 21) {
      WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

      // This looks up the shared WifiDirectClientManager, so it must be registered in InstanceMap
      // before this method is called.
      boolean is5GHzBandSupported =
          InstanceMap.get(WifiDirectClientManager.class).is5GHzBandSupported();
      preferredChannel = WifiUtilities.getInfraConnectionChannel(wifiManager);
      // When the phone supports 5 GHz, a current channel found in the common 5 GHz list is kept.
      // Any other value, including a 2.4 GHz channel, is replaced.
      if (is5GHzBandSupported) {
        // Do we recognize the channel?
        if (!Ints.contains(WifiUtilities.common5GHzOperatingChannels, preferredChannel)) {
          // Pick one of the common 5ghz channels deterministically for this device.
          preferredChannel =
              WifiUtilities.deterministicallyFromList(
                  WifiUtilities.common5GHzOperatingChannels, context);
        }
      } else if (!is5GHzBandSupported && WifiUtilities.isValid24GhzChannel(preferredChannel)) {
        // keep the existing channel.
      } else {
        // This covers a phone without 5 GHz support whose current channel is not a valid 2.4 GHz
        // channel.
        preferredChannel = 0;
      }
    }

    CameraApi$CameraApiRequest.ConfigurationRequest.WifiHotspotConfiguration hotspotConfig =
        CameraApi$CameraApiRequest.ConfigurationRequest.WifiHotspotConfiguration.newBuilder()
            .setEnableHotspot(true)
            .setChannelPreference(
                CameraApi$CameraApiRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference.newBuilder()
                    .setClientSupports5Ghz(clientSupports5Ghz)
                    .setClientPrefers5Ghz(clientPrefers5Ghz)
                    .setClientPreferredChannel(preferredChannel))
            .build();

    // Any failure comes back as a DaydreamCameraException or IOException. Callers catch and log
    // it.
    apiClient.doConfigurationRequest(
        CameraApi$CameraApiRequest.ConfigurationRequest.newBuilder().setWifiHotspotConfiguration(hotspotConfig).build());
  }
}
