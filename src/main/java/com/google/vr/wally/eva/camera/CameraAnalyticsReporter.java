/*
 * Samples a camera's status stream every five minutes, turns each sample into an analytics
 * camera-status event with camera details and media count added, and logs it through the analytics
 * logger held in InstanceMap. The subscription starts in the constructor and runs until dispose is
 * called. Building and logging happen on the io scheduler.
 */
package com.google.vr.wally.eva.camera;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.analytics.AnalyticsEventLogger;
import com.google.vr.wally.eva.common.analytics.EventUtil;
import com.google.vr180.CameraApi$CameraStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

/** Sends information about the camera to analytics periodically. */
public final class CameraAnalyticsReporter implements Disposable {
  /**
   * sample() with this window emits at most one status per 300000 ms, namely the latest one
   * received in that window; a window with no new status emits nothing.
   */
  private static final Duration SAMPLE_INTERVAL = Duration.standardMinutes(5);

  public final Camera camera;
  /**
   * The only subscription this reporter owns; disposing it stops all further status events.
   */
  private final Disposable statusSubscription;

  public CameraAnalyticsReporter(final Camera camera) {
    this.camera = camera;
    // onBackpressureDrop discards a sampled status if the io consumer is still busy instead of
    // buffering it, and observeOn keeps event building off the thread that emits statuses.
    statusSubscription =
        camera.getCameraStatus()
            .sample(SAMPLE_INTERVAL.getMillis(), TimeUnit.MILLISECONDS)
            .onBackpressureDrop()
            .observeOn(Schedulers.io())
            .subscribe(
                new Consumer<CameraApi$CameraStatus>() {
                  @Override
                  public void accept(CameraApi$CameraStatus cameraStatus) {
                    // Started by EventUtil.create and closed by EventUtil.finish just before
                    // logging.
                    Vr$VREvent.Builder eventBuilder =
                        EventUtil.create();

                    // Charging is true for both the CHARGING and FULL states. Each storage figure
                    // is the sum of its two reported spaces, e.g. 1000 + 200 gives 1200. The
                    // phone-side WiFi flag is read from the camera when the event is built, not
                    // from the status.
                    Vr$VREvent.Eva.CameraStatus.Builder
                        statusBuilder = Vr$VREvent.Eva.CameraStatus.newBuilder()
                            .setRecording(
                                cameraStatus.getRecordingStatus().getRecordingState()
                                    == CameraApi$CameraStatus.RecordingStatus.RecordingState.RECORDING)
                            .setBatteryPercentage(
                                cameraStatus.getBatteryStatus().getBatteryPercentage())
                            .setBatteryCharging(
                                cameraStatus.getBatteryStatus().getChargingState()
                                        == CameraApi$CameraStatus.BatteryStatus.ChargingState.BATTERY_STATUS_CHARGING
                                    || cameraStatus.getBatteryStatus().getChargingState()
                                        == CameraApi$CameraStatus.BatteryStatus.ChargingState.BATTERY_STATUS_FULL)
                            .setDeviceTemperature(
                                cameraStatus.getBatteryStatus().getBatteryTemperature())
                            .setTotalStorage(
                                cameraStatus.getStorageStatus().getTotalSpace()
                                    + cameraStatus.getStorageStatus().getInternalTotalSpace())
                            .setFreeStorage(
                                cameraStatus.getStorageStatus().getFreeSpace()
                                    + cameraStatus.getStorageStatus().getInternalFreeSpace())
                            .setConnectedToWifi(cameraStatus.hasActiveWifiSsid())
                            .setPhoneToCameraWifi(camera.hasWifiConnection());

                    // Maps the camera's temperature state, by position, to the analytics one.
                    Vr$VREvent.Eva.CameraStatus.TemperatureState temperatureState;
                    // Because this switches on the ordinal, reordering the camera's enum would
                    // silently change the mapping. An ordinal above 4 throws out of accept, which
                    // in RxJava ends the subscription, so no later samples are reported.
                    switch (cameraStatus.getDeviceTemperatureStatus().getDeviceTemperatureState().ordinal()) {
                      case 0:
                        temperatureState = Vr$VREvent.Eva.CameraStatus.TemperatureState.TEMPERATURE_STATE_UNKNOWN;
                        break;
                      case 1:
                        temperatureState = Vr$VREvent.Eva.CameraStatus.TemperatureState.TEMPERATURE_STATE_OK;
                        break;
                      case 2:
                        temperatureState = Vr$VREvent.Eva.CameraStatus.TemperatureState.TEMPERATURE_STATE_WARNING;
                        break;
                      case 3:
                        temperatureState = Vr$VREvent.Eva.CameraStatus.TemperatureState.TEMPERATURE_STATE_CRITICAL;
                        break;
                      case 4:
                        temperatureState = Vr$VREvent.Eva.CameraStatus.TemperatureState.TEMPERATURE_STATE_OVERHEATED;
                        break;
                      default:
                        throw new AssertionError("Unexpected type: "
                            + cameraStatus.getDeviceTemperatureStatus().getDeviceTemperatureState());
                    }
                    statusBuilder.setTemperatureState(temperatureState);

                    // The media count is set only when the cache holds a list; otherwise that
                    // field stays unset.
                    CameraMediaListCache cache = camera.getMediaCache();
                    ImmutableMediaList mediaList = cache.getLatestMediaList();
                    if (mediaList != null) {
                      statusBuilder.setMediaCount(mediaList.itemCount);
                    }

                    // Copies the current Eva sub-message, adds the status and writes it back, so
                    // Eva fields already on the builder are kept.
                    eventBuilder
                        .setEva(eventBuilder.getEva()
                            .toBuilder()
                            .setCameraStatus(statusBuilder));

                    // Must come after the status is set: addCameraDetails also rebuilds Eva from
                    // the builder's current value, so the status written above survives.
                    CameraAnalyticsUtil.addCameraDetails(eventBuilder, camera);

                    // The logger is looked up per event, so it must be registered in InstanceMap
                    // whenever a sample arrives.
                    InstanceMap.get(AnalyticsEventLogger.class)
                        .log(
                            Vr$VREvent.EventType.EVA_CAMERA_STATUS,
                            EventUtil.finish(eventBuilder));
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
