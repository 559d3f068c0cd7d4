/*
 * A connection policy that claims no demand type. It keeps the camera's hotspot on by asking for
 * it whenever a status lacks hotspot access point info.
 */
package com.google.vr.wally.eva.wifi;

import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr.wally.eva.remotecamera.HttpChecker;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

/** Default connection policy. */
public final class DefaultConnectionPolicy implements WifiConnectionPolicy {
  private final HotspotHelper hotspotHelper;

  public DefaultConnectionPolicy(HotspotHelper hotspotHelper) {
    this.hotspotHelper = hotspotHelper;
  }

  @Override
  public boolean satisfiesDemand(WifiConnectionManagerImpl$DemandType type) {
    // This always returns false, so the policy never matches any demand type.
    return false;
  }

  @Override
  public boolean isConnectedUnderPolicy(HttpConnectionInfo httpConnectionInfo) {
    return HttpChecker.isConnected(httpConnectionInfo, 3L);
  }

  @Override
  public void onCameraStatusChange(CameraApi$CameraStatus status) {
    // The status is taken to lack hotspot info while the hotspot is off, so each such status
    // triggers one enable request.
    if (!status.hasHotspotAccessPointInfo()) {
      try {
        Log.d("DefaultConnectionPolicy", "Enabling camera hotspot");
        hotspotHelper.enableHotspot();
      } catch (CameraApiClient$DaydreamCameraException | IOException e) {
        // Failures are only logged. The next status without hotspot info retries the request.
        Log.e("DefaultConnectionPolicy", "Unable to enable camera hotspot.", e);
      }
    }
  }

  @Override
  public void deactivate() {}
}
