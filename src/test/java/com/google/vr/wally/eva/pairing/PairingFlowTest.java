/*
 * Runs PairingFlowActivity from a fresh start against one or two cameras that advertise pairing.
 * startSearching opens the activity, accepts the terms, checks both permission options and answers
 * the permission request with fine location granted, which leaves the flow on its searching page.
 * The tests then confirm pairing on the camera, let the confirmation run out, or add a second
 * advertising camera, and check the pages, the error texts and the paired ids in CameraDatabase.
 * errorsShown records each later change of the error text, so a test can check that an error
 * appears exactly once.
 */
package com.google.vr.wally.eva.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.StartActivity;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInCamera;

/** A new user pairs the camera that is in pairing mode, confirming on the camera. */
@RunWith(RobolectricTestRunner.class)
public class PairingFlowTest {
  private StandInCamera camera;
  private PairingFlowActivity activity;

  @Before
  public void startCamera() throws Exception {
    camera = new StandInCamera(RuntimeEnvironment.getApplication());
    camera.start();
    camera.advertisePairing();
  }

  @After
  public void stopCamera() {
    camera.stop();
  }

  /**
   * Up to 600 rounds of idling and a 50 ms sleep, about 30 s in all, which covers the roughly 20 s
   * confirmation timeout.
   */
  private void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue(done.getAsBoolean());
  }

  private boolean shown(int id) {
    View view = activity.findViewById(id);
    return view != null && view.isShown();
  }

  /**
   * Idles after the click so the next page is in place before the test looks at it.
   */
  private void tapNext() {
    activity.findViewById(R.id.pairing_flow_next_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Accepts the terms and allows the permissions: the page that searches for the camera. */
  private void startSearching() {
    activity = Robolectric.buildActivity(PairingFlowActivity.class).setup().get();
    tapNext(); // Accept the terms.
    assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
        .getBoolean("termsOfServiceAccepted", false));
    ((Checkable) activity.findViewById(R.id.permission_location)).setChecked(true);
    ((Checkable) activity.findViewById(R.id.permission_bluetooth)).setChecked(true);
    tapNext();
    // The next started activity is the permission request. Its result carries the permission names
    // and grant results in the platform's extras, and the permission is also granted on the
    // application.
    Intent request = shadowOf(activity).getNextStartedActivity();
    String[] names = {Manifest.permission.ACCESS_FINE_LOCATION};
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
            new int[] {PackageManager.PERMISSION_GRANTED}));
  }

  @Test
  public void pairsConfirmedCameraAndStartsMain() throws Exception {
    startSearching();
    waitFor(() -> shown(R.id.pairing_flow_confirmation));
    camera.confirmPairing();
    waitFor(() -> shown(R.id.pairing_flow_bluetooth_success_desc));
    // Once the camera confirms, exactly one camera id is stored.
    assertEquals(1, InstanceMap.get(CameraDatabase.class).getPairedCameraIds().size());

    tapNext(); // Finish.
    // Finishing leaves that camera active and starts MainActivity.
    assertTrue(InstanceMap.get(CameraManager.class).getActiveCamera().isPresent());
    assertEquals(MainActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // With a paired camera stored, a new StartActivity goes straight to MainActivity.
    StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(),
        shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }

  /** Whether a shown text view under {@code view} reads {@code text}. */
  private static boolean showsText(View view, String text) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
      return true;
    }
    // The loop condition checks for a ViewGroup before casting, so leaf views end the loop at
    // once.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (showsText(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  /** Each error text the searching page is given from now on. */
  private List<String> errorsShown() {
    List<String> errors = new ArrayList<>();
    // The error text is looked up under the parent of the active layout, which is the searching
    // page.
    View page = (View) activity.findViewById(R.id.pairing_flow_active_layout).getParent();
    ((TextView) page.findViewById(R.id.pairing_flow_error_desc)).addTextChangedListener(
        new TextWatcher() {
          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
          // Only afterTextChanged records text; the other two callbacks do nothing.
          @Override public void afterTextChanged(Editable s) { errors.add(s.toString()); }
        });
    // The caller gets a live list that grows with each change made after the listener was added.
    return errors;
  }

  @Test
  public void unconfirmedPairingShowsTheConfirmationError() throws Exception {
    startSearching();
    waitFor(() -> shown(R.id.pairing_flow_confirmation));
    // Nobody confirms on the camera; the phone gives up after about 20 s, and says so once.
    List<String> errors = errorsShown();
    String error = activity.getString(R.string.pairing_flow_bluetooth_searching_desc_error_confirmation);
    waitFor(() -> showsText(activity.getWindow().getDecorView(), error));
    // Waits another half second and runs pending work, so a second write of the error would also
    // show up in the list.
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idle();
    // Exactly one change, and that change is the confirmation error.
    assertEquals(List.of(error), errors);
    assertTrue(InstanceMap.get(CameraDatabase.class).getPairedCameraIds().isEmpty());
  }

  @Test
  public void twoCamerasInPairingModeShowTheMultipleCamerasError() throws Exception {
    StandInCamera second = new StandInCamera(RuntimeEnvironment.getApplication());
    second.start();
    second.advertisePairing();
    try {
      startSearching();
      String error = activity.getString(R.string.pairing_flow_bluetooth_searching_desc_error_multiple_cameras);
      // The attempt on the first camera, cut short, may then put its own error in its place.
      waitFor(() -> activity.findViewById(R.id.pairing_flow_active_layout) != null);
      List<String> errors = errorsShown();
      waitFor(() -> errors.contains(error));
      assertTrue(InstanceMap.get(CameraDatabase.class).getPairedCameraIds().isEmpty());
    } finally {
      // The second camera is stopped even if the test fails; the first one is stopped in
      // stopCamera.
      second.stop();
    }
  }
}
