/*
 * Connects a ConnectedCamera, clicks the feedback menu item in its main activity, and waits for a
 * started activity with the help action. That intent must carry three FileTeleporter attachments
 * in a fixed order: phone logs, camera status, then camera logs. The status attachment must parse
 * back to the camera's battery status, and the camera log must record the STATUS request.
 */
package com.google.vr.wally.eva.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.android.gms.feedback.FileTeleporter;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.ConnectedCamera;
import com.google.vr180.CameraApi$CameraStatus;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help & feedback sends the help intent with the phone's and the camera's logs attached. */
@RunWith(RobolectricTestRunner.class)
public class HelpLauncherTest {
  private ConnectedCamera connected;

  @Before
  public void connect() throws Exception {
    connected = new ConnectedCamera();
  }

  @After
  public void stop() {
    connected.stop();
  }

  @Test
  public void sendsHelpIntentWithThreeLogs() throws Exception {
    assertTrue(shadowOf(connected.main).clickMenuItem(R.id.action_feedback));
    // A one-element array lets the lambda below store the found intent for use after the wait.
    Intent[] help = new Intent[1];
    ConnectedCamera.waitFor(() -> {
      // Drains started activities until the help intent appears, skipping any others started
      // before it; waitFor reruns the lambda while the queue is still empty.
      for (Intent next; help[0] == null && (next = shadowOf(connected.main).getNextStartedActivity()) != null; ) {
        help[0] = "com.google.android.gms.googlehelp.HELP".equals(next.getAction()) ? next : null;
      }
      return help[0] != null;
    });
    List<FileTeleporter> files = help[0].getParcelableArrayListExtra("EXTRA_FEEDBACK_FILES");
    List<String> names = new ArrayList<>();
    for (FileTeleporter file : files) {
      names.add(file.fileName);
    }
    assertEquals(List.of("phone_logs.txt", "camera_status.txt", "camera_logs.txt"), names);
    assertTrue(new String(files.get(0).data).contains(" 0 0 "));
    assertEquals(connected.device.status().getBatteryStatus(),
        CameraApi$CameraStatus.DEFAULT_INSTANCE.getParserForType().parseFrom(files.get(1).data).getBatteryStatus());
    assertTrue(new String(files.get(2).data).contains("I Camera: request STATUS"));
  }
}
