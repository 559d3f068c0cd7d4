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
     * Created unstarted; the transfer code must start and stop it. If it never runs, the event
     * reports 0 ms.
     */
    public final Stopwatch transferStopwatch = Stopwatch.createUnstarted(AndroidTicker.SYSTEM_TICKER);

    /**
     * Connection type, file type and camera are captured at construction, not when finish() runs.
     */
    public TransferAnalyticsEvent(EvaTasks$DownloadTask downloadTask) {
        super(Vr$VREvent.EventType.EVA_FILE_TRANSFER);

        // Build the file transfer details.
        Vr$VREvent.Eva.FileTransfer.Builder fileTransferBuilder = Vr$VREvent.Eva.FileTransfer.newBuilder$50KKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR62926D5M6AL3IC5N76PJ5E8I44TB9DHI6ASHR0();

        // Set connectionType.
        ConnectionTypeProvider connectionTypeProvider = InstanceMap.get(ConnectionTypeProvider.class);
        Vr$VREvent.Eva.FileTransfer.TransferInterface connectionType;
        // The checks run in order, so Wi-Fi Direct wins over camera Wi-Fi. Shared Wi-Fi is assumed
        // when neither is busy.
        if (InstanceMap.get(WifiDirectClientManager.class).stateMachine.getState().isBusy()) {
            connectionType = Vr$VREvent.Eva.FileTransfer.TransferInterface.WIFI_DIRECT;
        } else if (InstanceMap.get(WifiClientManager.class).isBusy()) {
            connectionType = Vr$VREvent.Eva.FileTransfer.TransferInterface.CAMERA_WIFI;
        } else {
            connectionType = Vr$VREvent.Eva.FileTransfer.TransferInterface.SHARED_WIFI;
        }

        if (connectionType != null) {
            fileTransferBuilder.setTransferInterface$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HJ9DHIL8SJ1DPPMCPBI4HA74OBEEDJ6ASI9DPQ6ASJ6C5HMAEP99HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28HBMC4I4CQBCCLA74OBEEDJ6ASH489QMIR34CLP3M___0(connectionType);
        }

        // Media that is neither video nor photo leaves the file type unset.
        CameraApi$Media media = downloadTask.getSourceMedia();

        // Set file type.
        if (WifiNoopPolicy.isVideo(media)) {
            fileTransferBuilder.setFileType$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HJ9DHIL8SJ1DPPMCPBI4H36IR35AHSN0P9R55666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HJ9DHIL8SJ1DPPMCPBI4H17AQBCCHIN4EO_0(Vr$VREvent.Eva.FileTransfer.FileType.VIDEO);
            Vr$VREvent.Eva.VideoInfo videoInfo = (Vr$VREvent.Eva.VideoInfo) Vr$VREvent.Eva.VideoInfo.newBuilder$50KKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR6292MD5I6ARQ9DPJ6U922ELKMOP35E8TG____0()
                    .setDurationMs$5152IJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO94APKM8PBF95N6CRP489QMIR34CLP3M___0(media.getDuration()).build();
            fileTransferBuilder.setVideoInfo$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8LJ9CHIMUIBECPNJMAACCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TB7492MA92NCPBEEGI4ATJ14H36IR35AHP62RJJCPIN4922ELKMOP35E8TG____0(videoInfo);

        } else if (WifiNoopPolicy.isPhoto(media)) {
            fileTransferBuilder.setFileType$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HJ9DHIL8SJ1DPPMCPBI4H36IR35AHSN0P9R55666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HJ9DHIL8SJ1DPPMCPBI4H17AQBCCHIN4EO_0(Vr$VREvent.Eva.FileTransfer.FileType.PHOTO);
        }

        // The outcome starts out as FAILURE.
        fileTransferBuilder.setOutcome$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HJ9DHIL8SJ1DPPMCPBI4H7NAT33DTMMAEP99HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28HBMC4I4CQBCCLA74OBEEDJ6ASH489QMIR34CLP3M___0(Vr$VREvent.Eva.FileTransfer.Outcome.FAILURE);

        // finish() reads this file-transfer message back from the event, so everything set here is
        // kept when the time is added.
        event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0.setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0.getEva().toBuilder().setFileTransfer$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HJ9DHIL8SJ1DPPMCPBI4H17AQBCCHIN4EP99HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28HBMC4I44TB9DHI6ASHR0(fileTransferBuilder));

        // The camera id is derived from the task's camera public key bytes.
        CameraAnalyticsUtil.addCameraDetails$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABRME8OJGC1F8DGMQPBIC5862QBID5N6EGBGD4I46OBDCLP62IB47CKLC___0(
                event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0,
                CameraDatabase.createCameraIdFromPublicKey(
                        downloadTask.getCameraPublicKey().toByteArray()));
    }

    @Override
    public final void finish() {
        // Elapsed time in milliseconds; a still-running stopwatch yields the time so far. The
        // outcome is left as already set.
        Vr$VREvent.Eva.FileTransfer transfer =
                (Vr$VREvent.Eva.FileTransfer) event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0.getEva()
                        .getFileTransfer()
                        .toBuilder()
                        .setTransferTimeMs$5152IJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO948PKMOPAKE9GMSSR6CLP28GJLD5M68PBI7C______0(transferStopwatch.elapsed(TimeUnit.MILLISECONDS))
                        .build();
        event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0.setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0.getEva().toBuilder().setFileTransfer$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HJ9DHIL8SJ1DPPMCPBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR62922ELKMOP35E8TG____0(transfer));
        // Runs after the transfer time is written, so the base class sees the completed event.
        super.finish();
    }
}
