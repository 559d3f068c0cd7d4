package com.google.vr.wally.eva.capture;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraAnalyticsUtil;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.analytics.AnalyticsEventLogger;
import com.google.vr.wally.eva.common.analytics.EventUtil;
import com.google.vr180.CameraApi$FrameSize;

/** Tracks events around the capturing video from VR180 cameras. */
public final class CaptureAnalyticsLogger {
  public final Camera camera;

  /** Creates a new logger for a camera.
   *
   * @param camera The camera to associate with the captured media.
   */
  public CaptureAnalyticsLogger(Camera camera) {
    this.camera = camera;
  }

  /**
   * Create a new log event starting at the capture stage of the camera capture flow.
   */
  final Vr$VREvent.Builder startEvent() {
    // Protobuf lite messages are immutable. The eva sub-message is copied to a builder, given a
    // default capture and written back.
    Vr$VREvent.Builder event = EventUtil.create();
    Vr$VREvent.Eva.Builder eventBuilder =
        event.getEva().toBuilder()
            .setCapture(Vr$VREvent.Eva.Capture.getDefaultInstance());

    event.setEva(eventBuilder);
    CameraAnalyticsUtil.addCameraDetails(event, camera);
    return event;
  }

  /**
   * Logs the event to analytics.
   */
  static void logEvent(Vr$VREvent.Builder rootEvent) {
    // The logger comes from InstanceMap, and the event is completed by EventUtil.finish only at
    // logging time.
    AnalyticsEventLogger logger = InstanceMap.get(AnalyticsEventLogger.class);
    logger.log(Vr$VREvent.EventType.EVA_CAPTURE, EventUtil.finish(rootEvent));
  }

  /** Adds the resolution of frames being captured to the event. */
  static void addResolution(Vr$VREvent.Builder rootEvent, CameraApi$FrameSize frameSize) {
    // The capture builder starts from the existing capture, so its other fields are kept. Capture,
    // then eva, are rebuilt and set back on the root.
    Vr$VREvent.Eva.Capture.Builder captureBuilder =
        rootEvent.getEva().getCapture().toBuilder();
    Vr$VREvent.Eva.Resolution.Builder resolutionBuilder =
        Vr$VREvent.Eva.Resolution.newBuilder()
            .setWidth(frameSize.getFrameWidth())
            .setHeight(frameSize.getFrameHeight());

    Vr$VREvent.Eva.Capture capture =
        captureBuilder.setResolution(resolutionBuilder).build();
    rootEvent.setEva(
        rootEvent.getEva().toBuilder().setCapture(capture));
  }
}
