package com.google.vr.wally.eva.analytics;

import com.google.common.base.Stopwatch;
import com.google.common.logging.nano.Vr$VREvent;
import com.google.common.logging.nano.Vr$VREvent$Eva$FileTransfer;
import com.google.common.logging.nano.Vr$VREvent$Eva$VideoInfo;
import com.google.vr.wally.DaydreamCamera$Media;
import com.google.vr.wally.EvaSettings;
import com.google.vr.wally.EvaTasks$DownloadTask;
import com.google.vr.wally.common.wifi.WifiClientManager;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.wifi.WifiDirectClientManager;

import java.util.concurrent.TimeUnit;

/** An analytics event for the transfer of media. */
public final class TransferAnalyticsEvent {
    /**
     * Created with the object, so durationMs runs from construction to finish.
     */
    public final Vr$VREvent transferEvent = EventUtil.create();
    public final Stopwatch transferStopwatch = Stopwatch.createUnstarted();

    public TransferAnalyticsEvent(EvaTasks$DownloadTask task) {
        this.transferEvent.eva.fileTransfer = new Vr$VREvent$Eva$FileTransfer();
        InstanceMap.get(ConnectionTypeProvider.class);
        // 1 when Wi-Fi Direct is busy, else 2 when the Wi-Fi client is busy, else 3. If both are
        // busy, Wi-Fi Direct wins.
        this.transferEvent.eva.fileTransfer.transferInterface = InstanceMap.get(WifiDirectClientManager.class).stateMachine.getState().isBusy() ? 1 : InstanceMap.get(WifiClientManager.class).isBusy() ? 2 : 3;
        // Missing media falls back to the default instance.
        DaydreamCamera$Media media = task.sourceMedia_;
        if (media == null) {
            media = DaydreamCamera$Media.DEFAULT_INSTANCE;
        }
        // Media that is neither video nor photo leaves fileType unset.
        if (EvaSettings.isVideo(media)) {
            this.transferEvent.eva.fileTransfer.fileType = 1;
            this.transferEvent.eva.fileTransfer.videoInfo = new Vr$VREvent$Eva$VideoInfo();
            this.transferEvent.eva.fileTransfer.videoInfo.durationMs = media.duration_;
        } else if (EvaSettings.isPhoto(media)) {
            this.transferEvent.eva.fileTransfer.fileType = 2;
        }
        // The outcome starts as 3 and stays 3 unless changed before finish.
        this.transferEvent.eva.fileTransfer.outcome = 3;
        // The camera is found by the id built from the task's public key. Without a camera, no
        // camera details are added.
        EventUtil.addCameraDetails(this.transferEvent, CameraDatabase.createCameraIdFromPublicKey(task.cameraPublicKey_.toByteArray()));
    }

    /**
     * transferTimeMs covers only the time the caller ran transferStopwatch, which is not started
     * here. The event is logged under code 18003.
     */
    public final void finish() {
        this.transferEvent.eva.fileTransfer.transferTimeMs = this.transferStopwatch.elapsed(TimeUnit.MILLISECONDS);
        InstanceMap.get(AnalyticsEventLogger.class).log(18003, EventUtil.finish(this.transferEvent));
    }
}
