/*
 * Switches the capture controls between recording and idle layouts for each recording state it
 * receives. During RECORDING it fades out and disables the mode tabs and settings bar, and shows
 * the back button if one exists. It also closes the options bar and sets the shutter to VIDEO with
 * recording mode on. Any other state reverses the fades and enables, and turns recording mode off.
 */
package com.google.vr.wally.eva.capture;

import android.support.constraint.solver.SolverVariable$Type;

import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr180.CameraApi$CameraStatus;

import io.reactivex.functions.Consumer;

final class RecordingStateConsumer implements Consumer {
    private final CaptureControlsManager manager;

    RecordingStateConsumer(CaptureControlsManager captureControlsManager) {
        this.manager = captureControlsManager;
    }

    public final void accept(Object obj) {
        CaptureControlsManager captureControlsManager = this.manager;
        // Only RECORDING takes this branch; every other state falls through to the idle layout
        // below.
        if (((CameraApi$CameraStatus.RecordingStatus.RecordingState) obj)
                == CameraApi$CameraStatus.RecordingStatus.RecordingState.RECORDING) {
            captureControlsManager.modeTabs.animate().alpha(0.0f).setDuration(350);
            captureControlsManager.modeTabs.setEnabled(false);
            // A static flag, shared by every ViewfinderTouchDelegate rather than held per
            // instance.
            ViewfinderTouchDelegate.recordingState = true;
            captureControlsManager.settingsBar.animate().alpha(0.0f).setDuration(350);
            WifiStateCheck.setEnabledRecursive(captureControlsManager.settingsBar, false);
            if (captureControlsManager.recordingBackButton != null) {
                captureControlsManager.recordingBackButton.animate().alpha(1.0f).setDuration(350);
                captureControlsManager.recordingBackButton.setEnabled(true);
            }
            // Closed so the options cannot be changed mid-recording while their controls are
            // hidden.
            captureControlsManager.optionsBarManager.closeOptionsBar();
            captureControlsManager.shutterButton.setMode(SolverVariable$Type.VIDEO);
            captureControlsManager.shutterButton.toggleRecordingMode(true, true);
            return;
        }
        // The shutter mode is left as it is here; only recording mode is switched off at the end.
        captureControlsManager.modeTabs.animate().alpha(1.0f).setDuration(350);
        captureControlsManager.modeTabs.setEnabled(true);
        ViewfinderTouchDelegate.recordingState = false;
        captureControlsManager.settingsBar.animate().alpha(1.0f).setDuration(350);
        WifiStateCheck.setEnabledRecursive(captureControlsManager.settingsBar, true);
        if (captureControlsManager.recordingBackButton != null) {
            captureControlsManager.recordingBackButton.animate().alpha(0.0f).setDuration(350);
            captureControlsManager.recordingBackButton.setEnabled(false);
        }
        captureControlsManager.shutterButton.toggleRecordingMode(false, true);
    }
}
