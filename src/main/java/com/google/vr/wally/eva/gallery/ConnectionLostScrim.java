/*
 * Shows or hides a scrim view from each Bluetooth connection state passed to accept as an RxJava
 * Consumer: visible while disconnected or connecting, gone otherwise.
 */
package com.google.vr.wally.eva.gallery;

import android.view.View;

import com.google.vr.wally.eva.camera.Camera$BluetoothConnectionState;

import io.reactivex.functions.Consumer;

/** Scrim used to indicate the user is not connected to the camera. */
public final class ConnectionLostScrim implements Consumer<Camera$BluetoothConnectionState> {

  private final View connectionLostScrim;

  public ConnectionLostScrim(View connectionLostScrim) {
    this.connectionLostScrim = connectionLostScrim;
  }

  @Override
  public void accept(Camera$BluetoothConnectionState bluetoothConnectionState) throws Exception {
    // Any other state, including null, fails both checks and hides the scrim.
    if (bluetoothConnectionState == Camera$BluetoothConnectionState.DISCONNECTED
            || bluetoothConnectionState == Camera$BluetoothConnectionState.CONNECTING) {
      this.connectionLostScrim.setVisibility(View.VISIBLE);
    } else {
      this.connectionLostScrim.setVisibility(View.GONE);
    }
  }
}
