/*
 * Builds capture events in two steps. startEvent makes an event with an empty capture section and
 * camera details, and callers fill it in, optionally through addResolution. logEvent then measures
 * the elapsed time and logs the event under code 18002.
 */
package com.google.vr.wally.eva.analytics;

import com.google.common.logging.nano.Vr$VREvent;
import com.google.common.logging.nano.Vr$VREvent$Eva$Capture;
import com.google.common.logging.nano.Vr$VREvent$Eva$Resolution;
import com.google.vr.wally.DaydreamCamera$FrameSize;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.common.InstanceMap;

/** Logs camera capture-related events. */
public final class CaptureAnalyticsLogger {
    public final Camera camera;

    public CaptureAnalyticsLogger(Camera camera) {
        this.camera = camera;
    }

    public final Vr$VREvent startEvent() {
        Vr$VREvent event = EventUtil.create();
        event.eva.capture = new Vr$VREvent$Eva$Capture();
        EventUtil.addCameraDetails(event, this.camera);
        return event;
    }

    public static void logEvent(Vr$VREvent event) {
        InstanceMap.get(AnalyticsEventLogger.class).log(18002, EventUtil.finish(event));
    }

    /**
     * Needs an event whose capture section exists, as one from startEvent does. Width and height
     * are copied from the frame size.
     */
    public static void addResolution(Vr$VREvent event, DaydreamCamera$FrameSize size) {
        event.eva.capture.resolution = new Vr$VREvent$Eva$Resolution();
        event.eva.capture.resolution.width = size.frameWidth_;
        event.eva.capture.resolution.height = size.frameHeight_;
    }
}
