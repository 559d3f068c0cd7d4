/*
 * Drives the capture screen of MainActivity against a camera paired before each test, and checks
 * the camera's own state after each UI action. openCapture builds the activity, waits for the
 * active camera's capabilities, taps the capture button and waits for the three mode tabs. The
 * helpers tap views and idle the main looper, find views by text, and select a tab until both the
 * camera and the fragment's CaptureState agree on the capture type. stopCamera clears the
 * debug.live.endpoint property and stops the camera, so a property set by one test does not reach
 * the next.
 */
package com.google.vr.wally.eva.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.ConnectedCamera;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$CameraStatus.StorageStatus.SdCardStatus;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$WhiteBalanceMode;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import standin.StandInCamera;

/** The capture screen drives a paired camera: shutter, options, errors, viewfinder, debug live stream. */
@RunWith(RobolectricTestRunner.class)
public class CaptureFragmentTest {
  private StandInCamera camera;
  private ActivityController<MainActivity> controller;
  private MainActivity activity;
  private TabLayout tabs;

  @Before
  public void pairCamera() throws Exception {
    camera = ConnectedCamera.pairedBefore();
  }

  @After
  public void stopCamera() {
    System.clearProperty("debug.live.endpoint");
    camera.stop();
  }

  /** Opens the capture screen from the gallery once the camera has told its capabilities. */
  private void openCapture() throws InterruptedException {
    // The controller is kept so that a test can later drive pause, stop and destroy.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    // get throws if no camera is active, which ends the wait with a failure instead of polling.
    waitFor(() -> InstanceMap.get(CameraManager.class).getActiveCamera().get()
        .getCameraCapabilities() != null);
    tap(activity.findViewById(R.id.gallery_capture_fab));
    tabs = activity.findViewById(R.id.capture_mode_tabs);
    waitFor(() -> tabs.getTabCount() == 3);
  }

  /**
   * Idles the main looper, then sleeps 50 ms, up to 1200 times (about a minute), so camera replies
   * posted to the main thread get to run. Fails if done never holds.
   */
  private void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * Idles after the click so that work posted by the click runs before the test goes on.
   */
  private void tap(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Each tab's tag is its CaptureType. The wait needs both the camera and the fragment's
   * CaptureState to have switched to that type.
   */
  private void selectTab(String text) throws InterruptedException {
    tap(find(tabs, text));
    CameraApi$CaptureMode.CaptureType type =
        (CameraApi$CaptureMode.CaptureType) tabs.getTabAt(tabs.getSelectedTabPosition()).getTag();
    waitFor(() -> camera.captureMode().getActiveCaptureType() == type
        && captureState().getCaptureType() == type);
  }

  /**
   * Depth-first search that returns the first TextView whose text equals text, whether shown or
   * not. Returns null if there is none, so a tap that follows throws.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Returns the latest dialog only while it is showing, so a dismissed dialog reads as none.
   */
  private Dialog dialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  /**
   * Reads captureState from the CaptureFragment in R.id.capture_fragment; this fails if that
   * fragment is not attached.
   */
  private CaptureState captureState() {
    return ((CaptureFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.capture_fragment)).captureState;
  }

  private void shutter() {
    tap(activity.findViewById(R.id.shutter_button));
  }

  @Test
  public void shutterTakesPhotoAndRecordsVideo() throws Exception {
    openCapture();
    selectTab(activity.getString(R.string.capture_photo_mode));
    // Camera media are counted first, so each capture is checked as exactly one more file.
    int photos = camera.mediaNames().size();
    shutter();
    // The wait also needs pendingStartCapture to be cleared before the test switches to video.
    waitFor(() -> camera.mediaNames().size() == photos + 1 && !captureState().pendingStartCapture);

    selectTab(activity.getString(R.string.capture_video_mode));
    shutter();
    // Either the camera starts recording or a dialog appears first. The recording layout is
    // awaited only after any dialog has been handled.
    waitFor(() -> camera.isRecording() || dialog() != null);
    if (dialog() != null) {
      // This phone may not play the mode back: the user goes on.
      tap(find(dialog().getWindow().getDecorView(), activity.getString(R.string.action_continue)));
    }
    waitFor(() -> camera.isRecording()
        && activity.findViewById(R.id.video_recording_layout).getVisibility() == View.VISIBLE);
    shutter();
    // Stopping adds the video, so there are two new files since the count: one photo and one
    // video.
    waitFor(() -> !camera.isRecording() && camera.mediaNames().size() == photos + 2);
  }

  @Test
  public void optionsSetWhiteBalanceAndIso() throws Exception {
    openCapture();
    tap(activity.findViewById(R.id.white_balance_button));
    // The option's row takes the tap.
    tap((View) find(activity.findViewById(R.id.white_balance_options),
        activity.getString(R.string.white_balance_cloudy_desc)).getParent());
    waitFor(() -> camera.captureMode().getWhiteBalanceMode()
        == CameraApi$WhiteBalanceMode.CLOUDY_DAYLIGHT);

    tap(activity.findViewById(R.id.iso_button));
    SeekBar iso = activity.findViewById(R.id.iso_slider);
    // setProgress reports fromUser as false, so the listener is then called by hand with true, as
    // for a drag. Position 2 must give ISO 400 on both the camera and the label.
    iso.setProgress(2);
    shadowOf(iso).getOnSeekBarChangeListener().onProgressChanged(iso, 2, true);
    waitFor(() -> camera.captureMode().getIsoLevel() == 400
        && "400".contentEquals(((TextView) activity.findViewById(R.id.iso_value)).getText()));
  }

  @Test
  public void refusedStartIsRetriedThenReported() throws Exception {
    openCapture();
    selectTab(activity.getString(R.string.capture_photo_mode));
    int before = camera.mediaNames().size();
    // 2% while not charging makes the camera refuse to start a capture.
    camera.setBattery(2, false);
    // Logs are cleared so that the wait below sees only this shutter's failure.
    ShadowLog.clear();

    // The battery recovers after the first refusal: a later try takes the photo.
    shutter();
    // The failure is logged under VR180, and the battery is raised only after that, while the
    // fragment is still retrying.
    waitFor(() -> ShadowLog.getLogsForTag("VR180").stream()
        .anyMatch(log -> log.msg.contains("Request to camera failed")));
    camera.setBattery(80, false);
    waitFor(() -> camera.mediaNames().size() == before + 1 && !captureState().pendingStartCapture);
    // A refusal followed by success shows no error dialog.
    assertNull(dialog());

    // It does not: the viewfinder tells why, and after the last try the camera's reason shows.
    camera.setBattery(2, false);
    TextView viewfinderTitle = activity.findViewById(R.id.view_finder_title);
    // With a low battery, the viewfinder title reports it before any tap.
    waitFor(() -> activity.getString(R.string.capture_low_battery)
        .contentEquals(viewfinderTitle.getText()));
    shutter();
    waitFor(() -> dialog() != null);
    assertNotNull(find(dialog().getWindow().getDecorView(),
        activity.getString(R.string.camera_low_battery_error)));
    // The refused tries added no photo.
    assertEquals(before + 1, camera.mediaNames().size());

    // Once the battery recovers, the shutter takes photos again.
    dialog().dismiss();
    camera.setBattery(80, false);
    shutter();
    waitFor(() -> camera.mediaNames().size() == before + 2);

    // Without a card, the camera's own storage running low is named.
    camera.setSdCardStatus(SdCardStatus.MISSING);
    // 8L << 30 is 8 GiB in total and 100L << 20 is 100 MiB, which is low for the camera's own
    // storage.
    camera.setStorage(8L << 30, 100L << 20);
    waitFor(() -> activity.getString(R.string.camera_storage_low_error)
        .contentEquals(viewfinderTitle.getText()));
  }

  @Test
  public void viewfinderConnectsAndStopsOnLeaving() throws Exception {
    openCapture();
    View overlay = activity.findViewById(R.id.view_finder_view);
    // The overlay goes away once the viewfinder has connected.
    waitFor(() -> overlay.getVisibility() == View.GONE);

    activity.onBackPressed();
    // Back from capture must send STOP_VIEWFINDER_WEBRTC to the camera over HTTPS.
    waitFor(() -> camera.log().contains("request STOP_VIEWFINDER_WEBRTC over HTTPS"));

    // The viewfinder's render thread ends with the screen.
    ViewfinderRenderer renderer = activity.findViewById(R.id.fullscreen_video_view);
    // The thread is taken before destroy so it can still be checked afterwards.
    Thread renderThread = renderer.renderThreadHandler.getLooper().getThread();
    // Running the activity through pause, stop and destroy must end the render thread.
    controller.pause().stop().destroy();
    waitFor(() -> !renderThread.isAlive());
  }

  @Test
  public void debugLiveEndpointStreamsThere() throws Exception {
    // Set before the capture screen opens, and cleared in stopCamera.
    System.setProperty("debug.live.endpoint", "rtmp://127.0.0.1/live/streamkey");
    openCapture();
    selectTab(activity.getString(R.string.capture_live_mode));

    shutter();

    waitFor(() -> camera.isRecording()
        && !camera.captureMode().getConfiguredLiveMode().rtmpEndpoint_.isEmpty());
    assertEquals("rtmp://127.0.0.1/live",
        camera.captureMode().getConfiguredLiveMode().rtmpEndpoint_);
    assertEquals("streamkey", camera.captureMode().getConfiguredLiveMode().streamNameKey_);
  }
}
