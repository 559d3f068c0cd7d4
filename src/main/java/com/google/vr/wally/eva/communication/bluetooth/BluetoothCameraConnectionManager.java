package com.google.vr.wally.eva.communication.bluetooth;

import android.content.Context;

import com.google.vr180.CameraPairingApi.CameraId;
import com.google.vr180.common.logging.Log;
import com.polidea.rxandroidble2.RxBleAdapterStateObservable;
import com.polidea.rxandroidble2.RxBleDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Maintains a cache of BluetoothCameraConnections, indexed by their CameraId. */
public class BluetoothCameraConnectionManager {
  /**
   * Only connections with a non-null camera id are stored here. Closing or disconnecting a
   * connection removes its entry.
   */
  public final ConcurrentMap<CameraId, BluetoothCameraConnection> connectionCache =
      new ConcurrentHashMap<>();

  public BluetoothCameraConnectionManager(Context context) {

    if (context != null) {
      // When the adapter becomes unusable, every cached connection is closed. With a null context,
      // no adapter state is watched.
      new RxBleAdapterStateObservable(context)
          .filter(
              state -> {
                return !state.isUsable();
              })
          .subscribe(state -> closeAllCachedConnections(new Throwable("Bluetooth is off.")));
    }
  }

  public synchronized BluetoothCameraConnection getCachedConnection(CameraId cameraId) {

    if (cameraId == null) {
      return null;
    }

    return connectionCache.get(cameraId);
  }

  /**
   * Connects to bluetooth device if not already connected.
   *
   * @throws IOException if the connection cannot be established
   * @return the cached connection if it is connected, otherwise a newly established one
   */
  public synchronized BluetoothCameraConnection connectToDevice(
      RxBleDevice device, CameraId cameraId) throws IOException {
    // Use existing connection if cached.
    BluetoothCameraConnection connection = null;
    // A null camera id never uses the cache, so a new connection is always made.
    if (cameraId != null) {
      connection = connectionCache.get(cameraId); // Could be null.
    }

    if (connection != null) {
      Log.d(
          "BluetoothCameraConnectionManager",
          "Paired device found in connection cache " + device.getMacAddress());
      // If the connection is open, return it.
      if (connection.getState() == BluetoothCameraConnection.State.CONNECTED) {
        return connection;
      } else {
        // Otherwise, kick off a cleanup and we will create a new connection.
        connection.onDisconnect(new Throwable("disconnected camera found in cache"));
      }
    }

    // Create the connection, but it may not be connected.
    connection = new BluetoothCameraConnection(device, cameraId, this);
    // Throws an IOException on failure, and then nothing is cached.
    connection.establishConnection();

    // Once the connection exists, we know it's connected, so cache it (if possible).
    if (cameraId != null) {
      connectionCache.put(cameraId, connection);
    }
    return connection;
  }

  public synchronized void closeAllCachedConnections(Throwable throwable) {

    // Iterates over a snapshot, because close() removes each connection from the cache while the
    // loop runs.
    List<BluetoothCameraConnection> connectionList = new ArrayList<>(connectionCache.values());
    for (BluetoothCameraConnection connection : connectionList) {
      connection.close(throwable);
    }
  }

  void putConnection(BluetoothCameraConnection bluetoothCameraConnection) {
    // Connections without a camera id are ignored.
    if (bluetoothCameraConnection.getCameraId() != null) {
      connectionCache.put(bluetoothCameraConnection.getCameraId(), bluetoothCameraConnection);
    }
  }
}
