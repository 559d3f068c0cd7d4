/*
 * Runs RTMP live streaming from a debug property by reacting to CaptureState's observables. The
 * constructor reads the endpoint once and subscribes, on the main thread, to two streams. On
 * capture-type changes, leaving LIVE resets the live state to IDLE. On live-state changes,
 * STARTING sets up the RTMP mode and starts capture, and COMPLETING stops it. Both subscriptions
 * share one CompositeDisposable that dispose() clears, and view destruction or back press also
 * reset the live state to IDLE.
 */
package com.google.vr.wally.eva.capture;

import android.content.Intent;

import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$LiveStreamMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Implementation of {@link LiveCaptureController} that provides RTMP live broadcast support with an
 * endpoint passed via the debug property "debug.live.endpoint".
 */
public final class DebugLiveCaptureController implements LiveCaptureController {

  private final CompositeDisposable subscriptions = new CompositeDisposable();

  public final CaptureState captureState;
  public final String endpoint;

  public DebugLiveCaptureController(CaptureState captureState) {
    this.captureState = captureState;
    this.endpoint = WifiStateCheck.getProperty("debug.live.endpoint");

    subscriptions.add(
        captureState
            .getCaptureTypeChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                newType -> {
                  // Any capture type other than LIVE forces the live state back to IDLE.
                  if (newType != CameraApi$CaptureMode.CaptureType.LIVE) {
                    cancelLiveStreaming();
                  }
                }));

    subscriptions.add(
        captureState
            .getLiveStateChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                newState -> {
                  if (newState == CaptureState$LiveStreamState.STARTING) {
                    // With a null endpoint, STARTING does nothing and capture is never started.
                    if (endpoint != null) {
                      String url = endpoint.substring(0, endpoint.lastIndexOf('/'));
                      String key = endpoint.substring(endpoint.lastIndexOf('/') + 1);
                      // The type and the RTMP mode are set before startCapture, so capture begins
                      // in live mode with this endpoint.
                      this.captureState.setCaptureType(CameraApi$CaptureMode.CaptureType.LIVE);
                      this.captureState.setLiveStreamMode(
                          CameraApi$LiveStreamMode.newBuilder().setRtmpEndpoint(url).setStreamNameKey(key).build());
                      this.captureState.startCapture();
                    }
                  } else if (newState == CaptureState$LiveStreamState.COMPLETING) {
                    // COMPLETING stops capture. The other live states are ignored here.
                    this.captureState.stopCapture();
                  }
                }));
  }

  @Override
  public boolean isDisposed() {
    // Reports disposed once dispose() has cleared both subscriptions.
    return subscriptions.isDisposed();
  }

  @Override
  public void dispose() {
    // Cancels both subscriptions, so the controller stops reacting to type and live-state changes.
    subscriptions.dispose();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {}

  @Override
  public void onDestroyView() {
    cancelLiveStreaming();
  }

  @Override
  public void onBackPressed() {
    cancelLiveStreaming();
  }

  @Override
  public void onResume() {}

  void cancelLiveStreaming() {
    // This subscription acts only on STARTING and COMPLETING, so moving to IDLE triggers no
    // capture call from this class.
    captureState.setLiveStreamState(CaptureState$LiveStreamState.IDLE);
  }
}
