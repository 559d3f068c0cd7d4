/*
 * Holds a camera, a backup icon view and the icon's text label, all fixed at construction, and
 * implements RxJava's Consumer so it can be passed to a stream of camera status messages.
 */
package com.google.vr.wally.eva.backup;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr180.CameraApi$CameraStatus;

import io.reactivex.functions.Consumer;

/** Receives camera status updates for the backup icon and its label. */
public final class BackupIconManager implements Consumer<CameraApi$CameraStatus> {
  private final Camera camera;
  private final ImageView backupIcon;
  private final TextView backupIconTextView;

  public BackupIconManager(Camera camera, ImageView backupIcon, TextView backupIconTextView) {
    this.camera = camera;
    this.backupIcon = backupIcon;
    this.backupIconTextView = backupIconTextView;
  }

  @Override
  public final void accept(CameraApi$CameraStatus cameraStatus) throws Exception {}
}
