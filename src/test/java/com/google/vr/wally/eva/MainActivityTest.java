/*
 * Drives MainActivity against a camera that was paired before each test, with the Robolectric main
 * looper run in step with real time. Each test changes the camera's Bluetooth, battery or storage,
 * or taps the screen, then polls with waitFor until the views or fragments reach the expected
 * state. shown, text and showsText read the view tree. setBluetooth switches the default adapter
 * and then broadcasts the matching state change. pairedCamera sets up the camera and activity
 * before each test, and stopCamera stops the camera after it.
 */
package com.google.vr.wally.eva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.settings.AppSettingsActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInCamera;

/** The main screen with a camera paired before: its tray, warnings, menu and screen switches. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private StandInCamera camera;
  private MainActivity activity;

  @Before
  public void pairedCamera() throws Exception {
    camera = ConnectedCamera.pairedBefore();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @After
  public void stopCamera() {
    camera.stop();
  }

  /**
   * Polls up to 600 times, 50 ms apart, so about 30 s in all, and fails the test if the condition
   * still does not hold after the last try.
   */
  private void waitFor(BooleanSupplier done) throws InterruptedException {
    // The main looper's clock moves with the real one, so delayed work and animations run.
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * Returns false when the id is not in the current layout, so a wait on a view that is not there
   * yet keeps polling instead of throwing.
   */
  private boolean shown(int id) {
    View view = activity.findViewById(id);
    return view != null && view.isShown();
  }

  /**
   * If the id is absent, getText throws a NullPointerException; if the view is not a TextView, the
   * cast throws.
   */
  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Depth-first search of the view tree for a shown TextView whose text equals text exactly. It
   * finds messages such as the snackbar warning, which the test knows by its text and not by an
   * id.
   */
  private boolean showsText(View view, String text) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (showsText(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  private void setBluetooth(boolean on) {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (on) {
      adapter.enable();
    } else {
      adapter.disable();
    }
    // The broadcast carries the new state, so receivers registered for ACTION_STATE_CHANGED see
    // the switch along with the adapter.
    RuntimeEnvironment.getApplication().sendBroadcast(
        new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE,
            on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
  }

  @Test
  public void trayFindsCameraShowsItsStatusAndEnablesBluetooth() throws Exception {
    camera.dropBluetooth(); // Out of reach, whether or not it was found already: the tray searches.
    waitFor(() -> shown(R.id.camera_tray_searching));
    camera.restoreBluetooth();
    camera.setBattery(64, false);
    // 100 << 30 is 100 GiB in total and 75 << 30 is 75 GiB. (100 - 75) / 100 gives the 25% used
    // that the tray must show below.
    camera.setStorage(100L << 30, 75L << 30);
    waitFor(() -> shown(R.id.camera_tray_active) && text(R.id.battery_info).equals("64%"));
    waitFor(() -> text(R.id.sd_card_info).equals("25% used"));

    // With Bluetooth off, the tray offers the enable button. After the click, the test turns the
    // adapter on itself, and the tray must return to active.
    setBluetooth(false);
    waitFor(() -> shown(R.id.bluetooth_enable_button));
    activity.findViewById(R.id.bluetooth_enable_button).performClick();
    setBluetooth(true);
    waitFor(() -> shown(R.id.camera_tray_active));
  }

  @Test
  public void lowBatteryWarnsUntilCharging() throws Exception {
    waitFor(() -> shown(R.id.camera_tray_active));
    String warning = activity.getString(R.string.camera_battery_low_warning_snackbar);
    // 8% while not charging counts as low, so the warning snackbar should appear.
    camera.setBattery(8, false);
    waitFor(() -> showsText(activity.getWindow().getDecorView(), warning));
    // The tray shows the level in the low-battery colour.
    assertEquals(activity.getColor(R.color.battery_low),
        ((TextView) activity.findViewById(R.id.battery_info)).getCurrentTextColor());
    // Charging clears the warning even though 9% is still a low level.
    camera.setBattery(9, true);
    waitFor(() -> !showsText(activity.getWindow().getDecorView(), warning));
  }

  @Test
  public void viewAllOpensCameraMediaAndBackReturns() throws Exception {
    waitFor(() -> shown(R.id.camera_tray_active));
    activity.findViewById(R.id.view_all).performClick();
    // The switch hides one fragment and shows the other, and back reverses it, so both fragments
    // stay attached.
    waitFor(() -> activity.cameraMediaFragment.isVisible() && activity.galleryFragment.isHidden());
    activity.onBackPressed();
    waitFor(() -> activity.galleryFragment.isVisible() && activity.cameraMediaFragment.isHidden());
  }

  @Test
  public void menuOpensSettings() {
    // True only when the activity handled the settings item.
    assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
    assertEquals(AppSettingsActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void volumeKeyTakesPhotoOnCaptureAndBackReturns() throws Exception {
    waitFor(() -> shown(R.id.camera_tray_active) && shown(R.id.gallery_capture_fab));
    activity.findViewById(R.id.gallery_capture_fab).performClick();
    waitFor(() -> activity.captureFragment.isVisible() && activity.galleryFragment.isHidden());
    // Counted on the camera side, so one more file proves that the capture reached the camera.
    int before = camera.mediaNames().size();
    // While the capture screen is up, volume down must be reported as consumed and must act as the
    // shutter.
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
    waitFor(() -> camera.mediaNames().size() == before + 1);
    activity.onBackPressed();
    waitFor(() -> activity.galleryFragment.isVisible());
    assertFalse(activity.captureFragment.isVisible());
  }
}
