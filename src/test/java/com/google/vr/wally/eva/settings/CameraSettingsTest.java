/*
 * Robolectric test of the settings screens with one connected camera. It opens
 * AppSettingsActivity, checks the first paired-camera row for the camera's name and connected
 * status, and clicks the row. It then builds CameraSettingsActivity from the intent that click
 * started and checks that the Wi-Fi and backup entries start their screens for the same camera.
 * Next it drives the rename dialog through the empty, overlong and valid cases. Last, it destroys
 * the settings screen and checks that the row's holder has released its subscriptions.
 */
package com.google.vr.wally.eva.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.ConnectedCamera;
import com.google.vr.wally.eva.backup.BackupSettingsActivity;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr.wally.eva.wifi.CameraWifiManagementActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings list the paired camera; its camera settings open its screens and rename it. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
  /**
   * Created fresh for each test and stopped after it.
   */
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
  public void listsConnectedCameraOpensItsScreensAndRenamesIt() throws Exception {
    // setup() takes the activity through create, start and resume, so the list is laid out before
    // it is read.
    ActivityController<AppSettingsActivity> controller = Robolectric.buildActivity(AppSettingsActivity.class).setup();
    AppSettingsActivity settings = controller.get();
    RecyclerView list = settings.findViewById(R.id.list_of_paired_cameras);
    // The first row; this assumes the connected camera is listed first.
    ViewGroup row = (ViewGroup) list.getChildAt(0);
    PairedCameraHolder holder = (PairedCameraHolder) list.getChildViewHolder(row);
    assertEquals("My camera", ((TextView) row.findViewById(R.id.camera_name)).getText().toString());
    assertEquals(settings.getString(R.string.camera_connected_status),
        ((TextView) row.findViewById(R.id.connection_status)).getText().toString());

    row.performClick();
    Intent opened = shadowOf(settings).getNextStartedActivity();
    // Built from the started intent, so the screen gets the extras that identify the camera.
    CameraSettingsActivity cameraSettings =
        Robolectric.buildActivity(CameraSettingsActivity.class, opened).setup().get();
    assertEquals("My camera", cameraSettings.getTitle().toString());
    int[] entries = {R.id.camera_settings_wifi, R.id.camera_settings_backup};
    Class<?>[] screens = {CameraWifiManagementActivity.class, BackupSettingsActivity.class};
    // entries[i] must open screens[i], so both arrays keep the same order and length.
    for (int i = 0; i < entries.length; i++) {
      cameraSettings.findViewById(entries[i]).performClick();
      Intent screen = shadowOf(cameraSettings).getNextStartedActivity();
      assertEquals(screens[i].getName(), screen.getComponent().getClassName());
      // The started screen must resolve to the same camera that ConnectedCamera holds.
      assertEquals(connected.camera, CameraIntentHelper.findCameraFromIntent(screen));
    }

    cameraSettings.findViewById(R.id.camera_settings_rename).performClick();
    // The dialog may appear after the click returns, so the test polls for it.
    ConnectedCamera.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText name = dialog.findViewById(R.id.camera_name_edit);
    TextView error = dialog.findViewById(R.id.camera_rename_error);
    name.setText("");
    assertEquals(cameraSettings.getString(R.string.camera_rename_error_empty), error.getText().toString());
    // An empty name shows the error and disables confirming.
    assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    name.setText("A name longer than thirty-two characters");
    // The 40-character input is cut to 32 characters, and the length label shows 32/32.
    assertEquals(32, name.getText().length());
    assertEquals("32/32", ((TextView) dialog.findViewById(R.id.camera_length_label)).getText().toString());
    name.setText("Garden cam");
    // performClick returns true only when a click listener ran.
    assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
    // The title changes only after the rename completes, so the test waits for it.
    ConnectedCamera.waitFor(() -> cameraSettings.getTitle().toString().equals("Garden cam"));
    assertEquals("Garden cam", connected.camera.getName());

    // Leaving the settings stops the row following the camera's connection.
    controller.pause().stop().destroy();
    assertEquals(0, holder.subscriptions.size());
  }
}
