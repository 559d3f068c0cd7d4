/*
 * Rebuilds the viewfinder connection on every Wi-Fi state it receives, whatever the value: it
 * closes any open connection, then refreshes so a new one opens if the viewfinder is active.
 */
package com.google.vr.wally.eva.capture;

import com.google.vr.wally.eva.camera.Camera$WifiConnectionState;
import com.google.vr180.common.logging.Log;

import io.reactivex.functions.Consumer;

final class ViewfinderRestartConsumer implements Consumer<Camera$WifiConnectionState>  {

  private final ViewfinderManager manager;

  ViewfinderRestartConsumer(ViewfinderManager manager) {
    this.manager = manager;
  }

  @Override
  public final void accept(Camera$WifiConnectionState wifiConnectionState) {
    Log.d("ViewfinderManager", "restartViewfinderConnection");

    // The field must be cleared, because refresh only opens a connection while it is null.
    if (manager.viewfinderConnection != null) {
      manager.viewfinderConnection.close();
      manager.viewfinderConnection = null;
    }
    manager.refreshViewfinderConnection();
  };
}
