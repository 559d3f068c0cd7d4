/*
 * Builds the app settings screen: a toolbar with up navigation, the installed package's version
 * name, a vertical list of paired cameras, and a button that opens the pairing flow. The list
 * starts from CameraManager's current cameras and is handed to
 * AppSettingsPairedCamerasListAdapter, which keeps its own subscription to camera-set changes.
 * onDestroy relies on onCreate having created the adapter, because it disposes that subscription
 * and detaches the adapter so the row subscriptions are released.
 */
package com.google.vr.wally.eva.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.pairing.PairingFlowActivity;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/** Activity for Eva settings. */
public class AppSettingsActivity extends AppCompatActivity {
  private AppSettingsPairedCamerasListAdapter adapter;

  private final CompositeDisposable subscriptions = new CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_settings_activity);

    // Toolbar
    Toolbar toolbar = (Toolbar) findViewById(R.id.app_settings_toolbar);
    setSupportActionBar(toolbar);
    // getSupportActionBar returns the toolbar's action bar only after setSupportActionBar has
    // installed it on the line above, so these two steps must stay in this order.
    ActionBar actionBar = getDelegate().getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);

    // Version
    TextView versionText = (TextView) findViewById(R.id.app_settings_version);
    try {
      // Flags 0 asks only for basic package info, which is enough for versionName; if the lookup
      // fails, the version text keeps its layout default and the error is only logged.
      PackageInfo pI = getPackageManager().getPackageInfo(getPackageName(), /* flags= */  0);
      versionText.setText(pI.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("AppSettingsActivity", "Couldn't get version name.", e);
    }

    // Paired cameras
    RecyclerView pairedCamerasView = (RecyclerView) findViewById(R.id.list_of_paired_cameras);
    // This snapshot lets the list draw at once; later camera-set emissions replace it inside the
    // adapter.
    List<Camera> pairedCameras = InstanceMap.get(CameraManager.class).getCameras();
    adapter = new AppSettingsPairedCamerasListAdapter(pairedCameras, pairedCamerasView);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    pairedCamerasView.setLayoutManager(layoutManager);
    pairedCamerasView.setAdapter(adapter);

    // Pairing happens in a separate activity; this list picks up the new camera when CameraManager
    // emits the new camera set.
    findViewById(R.id.app_settings_add_camera)
        .setOnClickListener(
            view -> {
              startActivity(new Intent(AppSettingsActivity.this, PairingFlowActivity.class));
            });
  }

  @Override
  protected void onDestroy() {
    // Stops camera-set updates so the adapter no longer redraws or hides the RecyclerView once the
    // activity is gone.
    adapter.cameraSetSubscription.dispose();
    // Removing the adapter recycles the rows, which drops their connection-state subscriptions.
    ((RecyclerView) findViewById(R.id.list_of_paired_cameras)).setAdapter(null);

    super.onDestroy();
  }
}
