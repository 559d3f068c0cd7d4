/*
 * Turns the camera's status stream into at most one analytics event every five minutes. The
 * constructor subscribes at once, so reporting starts as soon as the object exists and runs until
 * unsubscribe, which the Subscription methods pass to the inner subscription. Each sampled status
 * is flattened into a camera-status event, camera details and elapsed time are added, and the
 * event is logged under code 18005 on an I/O thread.
 */
package com.google.vr.wally.eva.analytics;

import com.google.common.logging.nano.Vr$VREvent;
import com.google.common.logging.nano.Vr$VREvent$Eva$CameraStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.BatteryStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.BatteryStatus.ChargingState;
import com.google.vr.wally.DaydreamCamera$CameraStatus.DeviceTemperatureStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.DeviceTemperatureStatus.TemperatureState;
import com.google.vr.wally.DaydreamCamera$CameraStatus.RecordingStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.RecordingStatus.RecordingState;
import com.google.vr.wally.DaydreamCamera$CameraStatus.StorageStatus;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.ImmutableMediaList;
import com.google.vr.wally.eva.common.InstanceMap;

import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Logs camera status events periodically. */
public final class CameraAnalyticsReporter implements Subscription {
    /**
     * Five minutes, passed to sample as 300000 milliseconds.
     */
    private static final Duration SAMPLE_INTERVAL = Duration.standardMinutes(5);
    public final Camera camera;
    private final Subscription statusSubscription;

    public CameraAnalyticsReporter(Camera camera) {
        this.camera = camera;
        // Keeping only the latest status before sampling means the sampler never builds a backlog.
        // sample emits the most recent status from each five-minute window. Dropping after it and
        // observing on io keeps event building and logging off the emitting thread.
        this.statusSubscription = camera.cameraStatusObservable.onBackpressureLatest().sample(SAMPLE_INTERVAL.iMillis, TimeUnit.MILLISECONDS).onBackpressureDrop().observeOn(Schedulers.io()).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                StorageStatus storageStatus;
                CameraAnalyticsReporter reporter = CameraAnalyticsReporter.this;
                DaydreamCamera$CameraStatus status = (DaydreamCamera$CameraStatus) obj;
                Vr$VREvent event = EventUtil.create();
                event.eva.cameraStatus = new Vr$VREvent$Eva$CameraStatus();
                Vr$VREvent$Eva$CameraStatus cameraStatus = event.eva.cameraStatus;
                // Each nested status may be null. Falling back to the default instance lets the
                // reads below proceed, and they then yield zero or unset values.
                RecordingStatus recordingStatus = status.recordingStatus_;
                if (recordingStatus == null) {
                    recordingStatus = RecordingStatus.DEFAULT_INSTANCE;
                }
                // forNumber returns null for numbers the enum does not know, so those count as the
                // unknown state instead of failing.
                RecordingState recordingState = RecordingState.forNumber(recordingStatus.recordingState_);
                if (recordingState == null) {
                    recordingState = RecordingState.UNKNOWN_RECORDING_STATE;
                }
                cameraStatus.recording = recordingState == RecordingState.RECORDING;
                BatteryStatus batteryStatus = status.batteryStatus_;
                if (batteryStatus == null) {
                    batteryStatus = BatteryStatus.DEFAULT_INSTANCE;
                }
                event.eva.cameraStatus.batteryPercentage = batteryStatus.batteryPercentage_;
                BatteryStatus chargingBatteryStatus = status.batteryStatus_;
                if (chargingBatteryStatus == null) {
                    chargingBatteryStatus = BatteryStatus.DEFAULT_INSTANCE;
                }
                ChargingState chargingState = ChargingState.forNumber(chargingBatteryStatus.chargingState_);
                if (chargingState == null) {
                    chargingState = ChargingState.BATTERY_STATUS_UNKNOWN;
                }
                // Charging is reported true for both the charging and the full states. Any other
                // state, including an unknown one, gives false.
                event.eva.cameraStatus.batteryCharging = chargingState == ChargingState.BATTERY_STATUS_CHARGING || chargingState == ChargingState.BATTERY_STATUS_FULL;
                // The temperature field is filled from the battery's temperature reading, not from
                // the device temperature status read further down.
                event.eva.cameraStatus.deviceTemperature = (status.batteryStatus_ == null ? BatteryStatus.DEFAULT_INSTANCE : status.batteryStatus_).batteryTemperature_;
                if (status.storageStatus_ == null) {
                    storageStatus = StorageStatus.DEFAULT_INSTANCE;
                } else {
                    storageStatus = status.storageStatus_;
                }
                // Storage totals add the external and internal figures. For example, 64000 total
                // plus 8000 internal gives 72000.
                event.eva.cameraStatus.totalStorage = storageStatus.totalSpace_ + storageStatus.internalTotalSpace_;
                event.eva.cameraStatus.freeStorage = storageStatus.freeSpace_ + storageStatus.internalFreeSpace_;
                // True only when bit 2048 (bit 11) of bitField0_ is set.
                event.eva.cameraStatus.connectedToWifi = (status.bitField0_ & 2048) == 2048;
                // Reflects the phone's own HTTP connection to the camera at logging time, not a
                // field of the sampled status.
                event.eva.cameraStatus.phoneToCameraWifi = reporter.camera.wifiConnectionManager.getHttpConnectionInfoValue() != null;
                DeviceTemperatureStatus deviceTemperatureStatus = status.deviceTemperatureStatus_;
                if (deviceTemperatureStatus == null) {
                    deviceTemperatureStatus = DeviceTemperatureStatus.DEFAULT_INSTANCE;
                }
                TemperatureState temperatureState = TemperatureState.forNumber(deviceTemperatureStatus.deviceTemperatureState_);
                if (temperatureState == null) {
                    temperatureState = TemperatureState.UNKNOWN_TEMPERATURE_STATE;
                }
                event.eva.cameraStatus.temperatureState = temperatureState.value;
                // mediaCount keeps its default when the media cache has not published a list yet.
                ImmutableMediaList imageMediaList = reporter.camera.mediaCache.mediaListObservable.getValue();
                if (imageMediaList != null) {
                    event.eva.cameraStatus.mediaCount = imageMediaList.itemCount;
                }
                EventUtil.addCameraDetails(event, reporter.camera);
                // finish turns the start time stored by create into elapsed milliseconds before
                // the event is logged.
                InstanceMap.get(AnalyticsEventLogger.class).log(18005, EventUtil.finish(event));
            }
        });
    }

    public final boolean isUnsubscribed() {
        return this.statusSubscription.isUnsubscribed();
    }

    public final void unsubscribe() {
        this.statusSubscription.unsubscribe();
    }
}
