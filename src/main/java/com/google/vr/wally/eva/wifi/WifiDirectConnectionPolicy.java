/*
 * Keeps the phone on the camera's Wifi Direct group, driven by camera status updates. When a
 * status reports no hotspot, it asks the camera to enable one. When a status carries an owner MAC,
 * it starts a join through the WifiDirectClientManager state machine, unless a join to that
 * address is already in progress. Connection checks combine the cached status, the state machine,
 * the group owner's host name and an HTTP probe.
 */
package com.google.vr.wally.eva.wifi;

import android.net.wifi.p2p.WifiP2pConfig;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager;
import com.google.vr.wally.eva.remotecamera.HttpChecker;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$WifiAccessPointInfo;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.wifi.StateMachine$EventCallback;
import com.google.vr180.common.wifi.WifiNetworkManager$VpnConnectedException;
import com.google.vr180.common.wifi.WifiNetworkManager$WifiDirectNotSupportedException;
import com.google.vr180.common.wifi.WifiNetworkManager$WifiDisabledException;

import java.io.IOException;

/**
 * Connection policy that joins the camera's Wifi Direct group, or asks the camera to enable its
 * hotspot when it reports no hotspot access point.
 */
public final class WifiDirectConnectionPolicy implements WifiConnectionPolicy {
  private final WifiDirectClientManager wifiDirectManager;
  private final HotspotHelper hotspotHelper;
  /** Camera associated with this policy */
  public final Camera camera;

  @Override
  public final boolean isConnectedUnderPolicy(final HttpConnectionInfo httpConnectionInfo) {
    if (this.camera.getCachedCameraStatus() != null
        && this.camera.getCachedCameraStatus().hasHotspotAccessPointInfo()) {
      String groupOwnerAddress;
      // Returns false before reading any group-owner data unless the state machine reports
      // connected.
      if (!this.wifiDirectManager.stateMachine.getState().isConnected()) {
        return false;
      }
      WifiDirectClientManager wifiDirectClientManager = this.wifiDirectManager;
      // Any missing level of the state data leaves the owner address null rather than throwing.
      if (wifiDirectClientManager.stateMachine.getData() == null ||
          wifiDirectClientManager.stateMachine.getData().wifiP2pInfo == null ||
          wifiDirectClientManager.stateMachine.getData().wifiP2pInfo.groupOwnerAddress == null ) {
        groupOwnerAddress = null;
      } else {
        groupOwnerAddress =
            wifiDirectClientManager.stateMachine.getData().wifiP2pInfo.groupOwnerAddress.getHostName();
      }
      // A null owner address never equals the host name, so a missing group owner gives false.
      if (!httpConnectionInfo.hostName.equals(groupOwnerAddress)) {
        return false;
      }
      // The HTTP probe through HttpChecker runs only after every local check has passed.
      return HttpChecker.isConnected(httpConnectionInfo, 10L);

    } else {
      return false;
    }
  }

  @Override
  public final void onCameraStatusChange(final CameraApi$CameraStatus cameraStatus) {
    if (!cameraStatus.hasHotspotAccessPointInfo()) {
      // Camera reports no hotspot, so drop Wifi Direct and ask it to enable one.
      try {
        // The Wifi Direct link is dropped before the hotspot request. Either exception is logged
        // and the method returns without retrying.
        this.wifiDirectManager.releaseNetwork();
        this.hotspotHelper.enableHotspot();
        return;
      } catch (CameraApiClient$DaydreamCameraException e) {
        Log.e("WifiDirectConnectionPolicy", "Unable to enable camera hotspot.", e);
        return;
      } catch (IOException e) {
        Log.e("WifiDirectConnectionPolicy", "Unable to enable camera hotspot.", e);
        return;
      }
    }
    CameraApi$WifiAccessPointInfo accessPointInfo = cameraStatus.getHotspotAccessPointInfo();
    // Without an owner MAC there is no group to join, so the status is ignored.
    if (accessPointInfo.hasOwnerMacAddress()) {
      String ownerMacAddress;
      WifiDirectClientManager wifiDirectService = this.wifiDirectManager;
      ownerMacAddress = accessPointInfo.getOwnerMacAddress();
      boolean matches = false;
      // A join counts as in progress only if the state machine is busy and its config's device
      // address equals the reported MAC. Repeated identical statuses therefore don't restart a
      // pending join, while any other case releases the current network and starts a fresh one.
      if (wifiDirectService.stateMachine.getState().isBusy()) {
        String ownerAddress = ownerMacAddress;
        if (wifiDirectService.getP2pConfig() != null) {
          matches = ownerAddress.equals(
              wifiDirectService.stateMachine.getData().wifiP2pConfig.deviceAddress);
        }
      }
      if (matches) {
        Log.d("WifiDirectConnectionPolicy", "Already joining wifi-direct group.");
      } else {
        Log.d("WifiDirectConnectionPolicy", "Joining with wifi-direct");
        this.wifiDirectManager.releaseNetwork();
        WifiDirectClientManager clientManager = this.wifiDirectManager;
        WifiDirectConnectionListener listener = new WifiDirectConnectionListener(this);
        Log.i("WifiDirectClientManager", "joinNetwork");
        // Each failed precondition is reported through onError to the listener and ends the join
        // before any event reaches the state machine. The previous network has already been
        // released by then.
        if (!clientManager.supported) {
          Log.w("WifiDirectClientManager", "Wifi Direct not supported");
          clientManager.onError(new WifiNetworkManager$WifiDirectNotSupportedException(), listener);
          return;
        }
        if (!clientManager.wifiManager.isWifiEnabled()) {
          Log.w("WifiDirectClientManager", "Wifi is not enabled");
          clientManager.onError(new WifiNetworkManager$WifiDisabledException(), listener);
          return;
        }
        if (clientManager.isVpnConnected()) {
          Log.e("WifiDirectClientManager", "VPN detected, connection failed");
          clientManager.onError(new WifiNetworkManager$VpnConnectedException(), listener);
          return;
        }
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = accessPointInfo.getOwnerMacAddress();
        // Push-button WPS setup.
        config.wps.setup = 0;
        // The START event carries the config in WifiDirectData, and its callback pairs the manager
        // with a listener that holds this policy, so join results come back here.
        clientManager.stateMachine.handleEvent(WifiDirectClientManager.Event.START,
            new StateMachine$EventCallback(clientManager, listener), null, true,
            new WifiDirectClientManager.WifiDirectData(config, null));
      }
    }
  }

  @Override
  public final void deactivate() {
    // Deactivation releases only the Wifi Direct network; the camera hotspot is left untouched.
    this.wifiDirectManager.releaseNetwork();
  }


  @Override
  public final boolean satisfiesDemand(final WifiConnectionManagerImpl$DemandType demandType) {
    // Returns true for every demand type, including NOOP, so demand type never rules this policy
    // out.
    return true;
  }

  public WifiDirectConnectionPolicy(final Camera camera, final HotspotHelper hotspotHelper) {
    // The client manager is looked up by class in InstanceMap instead of being passed in, unlike
    // the camera and hotspot helper.
    this.wifiDirectManager = InstanceMap.get(WifiDirectClientManager.class);
    this.camera = camera;
    this.hotspotHelper = hotspotHelper;
  }
}
