/*
 * Drives MainActivity's firmware-update card against a StandInCamera the app already knows as
 * paired. The camera offers a version; the app downloads it and pushes it to the camera, and the
 * card then asks for approval or, when the last firmware check is old, for Wi-Fi. The camera works
 * on real threads while the app polls it on a timer, so the helpers sleep and advance the main
 * looper by the same 50 ms steps. The camera is configured before each test builds its own
 * activity, and it is stopped after every test.
 */
package com.google.vr.wally.eva.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.ConnectedCamera;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.Phone;
import com.google.vr.wally.eva.wifi.CameraWifiSetupActivity;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInCamera;

/** The camera's firmware update from the main screen's update card, with a camera paired before. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
  private StandInCamera camera;
  private MainActivity activity;

  @Before
  public void pairedCamera() throws Exception {
    // The camera is ready before any activity is built, so the app finds it at launch.
    camera = ConnectedCamera.pairedBefore();
  }

  @After
  public void stopCamera() {
    camera.stop();
  }

  /** Lets the app run; the main looper's clock moves with the real one. */
  private void run(long millis) throws InterruptedException {
    // Each 50 ms of real sleep is matched by 50 ms of looper time, so the app's timers keep pace
    // with the camera's threads; run(1000) makes 20 such steps.
    for (long t = 0; t < millis; t += 50) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  private void waitFor(BooleanSupplier done) throws InterruptedException {
    // The app asks for the camera's status every 15 s of real time.
    for (int i = 0; i < 3600 && !done.getAsBoolean(); i++) {
      run(50);
    }
    // A final check, so that a timeout fails the test rather than letting it carry on.
    assertTrue(done.getAsBoolean());
  }

  private boolean shown(int id) {
    View view = activity.findViewById(id);
    // The id may be missing from the current layout; isShown also requires every ancestor to be
    // visible.
    return view != null && view.isShown();
  }

  /**
   * True only while the update card is visible and its title equals the given string resource.
   */
  private boolean cardSays(int title) {
    return shown(R.id.update_info_card) && ((TextView) activity.findViewById(R.id.text_view_title))
        .getText().toString().equals(activity.getString(title));
  }

  @Test
  public void updateIsDownloadedPushedApprovedAndInstalledOnceTheBatteryIsCharged() throws Exception {
    camera.offerUpdate("2.0.0");
    // 10% and not charging is the state in which approval is refused further down.
    camera.setBattery(10, false);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Waits for both the active tray and at least one DownloadManager request, meaning the app has
    // started fetching the offered update.
    waitFor(() -> shown(R.id.camera_tray_active)
        && shadowOf(activity.getSystemService(android.app.DownloadManager.class)).getRequestCount() > 0);
    // Exactly one pending download must be completed by Phone.finishDownloads.
    assertEquals(1, Phone.finishDownloads(activity));

    // Pushed; the battery is low: the card's button only says so, and the camera still waits.
    waitFor(() -> cardSays(R.string.update_needs_approval_title));
    activity.findViewById(R.id.button_action).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(activity.getString(R.string.update_critical_battery_body),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    dialog.dismiss();
    // Gives any approval the app might send a second to reach the camera before the check that the
    // camera is still waiting.
    run(1000);
    assertTrue(camera.status().getUpdateStatus().getWaitingForApproval());
    assertTrue(shown(R.id.camera_tray_active));

    camera.setBattery(60, true);
    // The tray reading "60%" shows the app has fetched a status taken after the battery change.
    waitFor(() -> ((TextView) activity.findViewById(R.id.battery_info)).getText().toString().equals("60%"));
    run(500);
    // The same button now approves, because the battery is no longer low.
    activity.findViewById(R.id.button_action).performClick();
    // Three stages in order: the tray waits for the update, the camera reports the new version,
    // and the card goes away.
    waitFor(() -> shown(R.id.camera_tray_wait_for_update));
    waitFor(() -> camera.firmwareVersion().equals("2.0.0"));
    waitFor(() -> shown(R.id.camera_tray_active) && !shown(R.id.update_info_card));
  }

  @Test
  public void cameraLongOffWifiAsksForWifi() throws Exception {
    // A last firmware check two days old is what makes the card ask for Wi-Fi.
    camera.setLastFirmwareCheck(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    waitFor(() -> cardSays(R.string.update_needs_wifi_title));
    activity.findViewById(R.id.button_action).performClick();
    // getNextStartedActivity reads the intent Robolectric recorded when the button was clicked.
    assertEquals(CameraWifiSetupActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
