/*
 * Waits until the connected camera has reported its capabilities. It then finds the service that
 * the manifest registers for the Firebase instance-id event, starts it with that event, and polls
 * until the current token reaches the camera.
 */
package com.google.vr.wally.eva.firebase;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.vr.wally.eva.ConnectedCamera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new messaging token reaches the connected camera that supports Firebase messaging. */
@RunWith(RobolectricTestRunner.class)
public class FCMInstanceIDListenerServiceTest {
  @Test
  public void refreshedTokenIsSentToTheCamera() throws Exception {
    ConnectedCamera connected = new ConnectedCamera();
    try {
      ConnectedCamera.waitFor(() -> connected.camera.getCameraCapabilities() != null);
      // Firebase tells the app through the service that the manifest gives this action.
      Context app = RuntimeEnvironment.getApplication();
      Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
      // The service is resolved by its action, so the test follows the manifest entry rather than
      // a fixed class name.
      String service = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
      Robolectric.buildService(Class.forName(service).asSubclass(Service.class), event)
          .create().startCommand(0, 1);
      String token = FirebaseInstanceId.getInstance().getToken();
      // The token is read after the service has run, then polled on the camera side until it is
      // delivered.
      ConnectedCamera.waitFor(() -> token.equals(connected.device.messagingToken()));
    } finally {
      connected.stop();
    }
  }
}
