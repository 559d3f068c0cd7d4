/*
 * start puts the camera id into the launching intent, and onCreate reads it back to find the
 * camera, finishing the screen if none is found. onCreate then sets up the toolbar and three
 * buttons, and subscribes to the camera's name so the title follows renames. onResume sets the
 * title from the current name, and onDestroy disposes the name subscription.
 */
package com.google.vr.wally.eva.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.backup.BackupSettingsActivity;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr.wally.eva.wifi.CameraWifiManagementActivity;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.logging.Log;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Settings of one paired camera: its name, its Wi-Fi networks and its backup. */
public class CameraSettingsActivity extends AppCompatActivity {
  private Camera camera;
  private Disposable nameSubscription;

  /**
   * Callers must pass the id of a camera that findCameraFromIntent can resolve, or the screen
   * closes right after it opens.
   */
  public static void start(Context context, CameraPairingApi$CameraId cameraId) {
    Intent intent = new Intent(context, CameraSettingsActivity.class);
    CameraIntentHelper.addCameraExtra(intent, cameraId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.camera_settings_activity);
    camera = CameraIntentHelper.findCameraFromIntent(getIntent());
    // The early return keeps the toolbar and listener steps from touching a null camera.
    if (camera == null) {
      Log.e("CameraSettingsActivity", "No camera was specified in the intent.");
      finish();
      return;
    }

    Toolbar toolbar = (Toolbar) findViewById(R.id.camera_settings_toolbar);
    setSupportActionBar(toolbar);
    // The bar comes from the toolbar set just above, so it must be fetched after
    // setSupportActionBar.
    ActionBar actionBar = getDelegate().getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);

    findViewById(R.id.camera_settings_rename).setOnClickListener(
        view -> CameraRenameDialog.createRenameDialog(camera.getId())
            .show(getSupportFragmentManager(), "CameraRenameDialog"));
    findViewById(R.id.camera_settings_wifi).setOnClickListener(
        view -> startCameraScreen(CameraWifiManagementActivity.class));
    findViewById(R.id.camera_settings_backup).setOnClickListener(
        view -> startCameraScreen(BackupSettingsActivity.class));
    // Moved onto the main thread because setTitle changes the UI; a rename made through the dialog
    // reaches the title this way.
    nameSubscription =
        camera.getNameObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setTitle);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Still null when onCreate finished early for a missing camera.
    if (nameSubscription != null) {
      nameSubscription.dispose();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Sets the current name each time the screen comes back, for example on return from the Wi-Fi
    // or backup screen.
    setTitle(camera.getName());
  }

  /**
   * Every child screen gets the same camera id, so it opens for this camera.
   */
  private void startCameraScreen(Class<?> screen) {
    Intent intent = new Intent(this, screen);
    CameraIntentHelper.addCameraExtra(intent, camera.getId());
    startActivity(intent);
  }
}
