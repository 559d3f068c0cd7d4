package com.google.vr.wally;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DaydreamCamera$CameraStatus extends GeneratedMessageLite<DaydreamCamera$CameraStatus, DaydreamCamera$CameraStatus.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<DaydreamCamera$CameraStatus> PARSER;
    public static final DaydreamCamera$CameraStatus DEFAULT_INSTANCE = new DaydreamCamera$CameraStatus();
    public DaydreamCamera$CaptureMode activeCaptureMode_;
    public String activeWifiSsid_ = "";
    public AudioVolumeStatus audioVolume_;
    public BackupStatus backupStatus_;
    public BatteryStatus batteryStatus_;
    public int bitField0_;
    public boolean deviceTemperatureAboveErrorThreshold_;
    public DeviceTemperatureStatus deviceTemperatureStatus_;
    public String deviceTimezone_ = "";
    public long deviceTimestamp_;
    public DaydreamCamera$WifiAccessPointInfo hotspotAccessPointInfo_;
    public HttpServerStatus httpServerStatus_;
    public long mediaLastModifiedTime_;
    public MobileNetworkStatus mobileNetworkStatus_;
    public RecordingStatus recordingStatus_;
    public StorageStatus storageStatus_;
    public UpdateStatus updateStatus_;
    public WifiStatus wifiStatus_;

    public static final class DeviceTemperatureStatus extends GeneratedMessageLite<DeviceTemperatureStatus, DeviceTemperatureStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<DeviceTemperatureStatus> PARSER;
        public static final DeviceTemperatureStatus DEFAULT_INSTANCE = new DeviceTemperatureStatus();
        public int bitField0_;
        public int deviceTemperatureState_;

        public enum TemperatureState implements Internal.EnumLite {
            UNKNOWN_TEMPERATURE_STATE(0),
            TEMPERATURE_OK(1),
            TEMPERATURE_WARNING(2),
            TEMPERATURE_CRITICAL(3),
            TEMPERATURE_OVERHEATED(4);
            
            public static final Internal.EnumLiteMap<TemperatureState> internalValueMap = new DaydreamCamera$CameraStatus$DeviceTemperatureStatus$TemperatureState$1();
            public final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return value;
            }

            public static TemperatureState forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_TEMPERATURE_STATE;
                }
                if (i == 1) {
                    return TEMPERATURE_OK;
                }
                if (i == 2) {
                    return TEMPERATURE_WARNING;
                }
                if (i == 3) {
                    return TEMPERATURE_CRITICAL;
                }
                if (i != 4) {
                    return null;
                }
                return TEMPERATURE_OVERHEATED;
            }

            private TemperatureState(int i) {
                this.value = i;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(DeviceTemperatureStatus.class, DEFAULT_INSTANCE);
        }

        private DeviceTemperatureStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DeviceTemperatureStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f\u0000", new Object[]{"bitField0_", "deviceTemperatureState_", TemperatureState.internalValueMap});
                case 3:
                    return new DeviceTemperatureStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (DeviceTemperatureStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class UpdateStatus extends GeneratedMessageLite<UpdateStatus, UpdateStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<UpdateStatus> PARSER;
        public static final UpdateStatus DEFAULT_INSTANCE = new UpdateStatus();
        public String availableUpdateVersion_ = "";
        public int bitField0_;
        public String firmwareVersion_ = "";
        public long lastFirmwareCheckTimestamp_;
        public boolean waitingForApproval_;

        static {
            GeneratedMessageLite.registerDefaultInstance(UpdateStatus.class, DEFAULT_INSTANCE);
        }

        private UpdateStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<UpdateStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0006\u0004\u0000\u0000\u0000\u0001\b\u0000\u0002\u0002\u0001\u0003\b\u0002\u0006\u0007\u0005", new Object[]{"bitField0_", "firmwareVersion_", "lastFirmwareCheckTimestamp_", "availableUpdateVersion_", "waitingForApproval_"});
                case 3:
                    return new UpdateStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (UpdateStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class BatteryStatus extends GeneratedMessageLite<BatteryStatus, BatteryStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<BatteryStatus> PARSER;
        public static final BatteryStatus DEFAULT_INSTANCE = new BatteryStatus();
        public int batteryPercentage_;
        public int batteryTemperature_;
        public int bitField0_;
        public int chargingState_ = 1;
        public int warningLevel_;

        public enum BatteryWarningLevel implements Internal.EnumLite {
            UNKNOWN_BATTERY_WARNING_LEVEL(0),
            OK(1),
            LOW(2),
            SHUTDOWN(3);
            
            public static final Internal.EnumLiteMap<BatteryWarningLevel> internalValueMap = new DaydreamCamera$CameraStatus$BatteryStatus$BatteryWarningLevel$1();
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return value;
            }

            public static BatteryWarningLevel forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_BATTERY_WARNING_LEVEL;
                }
                if (i == 1) {
                    return OK;
                }
                if (i == 2) {
                    return LOW;
                }
                if (i != 3) {
                    return null;
                }
                return SHUTDOWN;
            }

            private BatteryWarningLevel(int i) {
                this.value = i;
            }
        }

        public enum ChargingState implements Internal.EnumLite {
            BATTERY_STATUS_UNKNOWN(1),
            BATTERY_STATUS_CHARGING(2),
            BATTERY_STATUS_DISCHARGING(3),
            BATTERY_STATUS_NOT_CHARGING(4),
            BATTERY_STATUS_FULL(5);
            
            public static final Internal.EnumLiteMap<ChargingState> internalValueMap = new DaydreamCamera$CameraStatus$BatteryStatus$ChargingState$1();
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return value;
            }

            public static ChargingState forNumber(int i) {
                if (i == 1) {
                    return BATTERY_STATUS_UNKNOWN;
                }
                if (i == 2) {
                    return BATTERY_STATUS_CHARGING;
                }
                if (i == 3) {
                    return BATTERY_STATUS_DISCHARGING;
                }
                if (i == 4) {
                    return BATTERY_STATUS_NOT_CHARGING;
                }
                if (i != 5) {
                    return null;
                }
                return BATTERY_STATUS_FULL;
            }

            private ChargingState(int i) {
                this.value = i;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(BatteryStatus.class, DEFAULT_INSTANCE);
        }

        private BatteryStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<BatteryStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0005\u0004\u0000\u0000\u0000\u0001\f\u0000\u0002\u0004\u0001\u0004\u0004\u0003\u0005\f\u0004", new Object[]{"bitField0_", "chargingState_", ChargingState.internalValueMap, "batteryPercentage_", "batteryTemperature_", "warningLevel_", BatteryWarningLevel.internalValueMap});
                case 3:
                    return new BatteryStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (BatteryStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class StorageStatus extends GeneratedMessageLite<StorageStatus, StorageStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<StorageStatus> PARSER;
        public static final StorageStatus DEFAULT_INSTANCE = new StorageStatus();
        public int bitField0_;
        public int cardStatus_ = 4;
        public long freeSpace_;
        public boolean freeSpaceBelowErrorThreshold_;
        public long internalFreeSpace_;
        public long internalTotalSpace_;
        public long totalSpace_;

        public enum SdCardStatus implements Internal.EnumLite {
            OK(0),
            MISSING(1),
            ERROR(2),
            NO_SDCARD_READER(3),
            UNKNOWN_SD_CARD_STATUS(4);
            
            public static final Internal.EnumLiteMap<SdCardStatus> internalValueMap = new DaydreamCamera$CameraStatus$StorageStatus$SdCardStatus$1();
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return value;
            }

            public static SdCardStatus forNumber(int i) {
                if (i == 0) {
                    return OK;
                }
                if (i == 1) {
                    return MISSING;
                }
                if (i == 2) {
                    return ERROR;
                }
                if (i == 3) {
                    return NO_SDCARD_READER;
                }
                if (i != 4) {
                    return null;
                }
                return UNKNOWN_SD_CARD_STATUS;
            }

            private SdCardStatus(int i) {
                this.value = i;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(StorageStatus.class, DEFAULT_INSTANCE);
        }

        private StorageStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<StorageStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0000\u0002\u0002\u0001\u0003\u0002\u0002\u0004\u0007\u0003\u0005\u0002\u0004\u0006\u0002\u0005", new Object[]{"bitField0_", "cardStatus_", SdCardStatus.internalValueMap, "freeSpace_", "totalSpace_", "freeSpaceBelowErrorThreshold_", "internalFreeSpace_", "internalTotalSpace_"});
                case 3:
                    return new StorageStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (StorageStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class HttpServerStatus extends GeneratedMessageLite<HttpServerStatus, HttpServerStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<HttpServerStatus> PARSER;
        public static final HttpServerStatus DEFAULT_INSTANCE = new HttpServerStatus();
        public int bitField0_;
        public ByteString cameraCertificateSignature_ = ByteString.EMPTY;
        public Internal.ProtobufList<String> cameraHostname_ = emptyProtobufList();
        public int cameraPort_;

        static {
            GeneratedMessageLite.registerDefaultInstance(HttpServerStatus.class, DEFAULT_INSTANCE);
        }

        private HttpServerStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<HttpServerStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0002\u0004\u0003\u0000\u0001\u0000\u0002\u001a\u0003\u0004\u0000\u0004\n\u0001", new Object[]{"bitField0_", "cameraHostname_", "cameraPort_", "cameraCertificateSignature_"});
                case 3:
                    return new HttpServerStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (HttpServerStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class MobileNetworkStatus extends GeneratedMessageLite<MobileNetworkStatus, MobileNetworkStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<MobileNetworkStatus> PARSER;
        public static final MobileNetworkStatus DEFAULT_INSTANCE = new MobileNetworkStatus();
        public int bitField0_;
        public boolean enabled_;
        public int simCardState_;
        public int state_;

        public enum NetworkState implements Internal.EnumLite {
            UNKNOWN(0),
            DISCONNECTED(1),
            DISCONNECTING(2),
            CONNECTED(3),
            CONNECTING(4);
            
            public static final Internal.EnumLiteMap<NetworkState> internalValueMap = new DaydreamCamera$CameraStatus$MobileNetworkStatus$NetworkState$1();
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return value;
            }

            public static NetworkState forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return DISCONNECTED;
                }
                if (i == 2) {
                    return DISCONNECTING;
                }
                if (i == 3) {
                    return CONNECTED;
                }
                if (i != 4) {
                    return null;
                }
                return CONNECTING;
            }

            private NetworkState(int i) {
                this.value = i;
            }
        }

        public enum SimCardState implements Internal.EnumLite {
            SIM_STATE_UNKNOWN(0),
            SIM_STATE_ABSENT(1),
            SIM_STATE_PIN_REQUIRED(2),
            SIM_STATE_PUK_REQUIRED(3),
            SIM_STATE_NETWORK_LOCKED(4),
            SIM_STATE_READY(5),
            SIM_STATE_NOT_READY(6),
            SIM_STATE_PERMANENTLY_DISABLED(7),
            SIM_STATE_CARD_IO_ERROR(8),
            SIM_STATE_CARD_RESTRICTED(9);
            
            public static final Internal.EnumLiteMap<SimCardState> internalValueMap = new DaydreamCamera$CameraStatus$MobileNetworkStatus$SimCardState$1();
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return value;
            }

            public static SimCardState forNumber(int i) {
                switch (i) {
                    case 0:
                        return SIM_STATE_UNKNOWN;
                    case 1:
                        return SIM_STATE_ABSENT;
                    case 2:
                        return SIM_STATE_PIN_REQUIRED;
                    case 3:
                        return SIM_STATE_PUK_REQUIRED;
                    case 4:
                        return SIM_STATE_NETWORK_LOCKED;
                    case 5:
                        return SIM_STATE_READY;
                    case 6:
                        return SIM_STATE_NOT_READY;
                    case 7:
                        return SIM_STATE_PERMANENTLY_DISABLED;
                    case 8:
                        return SIM_STATE_CARD_IO_ERROR;
                    case 9:
                        return SIM_STATE_CARD_RESTRICTED;
                    default:
                        return null;
                }
            }

            private SimCardState(int i) {
                this.value = i;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(MobileNetworkStatus.class, DEFAULT_INSTANCE);
        }

        private MobileNetworkStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<MobileNetworkStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\b\u0003\u0000\u0000\u0000\u0001\u0007\u0000\u0002\f\u0001\b\f\u0007", new Object[]{"bitField0_", "enabled_", "state_", NetworkState.internalValueMap, "simCardState_", SimCardState.internalValueMap});
                case 3:
                    return new MobileNetworkStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (MobileNetworkStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class AudioVolumeStatus extends GeneratedMessageLite<AudioVolumeStatus, AudioVolumeStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<AudioVolumeStatus> PARSER;
        public static final AudioVolumeStatus DEFAULT_INSTANCE = new AudioVolumeStatus();
        public int bitField0_;
        public int maxVolume_;
        public int volume_;

        static {
            GeneratedMessageLite.registerDefaultInstance(AudioVolumeStatus.class, DEFAULT_INSTANCE);
        }

        private AudioVolumeStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<AudioVolumeStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0004\u0001", new Object[]{"bitField0_", "volume_", "maxVolume_"});
                case 3:
                    return new AudioVolumeStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (AudioVolumeStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class WifiStatus extends GeneratedMessageLite<WifiStatus, WifiStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<WifiStatus> PARSER;
        public static final WifiStatus DEFAULT_INSTANCE = new WifiStatus();
        public int bitField0_;
        public int connectionErrorType_;
        public int signalLevel_;
        public int wpaSupplicantState_;
        public String wifiCountryCode_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(WifiStatus.class, DEFAULT_INSTANCE);
        }

        private WifiStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<WifiStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0000\u0002\u000f\u0001\u0003\f\u0002\u0004\b\u0003", new Object[]{"bitField0_", "wpaSupplicantState_", DaydreamCamera$WifiSupplicantState.internalValueMap, "signalLevel_", "connectionErrorType_", DaydreamCamera$WifiConnectionErrorType.internalValueMap, "wifiCountryCode_"});
                case 3:
                    return new WifiStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (WifiStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class BackupStatus extends GeneratedMessageLite<BackupStatus, BackupStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<BackupStatus> PARSER;
        public static final BackupStatus DEFAULT_INSTANCE = new BackupStatus();
        public DaydreamCamera$BackupConfiguration backupConfiguration_;
        public int bitField0_;

        static {
            GeneratedMessageLite.registerDefaultInstance(BackupStatus.class, DEFAULT_INSTANCE);
        }

        private BackupStatus() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<BackupStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t\u0000", new Object[]{"bitField0_", "backupConfiguration_"});
                case 3:
                    return new BackupStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (BackupStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class RecordingStatus extends GeneratedMessageLite<RecordingStatus, RecordingStatus.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<RecordingStatus> PARSER;
        public static final RecordingStatus DEFAULT_INSTANCE = new RecordingStatus();
        public int bitField0_;
        public LiveStreamStatus liveStreamStatus_;
        public long recordingStartTime_;
        public int recordingState_ = 2;

        public enum RecordingState implements Internal.EnumLite {
            IDLE(0),
            RECORDING(1),
            UNKNOWN_RECORDING_STATE(2);
            
            public static final Internal.EnumLiteMap<RecordingState> internalValueMap = new DaydreamCamera$CameraStatus$RecordingStatus$RecordingState$1();
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return value;
            }

            public static RecordingState forNumber(int i) {
                if (i == 0) {
                    return IDLE;
                }
                if (i == 1) {
                    return RECORDING;
                }
                if (i != 2) {
                    return null;
                }
                return UNKNOWN_RECORDING_STATE;
            }

            private RecordingState(int i) {
                this.value = i;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(RecordingStatus.class, DEFAULT_INSTANCE);
        }

        private RecordingStatus() {
        }

        public static final class LiveStreamStatus extends GeneratedMessageLite<LiveStreamStatus, LiveStreamStatus.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser<LiveStreamStatus> PARSER;
            public static final LiveStreamStatus DEFAULT_INSTANCE = new LiveStreamStatus();
            public int bitField0_;
            public int errorState_;
            public long sourceBitrate_;
            public long targetBitrate_;
            public long uploadBitrate_;

            public enum LiveStreamErrorState implements Internal.EnumLite {
                UNKNOWN_NO_LIVE_STREAM_ERROR(0),
                SERVER_NOT_REACHABLE(1),
                PROTOCOL_ERROR(5),
                NO_STREAMING_TARGET(6),
                STREAM_ERROR(7),
                CODEC_ERROR(8);
                
                public static final Internal.EnumLiteMap<LiveStreamErrorState> internalValueMap = new DaydreamCamera$CameraStatus$RecordingStatus$LiveStreamStatus$LiveStreamErrorState$1();
                private final int value;

                @Override // com.google.protobuf.Internal.EnumLite
                public final int getNumber() {
                    return value;
                }

                public static LiveStreamErrorState forNumber(int i) {
                    if (i == 0) {
                        return UNKNOWN_NO_LIVE_STREAM_ERROR;
                    }
                    if (i == 1) {
                        return SERVER_NOT_REACHABLE;
                    }
                    if (i == 5) {
                        return PROTOCOL_ERROR;
                    }
                    if (i == 6) {
                        return NO_STREAMING_TARGET;
                    }
                    if (i == 7) {
                        return STREAM_ERROR;
                    }
                    if (i != 8) {
                        return null;
                    }
                    return CODEC_ERROR;
                }

                private LiveStreamErrorState(int i) {
                    this.value = i;
                }
            }

            static {
                GeneratedMessageLite.registerDefaultInstance(LiveStreamStatus.class, DEFAULT_INSTANCE);
            }

            private LiveStreamStatus() {
            }

            /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<LiveStreamStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
            @Override // com.google.protobuf.GeneratedMessageLite
            protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
                switch (i.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0005\u0004\u0000\u0000\u0000\u0001\f\u0000\u0003\u0002\u0002\u0004\u0002\u0003\u0005\u0002\u0004", new Object[]{"bitField0_", "errorState_", LiveStreamErrorState.internalValueMap, "uploadBitrate_", "sourceBitrate_", "targetBitrate_"});
                    case 3:
                        return new LiveStreamStatus();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        if (PARSER == null) {
                            synchronized (LiveStreamStatus.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<RecordingStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\n\u0003\u0000\u0000\u0000\u0001\f\u0000\u0002\t\u0002\n\u0002\u0001", new Object[]{"bitField0_", "recordingState_", RecordingState.internalValueMap, "liveStreamStatus_", "recordingStartTime_"});
                case 3:
                    return new RecordingStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    if (PARSER == null) {
                        synchronized (RecordingStatus.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$CameraStatus.class, DEFAULT_INSTANCE);
    }

    private DaydreamCamera$CameraStatus() {
    }

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$CameraStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0011\u0000\u0001\u0001\u0017\u0011\u0000\u0000\u0000\u0001\t\u0000\u0002\t\u0001\u0003\t\u0002\u0004\t\u0003\u0005\t\u0004\u0006\t\u0005\b\u0002\u0007\t\t\b\u000b\t\n\f\b\u000b\r\u0002\f\u000f\u0007\u000e\u0011\t\u0010\u0012\b\u0011\u0013\t\u0012\u0016\t\u0015\u0017\t\u0016", new Object[]{"bitField0_", "updateStatus_", "recordingStatus_", "batteryStatus_", "storageStatus_", "activeCaptureMode_", "httpServerStatus_", "deviceTimestamp_", "mobileNetworkStatus_", "hotspotAccessPointInfo_", "activeWifiSsid_", "mediaLastModifiedTime_", "deviceTemperatureAboveErrorThreshold_", "audioVolume_", "deviceTimezone_", "wifiStatus_", "backupStatus_", "deviceTemperatureStatus_"});
            case 3:
                return new DaydreamCamera$CameraStatus();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (DaydreamCamera$CameraStatus.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
