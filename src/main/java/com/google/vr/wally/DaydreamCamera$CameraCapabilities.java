package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DaydreamCamera$CameraCapabilities extends GeneratedMessageLite<DaydreamCamera$CameraCapabilities, DaydreamCamera$CameraCapabilities.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<DaydreamCamera$CameraCapabilities> PARSER;
    public static final DaydreamCamera$CameraCapabilities DEFAULT_INSTANCE;
    public static final Internal.ListAdapter.Converter<Integer, DaydreamCamera$WhiteBalanceMode> supportedWhiteBalanceModes_converter_ = new DaydreamCamera$CameraCapabilities$1();
    public int backupCapability_;
    public int bitField0_;
    public String manufacturerName_ = "";
    public String modelName_ = "";
    public Internal.ProtobufList<DaydreamCamera$VideoMode> supportedVideoModes_ = emptyProtobufList();
    public Internal.ProtobufList<DaydreamCamera$PhotoMode> supportedPhotoModes_ = emptyProtobufList();
    public Internal.ProtobufList<DaydreamCamera$VideoMode> supportedLiveModes_ = emptyProtobufList();
    public Internal.ProtobufList<DaydreamCamera$VideoMode> supportedTimelapseModes_ = emptyProtobufList();
    public Internal.IntList supportedWhiteBalanceModes_ = emptyIntList();
    public Internal.IntList supportedIsoLevels_ = emptyIntList();
    public boolean supportsFlatColor_;
    public boolean supportsExposureValueAdjustment_;
    public UpdateCapability updateCapability_;
    public int wifiCapability_;

    private DaydreamCamera$CameraCapabilities() {
    }

    public static final class UpdateCapability extends GeneratedMessageLite<UpdateCapability, UpdateCapability.Builder> implements MessageLiteOrBuilder {
        public static final UpdateCapability DEFAULT_INSTANCE = new UpdateCapability();
        public int bitField0_;
        private static volatile Parser<UpdateCapability> PARSER;
        public boolean supportsPushUpdate_;
        public String updateDownloadUrl_ = "";

        private UpdateCapability() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<UpdateCapability, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
            Parser<UpdateCapability> parser;
            switch (i.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0007\u0001\u0003\b\u0002", new Object[]{"bitField0_", "supportsPushUpdate_", "updateDownloadUrl_"});
                case 3:
                    return new UpdateCapability();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<UpdateCapability> parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    synchronized (UpdateCapability.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UpdateCapability.class, DEFAULT_INSTANCE);
        }
    }

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$CameraCapabilities, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        Parser<DaydreamCamera$CameraCapabilities> parser;
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\r\u0000\u0001\u0002\u0014\r\u0000\u0006\u0000\u0002\b\u0001\u0003\b\u0002\u0004\u001b\u0005\u001b\u0006\u001b\b\u001b\t\u001e\u000b\u0016\f\u0007\u0003\r\u0007\u0004\u0012\f\t\u0013\f\n\u0014\t\u000b", new Object[]{"bitField0_", "manufacturerName_", "modelName_", "supportedVideoModes_", DaydreamCamera$VideoMode.class, "supportedPhotoModes_", DaydreamCamera$PhotoMode.class, "supportedLiveModes_", DaydreamCamera$VideoMode.class, "supportedTimelapseModes_", DaydreamCamera$VideoMode.class, "supportedWhiteBalanceModes_", DaydreamCamera$WhiteBalanceMode.internalValueMap, "supportedIsoLevels_", "supportsFlatColor_", "supportsExposureValueAdjustment_", "wifiCapability_", WifiCapability.internalValueMap, "backupCapability_", BackupCapability.internalValueMap, "updateCapability_"});
            case 3:
                return new DaydreamCamera$CameraCapabilities();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DaydreamCamera$CameraCapabilities> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (DaydreamCamera$CameraCapabilities.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The metering mode converter is created but never kept.
        new DaydreamCamera$CameraCapabilities$2();
        DEFAULT_INSTANCE = new DaydreamCamera$CameraCapabilities();
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$CameraCapabilities.class, DEFAULT_INSTANCE);
    }

    public enum WifiCapability implements Internal.EnumLite {
        UNKNOWN(0),
        WIFI_DIRECT_SUPPORTED(1),
        WIFI_AP_STA_COEXIST(2),
        WIFI_AP_STA_NO_COEXIST(3);
        
        public static final Internal.EnumLiteMap<WifiCapability> internalValueMap = new DaydreamCamera$CameraCapabilities$WifiCapability$1();
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        public static WifiCapability forNumber(int i) {
            if (i == 0) {
                return UNKNOWN;
            }
            if (i == 1) {
                return WIFI_DIRECT_SUPPORTED;
            }
            if (i == 2) {
                return WIFI_AP_STA_COEXIST;
            }
            if (i != 3) {
                return null;
            }
            return WIFI_AP_STA_NO_COEXIST;
        }

        private WifiCapability(int i) {
            this.value = i;
        }
    }

    public enum BackupCapability implements Internal.EnumLite {
        UNKNOWN_BACKUP_CAPABILITY(0),
        BACKUP_SUPPORTED(1),
        BACKUP_NOT_SUPPORTED(2);
        
        public static final Internal.EnumLiteMap<BackupCapability> internalValueMap = new DaydreamCamera$CameraCapabilities$BackupCapability$1();
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        public static BackupCapability forNumber(int i) {
            if (i == 0) {
                return UNKNOWN_BACKUP_CAPABILITY;
            }
            if (i == 1) {
                return BACKUP_SUPPORTED;
            }
            if (i != 2) {
                return null;
            }
            return BACKUP_NOT_SUPPORTED;
        }

        private BackupCapability(int i) {
            this.value = i;
        }
    }
}
