/*
 * Accumulates Bluetooth traffic totals for one camera's session into a protobuf BluetoothSession
 * message held inside the inherited analytics event. Each logging callback updates the shared
 * builder and then copies it back into the event, so the event carries the latest totals after
 * every call. Two stopwatches split the timing: one runs from logRequestStart to
 * logResponseReceived and feeds total latency, and the other measures the gaps between received
 * packets. Each request is expected to run logRequestStart, then packet sends and receives, then
 * logResponseReceived or logRequestFailed.
 */
package com.google.vr.wally.eva.analytics;

import com.google.common.android.base.AndroidTicker;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.ByteString;
import com.google.vr.wally.eva.camera.CameraAnalyticsUtil;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothEventLogger;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.logging.Log;

import java.util.concurrent.TimeUnit;

/** Aggregated analytics event for a single Bluetooth session. */
public final class BluetoothSessionAnalyticsEvent extends BaseAnalyticsEvent
    implements BluetoothEventLogger {

  private static final String TAG = "BluetoothSessionAnalyticsEvent";

  /** Timer to measure the request-response round trip latency. */
  private final Stopwatch requestStopwatch =
      Stopwatch.createUnstarted(AndroidTicker.SYSTEM_TICKER);

  /** The time elapsed since the last Bluetooth packet was received. */
  private final Stopwatch lastPacketStopwatch =
      Stopwatch.createUnstarted(AndroidTicker.SYSTEM_TICKER);

  /**
   * Working copy of the session counters; the event only sees a change after this builder is
   * passed to setBluetoothSession again.
   */
  private Vr$VREvent.Eva.BluetoothSession.Builder bluetoothSession;

  public BluetoothSessionAnalyticsEvent(CameraPairingApi$CameraId cameraId) {
    super(Vr$VREvent.EventType.EVA_BLUETOOTH_SESSION);
    CameraAnalyticsUtil.addCameraDetails(event, cameraId);

    bluetoothSession =
        Vr$VREvent.Eva.BluetoothSession.newBuilder()
            .setRequestCount(0)
            .setFailedRequestCount(0)
            .setTotalLatencyMs(0L)
            .setSentBytes(0L)
            .setReceivedBytes(0L)
            .setStatusUpdateNotificationCount(0);
    event.setEva(
        event.getEva().toBuilder().setBluetoothSession(bluetoothSession));
  }

  @Override
  public final void logRequestStart() {
    // Counts every started request, including ones that later fail, since failures are tallied
    // separately in logRequestFailed.
    bluetoothSession.setRequestCount(bluetoothSession.getRequestCount() + 1);
    event.setEva(
        event.getEva().toBuilder().setBluetoothSession(bluetoothSession));

    requestStopwatch.reset();
    requestStopwatch.start();

    // Stopping and zeroing the gap timer makes the next logPacketReceived treat its packet as the
    // first of this request.
    lastPacketStopwatch.reset();

    Log.d(TAG, "Request started.");
  }

  @Override
  public final void logRequestSent() {
    long elapsed = requestStopwatch.elapsed(TimeUnit.MILLISECONDS);
    Log.d(TAG, "Request ended after: " + elapsed);
  }

  @Override
  public final void logPacketSent(ByteString data) {
    Log.d(TAG, "Sending packet of " + data.size() + " bytes");

    bluetoothSession.setSentBytes(bluetoothSession.getSentBytes() + data.size());
    event.setEva(
        event.getEva().toBuilder().setBluetoothSession(bluetoothSession));
  }

  @Override
  public final void logRequestFailed() {
    // A failed request still adds the time elapsed since logRequestStart to the total latency.
    bluetoothSession
        .setFailedRequestCount(bluetoothSession.getFailedRequestCount() + 1)
        .setTotalLatencyMs(
            bluetoothSession.getTotalLatencyMs()
                + requestStopwatch.elapsed(TimeUnit.MILLISECONDS));
    event.setEva(
        event.getEva().toBuilder().setBluetoothSession(bluetoothSession));
  }

  @Override
  public final void logCameraStatusChange() {
    Log.d(TAG, "Camera status has changed.");

    bluetoothSession.setStatusUpdateNotificationCount(
        bluetoothSession.getStatusUpdateNotificationCount() + 1);
    event.setEva(
        event.getEva().toBuilder().setBluetoothSession(bluetoothSession));
  }

  @Override
  public final void logPacketReceived(byte[] packet) {
    // Check if this is the first packet that's received for the current request.
    boolean firstPacket = !lastPacketStopwatch.isRunning();
    if (firstPacket) {
      int size = packet.length;
      // The first packet's delay is measured from the request start, for example 40ms. Later
      // packets are timed from the previous packet, for example 15ms after it.
      long elapsedTime = requestStopwatch.elapsed(TimeUnit.MILLISECONDS);
      Log.d(TAG, "First packet received: " + size + " bytes " + elapsedTime + "ms");
    } else {
      int size = packet.length;
      long elapsedTime = lastPacketStopwatch.elapsed(TimeUnit.MILLISECONDS);
      Log.d(TAG, "Packet received: " + size + " bytes " + elapsedTime + "ms");
    }

    // Restarting the gap timer measures the next packet's delay from this one.
    lastPacketStopwatch.reset();
    lastPacketStopwatch.start();

    bluetoothSession.setReceivedBytes(bluetoothSession.getReceivedBytes() + packet.length);
    event.setEva(
        event.getEva().toBuilder().setBluetoothSession(bluetoothSession));
  }

  @Override
  public final void logResponseReceived() {
    // Adds the full round trip. For example, a response arriving 70ms after logRequestStart adds
    // 70 to the total.
    bluetoothSession.setTotalLatencyMs(
        bluetoothSession.getTotalLatencyMs() + requestStopwatch.elapsed(TimeUnit.MILLISECONDS));
    event.setEva(
        event.getEva().toBuilder().setBluetoothSession(bluetoothSession));

    // Reset stops and zeroes the timer, so a stray call before the next logRequestStart adds 0
    // latency.
    requestStopwatch.reset();
  }
}
