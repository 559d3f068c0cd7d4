package com.google.vr180;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class CameraApi$CameraStatus extends GeneratedMessageLite.ExtendableMessage<CameraApi$CameraStatus, CameraApi$CameraStatus.Builder> implements MessageLiteOrBuilder {
    public static final CameraApi$CameraStatus DEFAULT_INSTANCE = new CameraApi$CameraStatus();
    private static volatile Parser<CameraApi$CameraStatus> PARSER = null;
    public int bitField0_;
    public CameraApi$CaptureMode activeCaptureMode_;
    public AudioVolumeStatus audioVolume_;
    public BatteryStatus batteryStatus_;
    public boolean deviceTemperatureAboveErrorThreshold_;
    public DeviceTemperatureStatus deviceTemperatureStatus_;
    public HttpServerStatus httpServerStatus_;
    public long mediaLastModifiedTime_;
    public MobileNetworkStatus mobileNetworkStatus_;
    public RecordingStatus recordingStatus_;
    public StorageStatus storageStatus_;
    public UpdateStatus updateStatus_;
    public WifiStatus wifiStatus_;
    private byte memoizedIsInitialized = 2;
    public long deviceTimestamp_ = 0;
    public CameraApi$WifiAccessPointInfo hotspotAccessPointInfo_;
    public String activeWifiSsid_ = "";
    public String deviceTimezone_ = "";

    private CameraApi$CameraStatus() {
    }

    public final CameraApi$CaptureMode getActiveCaptureMode() {
        CameraApi$CaptureMode activeCaptureMode_ = this.activeCaptureMode_;
        return activeCaptureMode_ == null ? CameraApi$CaptureMode.DEFAULT_INSTANCE : activeCaptureMode_;
    }

    public final RecordingStatus getRecordingStatus() {
        RecordingStatus recordingStatus_ = this.recordingStatus_;
        return recordingStatus_ == null ? RecordingStatus.DEFAULT_INSTANCE : recordingStatus_;
    }

    public final UpdateStatus getUpdateStatus() {
        UpdateStatus updateStatus_ = this.updateStatus_;
        return updateStatus_ == null ? UpdateStatus.DEFAULT_INSTANCE : updateStatus_;
    }

    public final BatteryStatus getBatteryStatus() {
        BatteryStatus batteryStatus_ = this.batteryStatus_;
        return batteryStatus_ == null ? BatteryStatus.DEFAULT_INSTANCE : batteryStatus_;
    }

    public final StorageStatus getStorageStatus() {
        StorageStatus storageStatus_ = this.storageStatus_;
        return storageStatus_ == null ? StorageStatus.DEFAULT_INSTANCE : storageStatus_;
    }

    public final HttpServerStatus getHttpServerStatus() {
        HttpServerStatus httpServerStatus_ = this.httpServerStatus_;
        return httpServerStatus_ == null ? HttpServerStatus.DEFAULT_INSTANCE : httpServerStatus_;
    }

    public final MobileNetworkStatus getMobileNetworkStatus() {
        MobileNetworkStatus mobileNetworkStatus_ = this.mobileNetworkStatus_;
        return mobileNetworkStatus_ == null ? MobileNetworkStatus.DEFAULT_INSTANCE : mobileNetworkStatus_;
    }

    public final AudioVolumeStatus getAudioVolume() {
        AudioVolumeStatus audioVolume_ = this.audioVolume_;
        return audioVolume_ == null ? AudioVolumeStatus.DEFAULT_INSTANCE : audioVolume_;
    }

    public final WifiStatus getWifiStatus() {
        WifiStatus wifiStatus_ = this.wifiStatus_;
        return wifiStatus_ == null ? WifiStatus.DEFAULT_INSTANCE : wifiStatus_;
    }

    public final DeviceTemperatureStatus getDeviceTemperatureStatus() {
        DeviceTemperatureStatus deviceTemperatureStatus_ = this.deviceTemperatureStatus_;
        return deviceTemperatureStatus_ == null ? DeviceTemperatureStatus.DEFAULT_INSTANCE : deviceTemperatureStatus_;
    }

    public final boolean hasStorageStatus() {
        return (bitField0_ & 8) != 0;
    }

    public final boolean hasActiveCaptureMode() {
        return (bitField0_ & 0x10) != 0;
    }

    public final long getDeviceTimestamp() {
        return deviceTimestamp_;
    }

    public final boolean hasMobileNetworkStatus() {
        return (bitField0_ & 0x100) != 0;
    }

    public final boolean hasHotspotAccessPointInfo() {
        return (bitField0_ & 0x400) != 0;
    }

    public final CameraApi$WifiAccessPointInfo getHotspotAccessPointInfo() {
        CameraApi$WifiAccessPointInfo hotspotAccessPointInfo_ = this.hotspotAccessPointInfo_;
        return hotspotAccessPointInfo_ == null ? CameraApi$WifiAccessPointInfo.DEFAULT_INSTANCE : hotspotAccessPointInfo_;
    }

    public final boolean hasActiveWifiSsid() {
        return (bitField0_ & 0x800) != 0;
    }

    public final String getActiveWifiSsid() {
        return activeWifiSsid_;
    }

    public final long getMediaLastModifiedTime() {
        return mediaLastModifiedTime_;
    }

    @Deprecated
    public final boolean getDeviceTemperatureAboveErrorThreshold() {
        return deviceTemperatureAboveErrorThreshold_;
    }

    public final boolean hasAudioVolume() {
        return (bitField0_ & 0x10000) != 0;
    }

    public final boolean hasDeviceTimezone() {
        return (bitField0_ & 0x20000) != 0;
    }

    public final String getDeviceTimezone() {
        return deviceTimezone_;
    }

    public final boolean hasWifiStatus() {
        return (bitField0_ & 0x40000) != 0;
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<CameraApi$CameraStatus, CameraApi$CameraStatus.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(CameraApi$CameraStatus.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases are the ordinals of MethodToInvoke in its declaration order.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"bitField0_", "updateStatus_", "recordingStatus_", "batteryStatus_", "storageStatus_", "activeCaptureMode_", "httpServerStatus_", "deviceTimestamp_", "mobileNetworkStatus_", "hotspotAccessPointInfo_", "activeWifiSsid_", "mediaLastModifiedTime_", "deviceTemperatureAboveErrorThreshold_", "audioVolume_", "deviceTimezone_", "wifiStatus_", "deviceTemperatureStatus_"};
                String info = "\u0001\u0010\0\u0001\u0001\u0017\u0010\0\0\0\u0001\t\0\u0002\t\u0001\u0003\t\u0002\u0004\t\u0003\u0005\t\u0004\u0006\t\u0005\b\u0002\u0007\t\t\b\u000b\t\n\f\b\u000b\r\u0002\f\u000f\u0007\u000e\u0011\t\u0010\u0012\b\u0011\u0013\t\u0012\u0017\t\u0015";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new CameraApi$CameraStatus();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CameraApi$CameraStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraApi$CameraStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class WifiStatus extends GeneratedMessageLite<WifiStatus, WifiStatus.Builder> implements MessageLiteOrBuilder {
        public static final WifiStatus DEFAULT_INSTANCE = new WifiStatus();
        private static volatile Parser<WifiStatus> PARSER = null;
        public int bitField0_;
        public int connectionErrorType_;
        public int signalLevel_;
        public int wpaSupplicantState_;
        public String wifiCountryCode_ = "";

        private WifiStatus() {
        }

        public final CameraApi$WifiSupplicantState getWpaSupplicantState() {
            CameraApi$WifiSupplicantState state = CameraApi$WifiSupplicantState.forNumber(wpaSupplicantState_);
            return state == null ? CameraApi$WifiSupplicantState.UNKNOWN_SUPPLICANT_STATE : state;
        }

        public final int getSignalLevel() {
            return signalLevel_;
        }

        public final CameraApi$WifiConnectionErrorType getConnectionErrorType() {
            CameraApi$WifiConnectionErrorType type = CameraApi$WifiConnectionErrorType.forNumber(connectionErrorType_);
            return type == null ? CameraApi$WifiConnectionErrorType.DEFAULT_NO_CONNECTION_ERROR : type;
        }

        public final boolean hasWifiCountryCode() {
            return (bitField0_ & 8) != 0;
        }

        public final String getWifiCountryCode() {
            return wifiCountryCode_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<WifiStatus, WifiStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(WifiStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "wpaSupplicantState_", CameraApi$WifiSupplicantState.internalGetVerifier(), "signalLevel_", "connectionErrorType_", CameraApi$WifiConnectionErrorType.internalGetVerifier(), "wifiCountryCode_"};
                    String info = "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\f\0\u0002\u000f\u0001\u0003\f\u0002\u0004\b\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new WifiStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<WifiStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (WifiStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(WifiStatus.class, DEFAULT_INSTANCE);
        }
    }

    public static final class AudioVolumeStatus extends GeneratedMessageLite<AudioVolumeStatus, AudioVolumeStatus.Builder> implements MessageLiteOrBuilder {
        public static final AudioVolumeStatus DEFAULT_INSTANCE = new AudioVolumeStatus();
        private static volatile Parser<AudioVolumeStatus> PARSER = null;
        public int bitField0_;
        public int maxVolume_;
        public int volume_;

        private AudioVolumeStatus() {
        }

        public final int getVolume() {
            return volume_;
        }

        public final int getMaxVolume() {
            return maxVolume_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AudioVolumeStatus, AudioVolumeStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(AudioVolumeStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "volume_", "maxVolume_"};
                    String info = "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0004\0\u0002\u0004\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new AudioVolumeStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<AudioVolumeStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (AudioVolumeStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(AudioVolumeStatus.class, DEFAULT_INSTANCE);
        }
    }

    public static final class MobileNetworkStatus extends GeneratedMessageLite<MobileNetworkStatus, MobileNetworkStatus.Builder> implements MessageLiteOrBuilder {
        public static final MobileNetworkStatus DEFAULT_INSTANCE = new MobileNetworkStatus();
        private static volatile Parser<MobileNetworkStatus> PARSER = null;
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

            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static NetworkState forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return DISCONNECTED;
                    case 2:
                        return DISCONNECTING;
                    case 3:
                        return CONNECTED;
                    case 4:
                        return CONNECTING;
                    default:
                        return null;
                }
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CameraApi$CameraStatus$MobileNetworkStatus$NetworkState$NetworkStateVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            NetworkState(int value) {
                this.value = value;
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

            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static SimCardState forNumber(int value) {
                switch (value) {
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

            public static Internal.EnumVerifier internalGetVerifier() {
                return CameraApi$CameraStatus$MobileNetworkStatus$SimCardState$SimCardStateVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            SimCardState(int value) {
                this.value = value;
            }
        }

        private MobileNetworkStatus() {
        }

        public final boolean getEnabled() {
            return enabled_;
        }

        public final NetworkState getState() {
            NetworkState state = NetworkState.forNumber(state_);
            return state == null ? NetworkState.UNKNOWN : state;
        }

        public final SimCardState getSimCardState() {
            SimCardState state = SimCardState.forNumber(simCardState_);
            return state == null ? SimCardState.SIM_STATE_UNKNOWN : state;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MobileNetworkStatus, MobileNetworkStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(MobileNetworkStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "enabled_", "state_", NetworkState.internalGetVerifier(), "simCardState_", SimCardState.internalGetVerifier()};
                    String info = "\u0001\u0003\0\u0001\u0001\b\u0003\0\0\0\u0001\u0007\0\u0002\f\u0001\b\f\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new MobileNetworkStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<MobileNetworkStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (MobileNetworkStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(MobileNetworkStatus.class, DEFAULT_INSTANCE);
        }
    }

    public static final class HttpServerStatus extends GeneratedMessageLite<HttpServerStatus, HttpServerStatus.Builder> implements MessageLiteOrBuilder {
        public static final HttpServerStatus DEFAULT_INSTANCE = new HttpServerStatus();
        private static volatile Parser<HttpServerStatus> PARSER;
        public int bitField0_;
        public int cameraPort_;
        public Internal.ProtobufList<String> cameraHostname_ = GeneratedMessageLite.emptyProtobufList();
        public ByteString cameraCertificateSignature_ = ByteString.EMPTY;

        private HttpServerStatus() {
        }

        public final List<String> getCameraHostnameList() {
            return cameraHostname_;
        }

        public final int getCameraPort() {
            return cameraPort_;
        }

        public final ByteString getCameraCertificateSignature() {
            return cameraCertificateSignature_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HttpServerStatus, HttpServerStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(HttpServerStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "cameraHostname_", "cameraPort_", "cameraCertificateSignature_"};
                    String info = "\u0001\u0003\0\u0001\u0002\u0004\u0003\0\u0001\0\u0002\u001a\u0003\u0004\0\u0004\n\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new HttpServerStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<HttpServerStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (HttpServerStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(HttpServerStatus.class, DEFAULT_INSTANCE);
        }
    }

    public static final class StorageStatus extends GeneratedMessageLite<StorageStatus, StorageStatus.Builder> implements MessageLiteOrBuilder {
        public static final StorageStatus DEFAULT_INSTANCE = new StorageStatus();
        private static volatile Parser<StorageStatus> PARSER = null;
        public int bitField0_;
        public int cardStatus_ = 4;
        public boolean freeSpaceBelowErrorThreshold_;
        public long freeSpace_;
        public long internalFreeSpace_;
        public long internalTotalSpace_;
        public long totalSpace_;

        public enum SdCardStatus implements Internal.EnumLite {
            OK(0),
            MISSING(1),
            ERROR(2),
            NO_SDCARD_READER(3),
            UNKNOWN_SD_CARD_STATUS(4);

            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static SdCardStatus forNumber(int value) {
                if (value == 0) {
                    return OK;
                }
                if (value == 1) {
                    return MISSING;
                }
                if (value == 2) {
                    return ERROR;
                }
                if (value == 3) {
                    return NO_SDCARD_READER;
                }
                if (value != 4) {
                    return null;
                }
                return UNKNOWN_SD_CARD_STATUS;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CameraApi$CameraStatus$StorageStatus$SdCardStatus$SdCardStatusVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            SdCardStatus(int value) {
                this.value = value;
            }
        }

        private StorageStatus() {
        }

        public final SdCardStatus getCardStatus() {
            SdCardStatus status = SdCardStatus.forNumber(cardStatus_);
            return status == null ? SdCardStatus.UNKNOWN_SD_CARD_STATUS : status;
        }

        public final long getFreeSpace() {
            return freeSpace_;
        }

        public final long getTotalSpace() {
            return totalSpace_;
        }

        public final boolean getFreeSpaceBelowErrorThreshold() {
            return freeSpaceBelowErrorThreshold_;
        }

        public final long getInternalFreeSpace() {
            return internalFreeSpace_;
        }

        public final long getInternalTotalSpace() {
            return internalTotalSpace_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StorageStatus, StorageStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(StorageStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "cardStatus_", SdCardStatus.internalGetVerifier(), "freeSpace_", "totalSpace_", "freeSpaceBelowErrorThreshold_", "internalFreeSpace_", "internalTotalSpace_"};
                    String info = "\u0001\u0006\0\u0001\u0001\u0006\u0006\0\0\0\u0001\f\0\u0002\u0002\u0001\u0003\u0002\u0002\u0004\u0007\u0003\u0005\u0002\u0004\u0006\u0002\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new StorageStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<StorageStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(StorageStatus.class, DEFAULT_INSTANCE);
        }
    }

    public static final class BatteryStatus extends GeneratedMessageLite<BatteryStatus, BatteryStatus.Builder> implements MessageLiteOrBuilder {
        public static final BatteryStatus DEFAULT_INSTANCE = new BatteryStatus();
        private static volatile Parser<BatteryStatus> PARSER = null;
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

            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static BatteryWarningLevel forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN_BATTERY_WARNING_LEVEL;
                }
                if (value == 1) {
                    return OK;
                }
                if (value == 2) {
                    return LOW;
                }
                if (value != 3) {
                    return null;
                }
                return SHUTDOWN;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CameraApi$CameraStatus$BatteryStatus$BatteryWarningLevel$BatteryWarningLevelVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            BatteryWarningLevel(int value) {
                this.value = value;
            }
        }

        public enum ChargingState implements Internal.EnumLite {
            BATTERY_STATUS_UNKNOWN(1),
            BATTERY_STATUS_CHARGING(2),
            BATTERY_STATUS_DISCHARGING(3),
            BATTERY_STATUS_NOT_CHARGING(4),
            BATTERY_STATUS_FULL(5);

            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static ChargingState forNumber(int value) {
                if (value == 1) {
                    return BATTERY_STATUS_UNKNOWN;
                }
                if (value == 2) {
                    return BATTERY_STATUS_CHARGING;
                }
                if (value == 3) {
                    return BATTERY_STATUS_DISCHARGING;
                }
                if (value == 4) {
                    return BATTERY_STATUS_NOT_CHARGING;
                }
                if (value != 5) {
                    return null;
                }
                return BATTERY_STATUS_FULL;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CameraApi$CameraStatus$BatteryStatus$ChargingState$ChargingStateVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            ChargingState(int value) {
                this.value = value;
            }
        }

        private BatteryStatus() {
        }

        public final ChargingState getChargingState() {
            ChargingState state = ChargingState.forNumber(chargingState_);
            return state == null ? ChargingState.BATTERY_STATUS_UNKNOWN : state;
        }

        public final int getBatteryPercentage() {
            return batteryPercentage_;
        }

        public final int getBatteryTemperature() {
            return batteryTemperature_;
        }

        public final BatteryWarningLevel getWarningLevel() {
            BatteryWarningLevel level = BatteryWarningLevel.forNumber(warningLevel_);
            return level == null ? BatteryWarningLevel.UNKNOWN_BATTERY_WARNING_LEVEL : level;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BatteryStatus, BatteryStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(BatteryStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "chargingState_", ChargingState.internalGetVerifier(), "batteryPercentage_", "batteryTemperature_", "warningLevel_", BatteryWarningLevel.internalGetVerifier()};
                    String info = "\u0001\u0004\0\u0001\u0001\u0005\u0004\0\0\0\u0001\f\0\u0002\u0004\u0001\u0004\u0004\u0003\u0005\f\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new BatteryStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<BatteryStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (BatteryStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(BatteryStatus.class, DEFAULT_INSTANCE);
        }
    }

    public static final class UpdateStatus extends GeneratedMessageLite<UpdateStatus, UpdateStatus.Builder> implements MessageLiteOrBuilder {
        public static final UpdateStatus DEFAULT_INSTANCE = new UpdateStatus();
        private static volatile Parser<UpdateStatus> PARSER = null;
        public int bitField0_;
        public long lastFirmwareCheckTimestamp_;
        public boolean waitingForApproval_;
        public String firmwareVersion_ = "";
        public String availableUpdateVersion_ = "";

        private UpdateStatus() {
        }

        public final String getFirmwareVersion() {
            return firmwareVersion_;
        }

        public final long getLastFirmwareCheckTimestamp() {
            return lastFirmwareCheckTimestamp_;
        }

        public final String getAvailableUpdateVersion() {
            return availableUpdateVersion_;
        }

        public final boolean getWaitingForApproval() {
            return waitingForApproval_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UpdateStatus, UpdateStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(UpdateStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "firmwareVersion_", "lastFirmwareCheckTimestamp_", "availableUpdateVersion_", "waitingForApproval_"};
                    String info = "\u0001\u0004\0\u0001\u0001\u0006\u0004\0\0\0\u0001\b\0\u0002\u0002\u0001\u0003\b\u0002\u0006\u0007\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new UpdateStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<UpdateStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdateStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UpdateStatus.class, DEFAULT_INSTANCE);
        }
    }

    public static final class RecordingStatus extends GeneratedMessageLite<RecordingStatus, RecordingStatus.Builder> implements MessageLiteOrBuilder {
        public static final RecordingStatus DEFAULT_INSTANCE = new RecordingStatus();
        private static volatile Parser<RecordingStatus> PARSER = null;
        public int bitField0_;
        public LiveStreamStatus liveStreamStatus_;
        public long recordingStartTime_;
        public int recordingState_ = 2;

        public static final class LiveStreamStatus extends GeneratedMessageLite<LiveStreamStatus, LiveStreamStatus.Builder> implements MessageLiteOrBuilder {
            public static final LiveStreamStatus DEFAULT_INSTANCE = new LiveStreamStatus();
            private static volatile Parser<LiveStreamStatus> PARSER = null;
            public int bitField0_;
            public int errorState_;
            public long sourceBitrate_;
            public long targetBitrate_;
            public long uploadBitrate_;

            private LiveStreamStatus() {
            }

            public final LiveStreamErrorState getErrorState() {
                LiveStreamErrorState state = LiveStreamErrorState.forNumber(errorState_);
                return state == null ? LiveStreamErrorState.UNKNOWN_NO_LIVE_STREAM_ERROR : state;
            }

            public final long getUploadBitrate() {
                return uploadBitrate_;
            }

            public final long getSourceBitrate() {
                return sourceBitrate_;
            }

            public final long getTargetBitrate() {
                return targetBitrate_;
            }

            public enum LiveStreamErrorState implements Internal.EnumLite {
                UNKNOWN_NO_LIVE_STREAM_ERROR(0),
                SERVER_NOT_REACHABLE(1),
                PROTOCOL_ERROR(5),
                NO_STREAMING_TARGET(6),
                STREAM_ERROR(7),
                CODEC_ERROR(8);

                private final int value;

                @Override // com.google.protobuf.Internal.EnumLite
                public final int getNumber() {
                    return this.value;
                }

                public static LiveStreamErrorState forNumber(int value) {
                    if (value == 0) {
                        return UNKNOWN_NO_LIVE_STREAM_ERROR;
                    }
                    if (value == 1) {
                        return SERVER_NOT_REACHABLE;
                    }
                    if (value == 5) {
                        return PROTOCOL_ERROR;
                    }
                    if (value == 6) {
                        return NO_STREAMING_TARGET;
                    }
                    if (value == 7) {
                        return STREAM_ERROR;
                    }
                    if (value != 8) {
                        return null;
                    }
                    return CODEC_ERROR;
                }

                public static Internal.EnumVerifier internalGetVerifier() {
                    return CameraApi$CameraStatus$RecordingStatus$LiveStreamStatus$LiveStreamErrorState$LiveStreamErrorStateVerifier.INSTANCE;
                }

                @Override
                public final String toString() {
                    return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
                }

                LiveStreamErrorState(int value) {
                    this.value = value;
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<LiveStreamStatus, LiveStreamStatus.Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(LiveStreamStatus.DEFAULT_INSTANCE);
                }
            }

            @Override // com.google.protobuf.GeneratedMessageLite
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        Object[] objects = {"bitField0_", "errorState_", LiveStreamErrorState.internalGetVerifier(), "uploadBitrate_", "sourceBitrate_", "targetBitrate_"};
                        String info = "\u0001\u0004\0\u0001\u0001\u0005\u0004\0\0\0\u0001\f\0\u0003\u0002\u0002\u0004\u0002\u0003\u0005\u0002\u0004";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    case 3:
                        return new LiveStreamStatus();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        Parser<LiveStreamStatus> parser = PARSER;
                        if (parser == null) {
                            synchronized (LiveStreamStatus.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    parser = defaultInstanceBasedParser;
                                    PARSER = defaultInstanceBasedParser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                GeneratedMessageLite.registerDefaultInstance(LiveStreamStatus.class, DEFAULT_INSTANCE);
            }
        }

        public enum RecordingState implements Internal.EnumLite {
            IDLE(0),
            RECORDING(1),
            UNKNOWN_RECORDING_STATE(2);

            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static RecordingState forNumber(int value) {
                if (value == 0) {
                    return IDLE;
                }
                if (value == 1) {
                    return RECORDING;
                }
                if (value != 2) {
                    return null;
                }
                return UNKNOWN_RECORDING_STATE;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CameraApi$CameraStatus$RecordingStatus$RecordingState$RecordingStateVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            RecordingState(int value) {
                this.value = value;
            }
        }

        private RecordingStatus() {
        }

        public final LiveStreamStatus getLiveStreamStatus() {
            LiveStreamStatus liveStreamStatus_ = this.liveStreamStatus_;
            return liveStreamStatus_ == null ? LiveStreamStatus.DEFAULT_INSTANCE : liveStreamStatus_;
        }

        public final RecordingState getRecordingState() {
            RecordingState state = RecordingState.forNumber(recordingState_);
            return state == null ? RecordingState.UNKNOWN_RECORDING_STATE : state;
        }

        public final boolean hasRecordingStartTime() {
            return (bitField0_ & 2) != 0;
        }

        public final long getRecordingStartTime() {
            return recordingStartTime_;
        }

        public final boolean hasLiveStreamStatus() {
            return (bitField0_ & 4) != 0;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RecordingStatus, RecordingStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(RecordingStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "recordingState_", RecordingState.internalGetVerifier(), "liveStreamStatus_", "recordingStartTime_"};
                    String info = "\u0001\u0003\0\u0001\u0001\n\u0003\0\0\0\u0001\f\0\u0002\t\u0002\n\u0002\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new RecordingStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<RecordingStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (RecordingStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(RecordingStatus.class, DEFAULT_INSTANCE);
        }
    }

    public static final class DeviceTemperatureStatus extends GeneratedMessageLite<DeviceTemperatureStatus, DeviceTemperatureStatus.Builder> implements MessageLiteOrBuilder {
        public static final DeviceTemperatureStatus DEFAULT_INSTANCE = new DeviceTemperatureStatus();
        private static volatile Parser<DeviceTemperatureStatus> PARSER = null;
        public int bitField0_;
        public int deviceTemperatureState_;

        public enum TemperatureState implements Internal.EnumLite {
            UNKNOWN_TEMPERATURE_STATE(0),
            TEMPERATURE_OK(1),
            TEMPERATURE_WARNING(2),
            TEMPERATURE_CRITICAL(3),
            TEMPERATURE_OVERHEATED(4);

            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            public static TemperatureState forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN_TEMPERATURE_STATE;
                }
                if (value == 1) {
                    return TEMPERATURE_OK;
                }
                if (value == 2) {
                    return TEMPERATURE_WARNING;
                }
                if (value == 3) {
                    return TEMPERATURE_CRITICAL;
                }
                if (value != 4) {
                    return null;
                }
                return TEMPERATURE_OVERHEATED;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CameraApi$CameraStatus$DeviceTemperatureStatus$TemperatureState$TemperatureStateVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            TemperatureState(int value) {
                this.value = value;
            }
        }

        private DeviceTemperatureStatus() {
        }

        public final TemperatureState getDeviceTemperatureState() {
            TemperatureState state = TemperatureState.forNumber(deviceTemperatureState_);
            return state == null ? TemperatureState.UNKNOWN_TEMPERATURE_STATE : state;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DeviceTemperatureStatus, DeviceTemperatureStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(DeviceTemperatureStatus.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {"bitField0_", "deviceTemperatureState_", TemperatureState.internalGetVerifier()};
                    String info = "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\f\0";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case 3:
                    return new DeviceTemperatureStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<DeviceTemperatureStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceTemperatureStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(DeviceTemperatureStatus.class, DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CameraApi$CameraStatus.class, DEFAULT_INSTANCE);
    }
}
