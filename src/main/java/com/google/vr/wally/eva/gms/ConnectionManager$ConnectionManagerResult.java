/*
 * Receives the outcome of a connection attempt and routes it to a CameraTypeHelper.
 */
package com.google.vr.wally.eva.gms;

import com.google.vr.wally.eva.pairing.CameraTypeHelper;

/** Result callbacks for loading people owners from the GoogleApiClient. */
public class ConnectionManager$ConnectionManagerResult {
  public final CameraTypeHelper cameraTypeHelper;

  public ConnectionManager$ConnectionManagerResult(final CameraTypeHelper cameraTypeHelper) {
    this.cameraTypeHelper = cameraTypeHelper;
  }

  /**
   * True triggers loading owners; false reports a failure message to the helper's listener
   * instead.
   */
  public void onResult(final boolean connected) {
    if (connected) {
      cameraTypeHelper.loadOwners();
    } else {
      cameraTypeHelper.listener
          .onFailure("Error connecting to the People Api");
    }
  }
}
