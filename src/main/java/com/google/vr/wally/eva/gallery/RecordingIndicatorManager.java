/*
 * Shows a fading recording indicator while the camera reports that it is recording, and hides it
 * otherwise. The constructor builds an endlessly repeating alpha animation and subscribes to the
 * camera's status stream on the main thread. Each non-null status either shows the view, picks a
 * live-stream or circle background by capture type and starts the fade, or hides the view and
 * cancels the fade. dispose ends only the status subscription.
 */
package com.google.vr.wally.eva.gallery;

import android.animation.ObjectAnimator;
import android.view.View;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CaptureMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Manages the display of the recording indicator. */
public final class RecordingIndicatorManager implements Disposable {

  public final ObjectAnimator flashingAnimation;
  public final View recordingIndicator;
  private final Disposable statusSubscription;

  public RecordingIndicatorManager(Camera camera, View recordingIndicator) {
    this.recordingIndicator = recordingIndicator;
    // Fade the recording indicator in and out.
    this.flashingAnimation =
        ObjectAnimator.ofFloat(this.recordingIndicator, View.ALPHA, 0.0f, 1.0f);
    // One pass fades alpha from 0 to 1 over 550 ms, and REVERSE makes the next pass run from 1 to
    // 0, so a full blink takes 1100 ms and repeats until cancelled.
    this.flashingAnimation.setDuration(550L);
    this.flashingAnimation.setRepeatCount(ObjectAnimator.INFINITE);
    this.flashingAnimation.setRepeatMode(ObjectAnimator.REVERSE);

    this.statusSubscription = camera.getCameraStatus()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(cs -> {
          // A null status is skipped, so the indicator keeps whatever state the last non-null
          // status gave it.
          if (cs != null) {
            // Update the state of the recording indicator if needed.
            boolean recording = cs.getRecordingStatus().getRecordingState() ==
                CameraApi$CameraStatus.RecordingStatus.RecordingState.RECORDING;
            if (recording) {
              this.recordingIndicator.setVisibility(View.VISIBLE);
              if (cs.getActiveCaptureMode().getActiveCaptureType()
                  == CameraApi$CaptureMode.CaptureType.LIVE) {
                // If we're doing a live stream, display the YouTube Live icon.
                this.recordingIndicator.setBackgroundResource(
                    R.drawable.quantum_ic_youtube_live_white_36);
              } else {
                this.recordingIndicator.setBackgroundResource(
                    R.drawable.recording_indicator_circle);
              }
              // Without this guard, every repeated RECORDING status would restart the fade from
              // alpha 0 and make the blink stutter on each update.
              if (!flashingAnimation.isStarted()) {
                flashingAnimation.start();
              }
            } else {
              // cancel leaves alpha wherever the fade stopped, but the view is GONE, and the next
              // start runs from 0 again.
              this.recordingIndicator.setVisibility(View.GONE);
              flashingAnimation.cancel();
            }
          }
        });
  }

  @Override
  public final boolean isDisposed() {
    return this.statusSubscription.isDisposed();
  }

  @Override
  public final void dispose() {
    this.statusSubscription.dispose();
  }

}
