package com.google.vr.wally.eva.gms;

import com.google.vr.wally.eva.pairing.CameraTypeHelper;

/** Result callbacks for loading people owners from the GoogleApiClient. */
public class ConnectionManager$ConnectionManagerResult {
  public final CameraTypeHelper cameraTypeHelper;

  public ConnectionManager$ConnectionManagerResult(final CameraTypeHelper cameraTypeHelper) {
    this.cameraTypeHelper = cameraTypeHelper;
  }

  /**
   * Any outcome other than connected, whether failure or suspension, is reported to the helper's
   * listener with a fixed message, and no owners are loaded.
   */
  public void onResult(final boolean connected) {
    if (connected) {
      cameraTypeHelper.loadOwners();
    } else {
      cameraTypeHelper.listener$9HHMUR9FCTNMUPRCCKNNCSHFETGMOR3P5TINCO9FCTMN6BQGCLNN0R3585O6IGRFDPQ74RRCDHIN492GCLNN0R3585O6IGRFDPQ74RRCDHIN4J39EDQ6ARJ5E8TG____0
          .onFailure$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TJMQSPFA1IMUS3CCL0N0QA3DTN78SJFDHM6ASH4A1IMUS3CCL0N0QA3DTN78SJFDHM6ASICD5PN8PBECLP28HBIE9NN4L3PE1IJMJ3AC5R62BRCC5N6EBQJEHP6IRJ77CKLC___0$514KOQJ1EPGIUR31DPJIUKRKE9KMSPPR55B0____0("Error connecting to the People Api");
    }
  }
}
