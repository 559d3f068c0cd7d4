/*
 * Shared helpers for building analytics protos. create and finish bracket an event: create stores
 * the start time in durationMs, and finish replaces it with the elapsed time. addCameraDetails
 * fills in camera type, maker name and firmware from a camera or a camera id. getUriSource maps a
 * URI to a source code.
 */
package com.google.vr.wally.eva.analytics;

import android.net.Uri;

import com.google.common.logging.nano.Vr$VREvent;
import com.google.common.logging.nano.Vr$VREvent$Eva;
import com.google.common.logging.nano.Vr$VREvent$Eva$CameraInfo;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr.wally.EvaSettings;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;

import java.util.regex.Pattern;

/** Helper methods for generating analytics event protos. */
public final class EventUtil {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so these patterns match the maker name in any letter
     * case.
     */
    private static final Pattern LENOVO_MATCHER = Pattern.compile(".*Lenovo.*", 2);
    private static final Pattern YI_MATCHER = Pattern.compile(".*yi.*", 2);
    private static final Pattern GOOGLE_MATCHER = Pattern.compile(".*Google.*", 2);

    public static Vr$VREvent create() {
        Vr$VREvent eventPb = new Vr$VREvent();
        eventPb.eva = new Vr$VREvent$Eva();
        // Holds the start time in milliseconds until finish subtracts it from the clock.
        eventPb.durationMs = System.nanoTime() / 1000000;
        return eventPb;
    }

    public static void addCameraDetails(Vr$VREvent event, CameraPairingApi$CameraId cameraId) {
        if (cameraId != null) {
            // If getCamera returns null, the overload below adds nothing.
            addCameraDetails(event, InstanceMap.get(CameraManager.class).getCamera(cameraId));
        }
    }

    public static void addCameraDetails(Vr$VREvent eventPb, Camera camera) {
        if (camera != null) {
            eventPb.eva.cameraType = new Vr$VREvent$Eva$CameraInfo();
            CameraApi$CameraCapabilities capabilities = camera.getCameraCapabilities();
            if (capabilities != null) {
                String manufacturerName = capabilities.manufacturerName_;
                // The order of the checks decides overlaps: Lenovo is tried first, then Google,
                // then any name containing yi. For example, "Yi Technology" gives 3, and an
                // unmatched name gives 0.
                if (LENOVO_MATCHER.matcher(manufacturerName).matches()) {
                    eventPb.eva.cameraType.cameraType = 2;
                } else if (GOOGLE_MATCHER.matcher(manufacturerName).matches()) {
                    eventPb.eva.cameraType.cameraType = 1;
                } else if (YI_MATCHER.matcher(manufacturerName).matches()) {
                    eventPb.eva.cameraType.cameraType = 3;
                } else {
                    eventPb.eva.cameraType.cameraType = 0;
                }
                eventPb.eva.cameraType.manufacturerName = manufacturerName;
            }
            CameraApi$CameraStatus cachedCameraStatus = camera.getCachedCameraStatus();
            if (cachedCameraStatus != null) {
                // A missing update status reads as the default instance's firmware version.
                eventPb.eva.cameraType.firmwareVersion = (cachedCameraStatus.updateStatus_ == null ? CameraApi$CameraStatus.UpdateStatus.DEFAULT_INSTANCE : cachedCameraStatus.updateStatus_).firmwareVersion_;
            }
        }
    }

    public static int getUriSource(Uri uri) {
        if (EvaSettings.isRemoteUri(uri)) {
            return 2;
        }
        return 1;
    }

    public static Vr$VREvent finish(Vr$VREvent event) {
        if (event == null) {
            return null;
        }
        // Call once per event. For example, an event started at 5000 ms and finished at 5250 ms
        // gives 250. A second call would subtract that elapsed value from the clock.
        event.durationMs = (System.nanoTime() / 1000000) - event.durationMs;
        return event;
    }
}
