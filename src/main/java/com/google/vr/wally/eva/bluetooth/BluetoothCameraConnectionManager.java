package com.google.vr.wally.eva.bluetooth;

import android.content.Context;

import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCameraPairing$CameraId;
import com.polidea.rxandroidble.RxBleAdapterStateObservable;
import com.polidea.rxandroidble.RxBleDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Manages and caches Bluetooth connections to the cameras.
 */
public class BluetoothCameraConnectionManager {

  /** A map from camera ID to the corresponding Bluetooth connection. */
  public final ConcurrentMap<DaydreamCameraPairing$CameraId, BluetoothCameraConnection> connectionCache =
      new ConcurrentHashMap<>();

  /**
   * Creates a new BluetoothCameraConnectionManager. This manager caches Bluetooth connections for
   * cameras, so multiple clients can share the same underlying connection. All cached connections
   * are closed when the Bluetooth adapter becomes unusable.
   */
  public BluetoothCameraConnectionManager(Context context) {
    // Without a context, nothing watches the adapter state, so cached connections are never closed
    // when Bluetooth turns off.
    if (context != null) {
      new RxBleAdapterStateObservable(context)
          .filter(state -> !state.isUsable)
          .subscribe(state -> closeAllCachedConnections(new Throwable("Bluetooth is off.")));
    }
  }

  /**
   * Only reads the cache. Returns null for a null ID and never creates a connection.
   */
  public synchronized BluetoothCameraConnection getCachedConnection(
      DaydreamCameraPairing$CameraId pairedId) {
    if (pairedId == null) {
      return null;
    }
    return connectionCache.get(pairedId);
  }

  /**
   * Returns the cached connection to the camera if it is still connected. Otherwise establishes a
   * new connection and caches it when the camera ID is known.
   */
  public synchronized BluetoothCameraConnection getConnection(
      RxBleDevice bleDevice, DaydreamCameraPairing$CameraId pairedId)
      throws IOException {

    BluetoothCameraConnection connection = null;
    if (pairedId != null) {
      connection = connectionCache.get(pairedId);
    }
    if (connection != null) {
      // If there is a cached connection and it is still alive, return this connection.
      Log.d("BluetoothCameraConnectionManager", "Paired device found in connection cache "
          + bleDevice.getMacAddress());
      // A cached entry is reused only while it is CONNECTED. Otherwise it is reported disconnected
      // and replaced below.
      if (connection.getState() == BluetoothCameraConnection$State.CONNECTED) {
        return connection;
      }

      // The cached connection is no longer connected, so report it as disconnected.
      connection.onDisconnect(new Throwable("disconnected camera found in cache"));
    }

    // Connections made without a camera ID are returned but never cached, so every such call
    // creates a new connection.
    connection = new BluetoothCameraConnection(bleDevice, pairedId, this);
    connection.establishConnection();
    if (pairedId != null) {
      connectionCache.put(pairedId, connection);
    }
    return connection;
  }

  /**
   * A connection without a camera ID is ignored. Any existing entry for the same ID is replaced.
   */
  void putConnection(BluetoothCameraConnection connection) {
    if (connection.getCameraId() != null) {
      connectionCache.put(connection.getCameraId(), connection);
    }
  }

  /** Closes all cached connections. */
  public synchronized void closeAllCachedConnections(Throwable reason) {
    // Iterate over a copy of the cached connections.
    List<BluetoothCameraConnection> connections = new ArrayList<>(connectionCache.values());

    // Every connection is closed with the same reason. No entries are removed from the map here.
    for (BluetoothCameraConnection connection : connections) {
      connection.close(reason);
    }
  }
}
