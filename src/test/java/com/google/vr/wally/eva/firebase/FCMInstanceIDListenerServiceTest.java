package com.google.vr.wally.eva.firebase;

import android.content.Intent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.vr.wally.eva.ConnectedCamera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new messaging token reaches the connected camera that supports Firebase messaging. */
@RunWith(RobolectricTestRunner.class)
public class FCMInstanceIDListenerServiceTest {
  @Test
  public void refreshedTokenIsSentToTheCamera() throws Exception {
    ConnectedCamera connected = new ConnectedCamera();
    try {
      ConnectedCamera.waitFor(() -> connected.camera.getCameraCapabilities() != null);
      Robolectric.buildService(FCMInstanceIDListenerService.class,
              new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
          .create().startCommand(0, 1);
      String token = FirebaseInstanceId.getInstance().getToken();
      ConnectedCamera.waitFor(() -> token.equals(connected.device.messagingToken()));
    } finally {
      connected.stop();
    }
  }
}
