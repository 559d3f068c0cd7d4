/*
 * Joins the phone to the camera's hotspot in response to camera status changes. The first status
 * without hotspot info asks the camera to enable its hotspot. A later status that carries the SSID
 * and password makes the shared WifiClientManager request that network, with a
 * WifiConnectionListener to follow the result. Deactivating releases the network.
 */
package com.google.vr.wally.eva.wifi;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr.wally.eva.remotecamera.HttpChecker;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$WifiAccessPointInfo;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.wifi.WifiClientManager;

import java.io.IOException;

/** Connection policy that joins the phone to the camera's hotspot. */
public final class PhoneToCameraPolicy implements WifiConnectionPolicy {
  public final Camera camera;
  private final HotspotHelper hotspotHelper;
  /**
   * This is looked up when the policy is built, so WifiClientManager must already be in
   * InstanceMap at that point.
   */
  private final WifiClientManager wifiClientManager = InstanceMap.get(WifiClientManager.class);

  public PhoneToCameraPolicy(Camera camera, HotspotHelper hotspotHelper) {
    this.camera = camera;
    this.hotspotHelper = hotspotHelper;
  }

  @Override
  public synchronized void onCameraStatusChange(CameraApi$CameraStatus newStatus) {
    if (!newStatus.hasHotspotAccessPointInfo()) {
      try {
        Log.d("PhoneToCameraPolicy", "Enabling camera hotspot");
        hotspotHelper.enableHotspot();
      } catch (CameraApiClient$DaydreamCameraException | IOException e) {
        Log.e("PhoneToCameraPolicy", "Unable to enable camera hotspot.", e);
      }
      // Returns without joining. Joining waits for a later status that includes the hotspot info.
      return;
    }

    CameraApi$WifiAccessPointInfo accessPointInfo = newStatus.getHotspotAccessPointInfo();
    // Repeated statuses for the same SSID would otherwise tear down and re-request a network that
    // is already being joined.
    if (wifiClientManager.isBoundToNetwork(accessPointInfo.getSsid())) {
      Log.d("PhoneToCameraPolicy", "Already joining " + accessPointInfo.getSsid());
      return;
    }

    // The previous binding is dropped before the new request, so the phone holds at most one
    // requested network at a time.
    wifiClientManager.releaseNetwork(true);
    wifiClientManager.requestNetwork(
        accessPointInfo.getSsid(),
        accessPointInfo.getPassword(),
        new WifiConnectionListener(this, accessPointInfo.getSsid()));
  }

  @Override
  public void deactivate() {
    wifiClientManager.releaseNetwork(true);
  }

  @Override
  public boolean satisfiesDemand(WifiConnectionManagerImpl$DemandType type) {
    // Only PHONE_TO_CAMERA matches.
    return type == WifiConnectionManagerImpl$DemandType.PHONE_TO_CAMERA;
  }

  @Override
  public boolean isConnectedUnderPolicy(HttpConnectionInfo httpConnectionInfo) {
    return HttpChecker.isConnected(httpConnectionInfo, 3L);
  }
}
