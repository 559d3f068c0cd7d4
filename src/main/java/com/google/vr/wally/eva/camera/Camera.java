package com.google.vr.wally.eva.camera;

import com.google.common.base.Optional;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraPairingApi$CameraId;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

/** Represents an individual Eva camera. */
public interface Camera {

  /** An interface for a factory that creates Cameras. */
  interface Factory {
    /**
     * Creates the Camera for a paired camera ID, bound to the manager that owns it.
     */
    Camera create(CameraPairingApi$CameraId cameraId, CameraManager cameraManager);
  }

  /** The ID of this camera. */
  CameraPairingApi$CameraId getId();
  /** Name of the camera. */
  String getName();

  /** Gets an Observable of the name of this Camera. */
  Observable<String> getNameObservable();

  /** Sets the name of the camera. */
  void setName(String cameraName);

  /** Starts refreshing the camera status. */
  void startRefreshStatus();

  /** Triggers a CameraStatus refresh. */
  void refreshStatus();

  /** Returns a Flowable that provides CameraStatus objects. */
  Flowable<CameraApi$CameraStatus> getCameraStatus();

  /** Returns the cached camera status. May return null. */
  CameraApi$CameraStatus getCachedCameraStatus();

  /** Returns a Flowable that emits WiFi connection state changes. */
  Flowable<Camera$WifiConnectionState> getWifiConnectionState();

  /**
   * Returns a Flowable that emits Bluetooth connection state changes, including INVALID_KEY.
   */
  Flowable<Camera$BluetoothConnectionState> getBluetoothConnectionState();

  /**
   * Returns the manager for this camera's WiFi connection.
   */
  WifiConnectionManager getWifiConnectionManager();

  /** Returns the capabilities of the camera. May return null. */
  CameraApi$CameraCapabilities getCameraCapabilities();

  /** Returns details of the camera required for generating a sv3dbox. */
  CameraApi$CameraApiResponse.Sv3DBoxResponse getCameraSv3DBox();

  CameraMediaClient getMediaClient();

  CameraApiClient getApiClient();

  /**
   * Returns the media list cache. Its latest list can be null, and callers such as the analytics
   * reporter check for that.
   */
  CameraMediaListCache getMediaCache();

  /**
   * Returns the update manager for this camera.
   */
  CameraUpdateManager getUpdateManager();

  /** A provider that reports the skew between the local clock and that of the camera. */
  ClockSkewProvider getClockSkewProvider();

  /** Returns a byte[] containing the key shared with the camera. */
  byte[] getSharedKey();

  /** Returns a flag indicating if we currently have connection via Wifi. */
  boolean hasWifiConnection();

  /** Returns an endpoint that can be used to reach the WiFi API of this camera, if any. */
  Optional<CameraApiEndpoint> getWifiApiEndpoint();

  /** Returns a flag indicating if we currently have any connection to this camera. */
  boolean isConnected();

  /** Attempts to reuse an existing connection to this camera. */
  Completable tryReuseExistingConnection();

  /** Closes the camera connection. */
  void close();
}
