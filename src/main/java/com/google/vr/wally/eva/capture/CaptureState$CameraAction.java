/*
 * A camera request step, re-run by runWithRetry after a DaydreamCameraException.
 */
package com.google.vr.wally.eva.capture;

import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;

import java.io.IOException;

interface CaptureState$CameraAction {
    void apply() throws IOException, CameraApiClient$DaydreamCameraException;
}
