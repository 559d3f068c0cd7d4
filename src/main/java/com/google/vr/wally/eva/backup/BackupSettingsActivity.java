/*
 * Lets the user change the backup settings of the camera named in the launching intent, and closes
 * at once if the intent names none. The revoke option hands a BackupRevokeRunnable to the shared
 * background executor and closes the screen without waiting for it. Auto-backup switch changes are
 * sent to the camera as a BackupConfiguration. The account name and switch are then filled from
 * the camera's cached status, but only when that status carries a backup configuration. The switch
 * subscription lives in a CompositeDisposable that onDestroy clears.
 */
package com.google.vr.wally.eva.backup;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraBackupApi;
import com.google.vr180.common.logging.Log;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/** Allows a user to configure their camera's backup preferences. */
public class BackupSettingsActivity extends AppCompatActivity {
  /**
   * Set in onCreate and read later by the revoke click listener and by the switch handler on an IO
   * thread.
   */
  public Camera camera;
  /**
   * Holds the switch subscription so that onDestroy can dispose of it; clear disposes every held
   * subscription and leaves the container reusable.
   */
  private final CompositeDisposable cameraSubscriptions = new CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.camera_settings_backup_activity);
    camera = CameraIntentHelper.findCameraFromIntent(getIntent());

    // Every later step dereferences camera, so without a camera the activity finishes before any
    // view or listener is set up.
    if (camera == null) {
      Log.e("BackupSettingsActivity", "No camera was specified in the intent.");
      finish();
      return;
    }

    // Set up the toolbar.
    Toolbar toolbar = (Toolbar) findViewById(R.id.backup_settings_toolbar);
    setSupportActionBar(toolbar);
    // Read after setSupportActionBar, so this is the bar backed by the toolbar above.
    ActionBar actionBar = getDelegate().getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);

    View revokeOption = findViewById(R.id.backup_settings_revoke_option);
    revokeOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The authorization manager and executor are shared instances looked up in InstanceMap at
        // click time; the revoke runs off the main thread while the activity finishes immediately.
        PhotosAuthorizationManager photosAuthorizationManager =
            InstanceMap.get(PhotosAuthorizationManager.class);
        Runnable revokeRunnable = new BackupRevokeRunnable(photosAuthorizationManager,
            camera);
        InstanceMap
            .get(BackgroundExecutorProvider.class)
            .executor
            .execute(revokeRunnable);
        finish();
      }
    });

    SwitchCompat autoBackupSwitch = (SwitchCompat) findViewById(R.id.auto_backup_enabled_switch);
    // Switch changes are handled on the IO scheduler, so the camera request in configureBackup
    // stays off the main thread. The switch's initial state is not a change and is not sent.
    cameraSubscriptions.add(
        RxCompoundButton.checkedChanges(autoBackupSwitch)
            .skipInitialValue()
            .observeOn(Schedulers.io())
            .subscribe(
                new Consumer<Boolean>() {
                  @Override
                  public void accept(Boolean isChecked) {
                    // Without a cached status the change is dropped and only logged; the switch
                    // keeps the position the user gave it.
                    if (camera.getCachedCameraStatus() == null) {
                      Log.e(
                          "BackupSettingsActivity",
                          "Unable to apply auto backup enabling update, status is null.");
                      return;
                    }

                    try {
                      // Only autoBackupEnabled is set on the configuration; every other field is
                      // left at its proto default.
                      CameraBackupApi.BackupConfiguration config =
                          (CameraBackupApi.BackupConfiguration) (GeneratedMessageLite)
                              ((MessageLite.Builder) CameraBackupApi.BackupConfiguration.newBuilder()
                                  .setAutoBackupEnabled(isChecked))
                              .build();
                      // Any IOException or DaydreamCameraException from this request is logged
                      // only; the switch is not moved back.
                      camera.getApiClient().configureBackup(config);
                    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
                      Log.e(
                          "BackupSettingsActivity", "Unable to apply auto backup enabling update.",
                          e);
                    }
                  }
                }));

    // Now let's show the user their current backup settings.
    GeneratedMessageLite.ExtendableMessage cameraStatus = camera.getCachedCameraStatus();
    // The cached status can be null when the camera has not yet reported one; the views then keep
    // their layout defaults.
    if (cameraStatus == null) {
      return;
    }

    // Only continue when the status carries the backup status extension.
    // The status has no backup section, so the views keep their defaults.
    if (!cameraStatus.hasExtension(CameraBackupApi.backupStatus)) {
      return;
    }

    CameraBackupApi.BackupStatus statusExtension =
        (CameraBackupApi.BackupStatus) cameraStatus.getExtension(CameraBackupApi.backupStatus);
    // A backup status without a configuration has no account or auto-backup flag to show, so the
    // views stay as they are.
    if (!statusExtension.hasBackupConfiguration()) {
      return;
    }

    // Set the account.
    TextView accountNameTextView = (TextView) findViewById(R.id.backup_account_name);
    // Both the account name and the switch position come from the same backup configuration in the
    // cached status.
    accountNameTextView.setText(statusExtension.getBackupConfiguration().getAccountName());

    // Set the switch.
    autoBackupSwitch.setChecked(statusExtension.getBackupConfiguration().getAutoBackupEnabled());
  }

  @Override
  protected void onDestroy() {
    // Clearing before super.onDestroy stops further switch events from reaching the camera after
    // the activity is torn down.
    this.cameraSubscriptions.clear();
    super.onDestroy();
  }
}
