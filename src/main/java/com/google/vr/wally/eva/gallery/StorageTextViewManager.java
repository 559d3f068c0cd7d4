/*
 * Shows the camera's storage usage as a whole percentage in a TextView, with a matching
 * accessibility description, updating it on each camera status emission. The subscription starts
 * in the constructor and runs until dispose() is called, which stops further updates but leaves
 * the last text in place.
 */
package com.google.vr.wally.eva.gallery;

import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class StorageTextViewManager implements Disposable {

  private final Disposable statusSubscription;
  public final TextView storageLevelTextView;

  public StorageTextViewManager(Camera camera, TextView storageLevelTextView) {
    this.storageLevelTextView = storageLevelTextView;

    // Updates are moved to the main thread because Android views may only be changed on the UI
    // thread.
    statusSubscription = camera
        .getCameraStatus()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            status -> {
              // A null status is skipped, so the view keeps whatever it last showed.
              if (status != null) {
                long availableBytes = status.getStorageStatus().getFreeSpace();
                long totalBytes = status.getStorageStatus().getTotalSpace();
                long usedBytes = totalBytes - availableBytes;
                // A zero total means no usable storage report, and it also guards the division
                // below against dividing by zero.
                if (totalBytes == 0) {
                  storageLevelTextView.setText(R.string.camera_info_storage_not_available);
                  storageLevelTextView.setContentDescription(
                      storageLevelTextView
                          .getContext()
                          .getString(R.string.camera_info_storage_not_available_description));
                } else {
                  // Multiplying before dividing keeps precision in long arithmetic; for example,
                  // 64000 total and 16000 free give 48000 used, and 4800000 / 64000 = 75.
                  int percentUsed = (int) (usedBytes * 100 / totalBytes);
                  storageLevelTextView.setText(
                      storageLevelTextView
                          .getContext()
                          .getString(R.string.camera_info_storage_percentage, percentUsed));
                  storageLevelTextView.setContentDescription(
                      storageLevelTextView
                          .getContext()
                          .getString(
                              R.string.camera_info_storage_percentage_description, percentUsed));
                }
              }
            });
  }

  @Override
  public final boolean isDisposed() {
    return statusSubscription.isDisposed();
  }

  @Override
  public final void dispose() {
    statusSubscription.dispose();
  }
}
