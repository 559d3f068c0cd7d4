/*
 * Shows the wifi management screen for the camera named in the launching intent. onCreate resolves
 * that camera first and quits early if none is found. It then sets up the toolbar as the action
 * bar and creates a WifiNetworkManagerAdapter bound to the camera and this activity. onDestroy
 * disposes the adapter's camera subscriptions.
 */
package com.google.vr.wally.eva.wifi;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr180.common.logging.Log;

/** Screen for managing the wifi networks of the camera given in the intent. */
public class CameraWifiManagementActivity extends AppCompatActivity {
  private Camera camera;
  private WifiNetworkManagerAdapter wifiNetworkManagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.camera_wifi_management_activity);

    camera = CameraIntentHelper.findCameraFromIntent(getIntent());
    if (camera == null) {
      Log.e("CameraWifiManagementActivity", "No camera was specified in the intent.");
      // finish() does not end onCreate, so the return is what keeps the toolbar and adapter from
      // being set up with a null camera.
      finish();
      return;
    }

    Toolbar toolbar = (Toolbar) findViewById(R.id.wifi_management_toolbar);
    setSupportActionBar(toolbar);
    // This is read after setSupportActionBar, so it is the bar backed by the toolbar above.
    ActionBar actionBar = getDelegate().getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);

    // Created last, so it exists only when a camera was found; onDestroy relies on that.
    wifiNetworkManagerAdapter = new WifiNetworkManagerAdapter(camera, this);
  }

  @Override
  protected void onDestroy() {
    // The adapter is absent when onCreate finished early for a missing camera.
    if (wifiNetworkManagerAdapter != null) {
      wifiNetworkManagerAdapter.cameraSubscriptions.dispose();
    }
    super.onDestroy();
  }
}
