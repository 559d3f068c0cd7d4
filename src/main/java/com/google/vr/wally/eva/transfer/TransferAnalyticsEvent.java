/*
 * Builds the analytics event for one file transfer from a download task. The constructor records
 * the transfer interface, the file type (with duration for videos), a starting outcome of FAILURE
 * and the camera details taken from the task's camera public key. Callers time the transfer with
 * the public stopwatch. finish() copies the elapsed milliseconds into the stored FileTransfer
 * record and then hands off to the base class.
 */
package com.google.vr.wally.eva.transfer;

import com.google.common.android.base.AndroidTicker;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Vr$VREvent;
import com.google.vr.wally.eva.camera.CameraAnalyticsUtil;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager;
import com.google.vr.wally.eva.wifi.ConnectionTypeProvider;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.EvaTasks$DownloadTask;
import com.google.vr180.common.wifi.WifiClientManager;

import java.util.concurrent.TimeUnit;

/**
 * Represents an analytics event logging a file transfer.
 */
public final class TransferAnalyticsEvent extends BaseAnalyticsEvent {

    /**
     * Created unstarted, so callers must start and stop it around the transfer. finish() reads
     * whatever time has elapsed, which is zero if it was never started.
     */
    public final Stopwatch transferStopwatch = Stopwatch.createUnstarted(AndroidTicker.SYSTEM_TICKER);

    public TransferAnalyticsEvent(EvaTasks$DownloadTask downloadTask) {
        super(Vr$VREvent.EventType.EVA_FILE_TRANSFER);

        // Build the file transfer details.
        Vr$VREvent.Eva.FileTransfer.Builder fileTransferBuilder = Vr$VREvent.Eva.FileTransfer.newBuilder();

        // Set connectionType.
        ConnectionTypeProvider connectionTypeProvider = InstanceMap.get(ConnectionTypeProvider.class);
        Vr$VREvent.Eva.FileTransfer.TransferInterface connectionType;
        // The order of checks sets priority: if both managers report busy, WIFI_DIRECT is
        // recorded. SHARED_WIFI is the fallback when neither is busy.
        if (InstanceMap.get(WifiDirectClientManager.class).stateMachine.getState().isBusy()) {
            connectionType = Vr$VREvent.Eva.FileTransfer.TransferInterface.WIFI_DIRECT;
        } else if (InstanceMap.get(WifiClientManager.class).isBusy()) {
            connectionType = Vr$VREvent.Eva.FileTransfer.TransferInterface.CAMERA_WIFI;
        } else {
            connectionType = Vr$VREvent.Eva.FileTransfer.TransferInterface.SHARED_WIFI;
        }

        if (connectionType != null) {
            fileTransferBuilder.setTransferInterface(connectionType);
        }

        CameraApi$Media media = downloadTask.getSourceMedia();

        // Set file type.
        if (WifiNoopPolicy.isVideo(media)) {
            // Only videos get a VideoInfo carrying the media duration. Media that is neither video
            // nor photo leaves the file type unset.
            fileTransferBuilder.setFileType(Vr$VREvent.Eva.FileTransfer.FileType.VIDEO);
            Vr$VREvent.Eva.VideoInfo videoInfo = Vr$VREvent.Eva.VideoInfo.newBuilder()
                    .setDurationMs(media.getDuration()).build();
            fileTransferBuilder.setVideoInfo(videoInfo);

        } else if (WifiNoopPolicy.isPhoto(media)) {
            fileTransferBuilder.setFileType(Vr$VREvent.Eva.FileTransfer.FileType.PHOTO);
        }

        // The outcome starts out as FAILURE.
        fileTransferBuilder.setOutcome(Vr$VREvent.Eva.FileTransfer.Outcome.FAILURE);

        event.setEva(event.getEva().toBuilder().setFileTransfer(fileTransferBuilder));

        // The camera id is derived from the raw bytes of the task's camera public key.
        CameraAnalyticsUtil.addCameraDetails(
                event,
                CameraDatabase.createCameraIdFromPublicKey(
                        downloadTask.getCameraPublicKey().toByteArray()));
    }

    @Override
    public final void finish() {
        // Rebuilds the stored transfer so the fields set earlier, including the outcome, are kept
        // and only the transfer time is added. This runs before super.finish() so the time is
        // already in the event when the base class handles it.
        Vr$VREvent.Eva.FileTransfer transfer =
                event.getEva()
                        .getFileTransfer()
                        .toBuilder()
                        .setTransferTimeMs(transferStopwatch.elapsed(TimeUnit.MILLISECONDS))
                        .build();
        event.setEva(event.getEva().toBuilder().setFileTransfer(transfer));
        super.finish();
    }
}
