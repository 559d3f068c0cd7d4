package com.google.vr.wally;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DaydreamCamera$DaydreamCameraRequest
        extends GeneratedMessageLite<DaydreamCamera$DaydreamCameraRequest, DaydreamCamera$DaydreamCameraRequest.Builder>
        implements MessageLiteOrBuilder {
    public int bitField0_;
    public ConfigurationRequest configurationRequest_;
    public RequestHeader header_;
    public ListMediaRequest listMediaRequest_;
    public WebRtcRequest webrtcRequest_;
    public int type_ = RequestType.UNKNOWN_REQUEST_TYPE.getNumber();
    public KeyExchangeRequest keyExchangeRequest_;
    public Internal.ProtobufList<ThumbnailRequest> thumbnailRequest_;
    public DebugLogsRequest debugLogsRequest_;
    public Internal.ProtobufList<DeleteMediaRequest> deleteMediaRequest_;
    public ConnectionTestRequest connectionTestRequest_;
    public CameraSv3DBoxRequest cameraSv3DBoxRequest_;
    public Internal.ProtobufList<BackupMediaRequest> backupMediaRequest_;
    public static final DaydreamCamera$DaydreamCameraRequest DEFAULT_INSTANCE;
    private static volatile Parser<DaydreamCamera$DaydreamCameraRequest> PARSER;

    public enum RequestType implements Internal.EnumLite {
        STATUS(0),
        KEY_EXCHANGE_INITIATE(1),
        KEY_EXCHANGE_FINALIZE(2),
        CONFIGURE(3),
        GET_DEBUG_LOGS(5),
        GET_CAPABILITIES(6),
        GET_CAMERA_CALIBRATION(7),
        LIST_MEDIA(8),
        GET_THUMBNAIL(9),
        START_CAPTURE(11),
        STOP_CAPTURE(12),
        FORMAT_SD_CARD(13),
        FACTORY_RESET(14),
        START_VIEWFINDER_WEBRTC(15),
        STOP_VIEWFINDER_WEBRTC(16),
        DELETE_MEDIA(17),
        WIFI_NETWORK_STATUS(18),
        CONNECTION_TEST(19),
        GET_CAMERA_ST3D_BOX(20),
        GET_CAMERA_SV3D_BOX(21),
        UNKNOWN_REQUEST_TYPE(22),
        BACKUP_MEDIA(23);

        public static final Internal.EnumLiteMap<RequestType> internalValueMap = new DaydreamCamera$DaydreamCameraRequest$RequestType$1();

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static RequestType forNumber(int value) {
            switch (value) {
                case 0:
                    return STATUS;
                case 1:
                    return KEY_EXCHANGE_INITIATE;
                case 2:
                    return KEY_EXCHANGE_FINALIZE;
                case 3:
                    return CONFIGURE;
                case 5:
                    return GET_DEBUG_LOGS;
                case 6:
                    return GET_CAPABILITIES;
                case 7:
                    return GET_CAMERA_CALIBRATION;
                case 8:
                    return LIST_MEDIA;
                case 9:
                    return GET_THUMBNAIL;
                case 11:
                    return START_CAPTURE;
                case 12:
                    return STOP_CAPTURE;
                case 13:
                    return FORMAT_SD_CARD;
                case 14:
                    return FACTORY_RESET;
                case 15:
                    return START_VIEWFINDER_WEBRTC;
                case 16:
                    return STOP_VIEWFINDER_WEBRTC;
                case 17:
                    return DELETE_MEDIA;
                case 18:
                    return WIFI_NETWORK_STATUS;
                case 19:
                    return CONNECTION_TEST;
                case 20:
                    return GET_CAMERA_ST3D_BOX;
                case 21:
                    return GET_CAMERA_SV3D_BOX;
                case 22:
                    return UNKNOWN_REQUEST_TYPE;
                case 23:
                    return BACKUP_MEDIA;
                default:
                    return null;
            }
        }

        public final int value;

        RequestType(int value) {
            this.value = value;
        }
    }

    private DaydreamCamera$DaydreamCameraRequest() {
        listMediaRequest_ = null;
        thumbnailRequest_ = emptyProtobufList();
        webrtcRequest_ = null;
        deleteMediaRequest_ = emptyProtobufList();
        backupMediaRequest_ = emptyProtobufList();
    }

    public static final class DebugLogsRequest extends GeneratedMessageLite<DebugLogsRequest, DebugLogsRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public int minLevel_;
        public int maxCount_;
        public static final DebugLogsRequest DEFAULT_INSTANCE;
        private static volatile Parser<DebugLogsRequest> PARSER;

        private DebugLogsRequest() {
            this.minLevel_ = 2;
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DebugLogsRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "minLevel_", DaydreamCamera$DebugLogMessage.Level.internalValueMap, "maxCount_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0001\u0003\u0002\0\0\0\u0001\f\0\u0003\u0004\u0002",
                            objects);

                case 3:

                    return new DebugLogsRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DebugLogsRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new DebugLogsRequest();
            GeneratedMessageLite.registerDefaultInstance(DebugLogsRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class ListMediaRequest extends GeneratedMessageLite<ListMediaRequest, ListMediaRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public long startIndex_;
        public long mediaCount_;
        public static final DaydreamCamera$DaydreamCameraRequest.ListMediaRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.ListMediaRequest> PARSER;

        private ListMediaRequest() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<ListMediaRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "startIndex_", "mediaCount_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0002\0\u0002\u0002\u0001",
                            objects);

                case 3:

                    return new ListMediaRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (ListMediaRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new ListMediaRequest();
            GeneratedMessageLite.registerDefaultInstance(ListMediaRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class DeleteMediaRequest extends GeneratedMessageLite<DeleteMediaRequest, DeleteMediaRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public String filename_;
        public DaydreamCamera$FileChecksum checksum_;
        public static final DaydreamCamera$DaydreamCameraRequest.DeleteMediaRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.DeleteMediaRequest> PARSER;

        private DeleteMediaRequest() {
            this.filename_ = "";
            this.checksum_ = null;
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DeleteMediaRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "filename_", "checksum_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\b\0\u0002\t\u0001",
                            objects);

                case 3:

                    return new DeleteMediaRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DeleteMediaRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new DeleteMediaRequest();
            GeneratedMessageLite.registerDefaultInstance(DeleteMediaRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class BackupMediaRequest extends GeneratedMessageLite<BackupMediaRequest, BackupMediaRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public String filename_;
        public DaydreamCamera$FileChecksum checksum_;
        public static final DaydreamCamera$DaydreamCameraRequest.BackupMediaRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.BackupMediaRequest> PARSER;

        private BackupMediaRequest() {
            this.filename_ = "";
            this.checksum_ = null;
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<BackupMediaRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "filename_", "checksum_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\b\0\u0002\t\u0001",
                            objects);

                case 3:

                    return new BackupMediaRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (BackupMediaRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new BackupMediaRequest();
            GeneratedMessageLite.registerDefaultInstance(BackupMediaRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class ThumbnailRequest extends GeneratedMessageLite<ThumbnailRequest, ThumbnailRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public String filename_;
        public int width_;
        public int height_;
        public int quality_;
        public int startIndex_;
        public static final DaydreamCamera$DaydreamCameraRequest.ThumbnailRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.ThumbnailRequest> PARSER;

        private ThumbnailRequest() {
            this.filename_ = "";
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.ThumbnailRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "filename_", "width_", "height_", "quality_", "startIndex_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\b\0\u0002\u0004\u0001\u0003\u0004\u0002\u0004\u0004\u0003\u0005\u0004\u0004",
                            objects);

                case 3:

                    return new DaydreamCamera$DaydreamCameraRequest.ThumbnailRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DaydreamCamera$DaydreamCameraRequest.ThumbnailRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.ThumbnailRequest();
            GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.ThumbnailRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class CameraSv3DBoxRequest extends GeneratedMessageLite<CameraSv3DBoxRequest, CameraSv3DBoxRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public int startIndex_;
        public int length_;
        public static final DaydreamCamera$DaydreamCameraRequest.CameraSv3DBoxRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.CameraSv3DBoxRequest> PARSER;

        private CameraSv3DBoxRequest() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.CameraSv3DBoxRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "startIndex_", "length_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0003\u0004\u0002\0\0\0\u0003\u0004\0\u0004\u0004\u0001",
                            objects);

                case 3:

                    return new DaydreamCamera$DaydreamCameraRequest.CameraSv3DBoxRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DaydreamCamera$DaydreamCameraRequest.CameraSv3DBoxRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.CameraSv3DBoxRequest();
            GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.CameraSv3DBoxRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class ConnectionTestRequest extends GeneratedMessageLite<ConnectionTestRequest, ConnectionTestRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public String url_;
        public int connectTimeoutMs_;
        public int readTimeoutMs_;
        public static final DaydreamCamera$DaydreamCameraRequest.ConnectionTestRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.ConnectionTestRequest> PARSER;

        private ConnectionTestRequest() {
            this.url_ = "";
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.ConnectionTestRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "url_", "connectTimeoutMs_", "readTimeoutMs_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\b\0\u0002\u0004\u0001\u0003\u0004\u0002",
                            objects);

                case 3:

                    return new DaydreamCamera$DaydreamCameraRequest.ConnectionTestRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DaydreamCamera$DaydreamCameraRequest.ConnectionTestRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.ConnectionTestRequest();
            GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.ConnectionTestRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class WebRtcRequest extends GeneratedMessageLite<WebRtcRequest, WebRtcRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public String sessionName_;
        public DaydreamCamera$WebRtcSessionDescription offer_;
        public static final DaydreamCamera$DaydreamCameraRequest.WebRtcRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.WebRtcRequest> PARSER;

        private WebRtcRequest() {
            this.sessionName_ = "";
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.WebRtcRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "sessionName_", "offer_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\b\0\u0002\t\u0001",
                            objects);

                case 3:

                    return new DaydreamCamera$DaydreamCameraRequest.WebRtcRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DaydreamCamera$DaydreamCameraRequest.WebRtcRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static void access$70200$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NK8OBPCHP6AOBD8DGMQPBIC4I48OBPCHP6AOBD8DGMQPBIC596ASBLCLPN892NCLH54T33A9IN2TB5EDQ3MJ33DTMIUPRFDTJMOP9FEPP2UTR1DHM7IBQ4C5SM8SJ5C5MK6OBDCLP6292NCLH54T33ADIN6SR9DTN48PBJCDP6IS3KD5NMS922ELKMOP35E8TIILG_0(WebRtcRequest request,
                GeneratedMessageLite.Builder builder) {
            request.offer_ = (DaydreamCamera$WebRtcSessionDescription) builder.build();
            request.bitField0_ |= 2;
        }

        static {
            DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.WebRtcRequest();
            GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.WebRtcRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class RequestHeader extends GeneratedMessageLite<RequestHeader, RequestHeader.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public long expirationTimestamp_;
        public long requestId_;
        public static final DaydreamCamera$DaydreamCameraRequest.RequestHeader DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.RequestHeader> PARSER;

        private RequestHeader() {
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.RequestHeader, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "expirationTimestamp_", "requestId_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0002\0\u0002\u0002\u0001",
                            objects);

                case 3:

                    return new DaydreamCamera$DaydreamCameraRequest.RequestHeader();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DaydreamCamera$DaydreamCameraRequest.RequestHeader.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.RequestHeader();
            GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.RequestHeader.class, DEFAULT_INSTANCE);
        }
    }

    public static final class KeyExchangeRequest extends GeneratedMessageLite<KeyExchangeRequest, KeyExchangeRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public ByteString publicKey_;
        public ByteString salt_;
        public static final DaydreamCamera$DaydreamCameraRequest.KeyExchangeRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.KeyExchangeRequest> PARSER;

        private KeyExchangeRequest() {
            this.publicKey_ = ByteString.EMPTY;
            this.salt_ = ByteString.EMPTY;
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.KeyExchangeRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "publicKey_", "salt_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\n\0\u0002\n\u0001",
                            objects);

                case 3:

                    return new DaydreamCamera$DaydreamCameraRequest.KeyExchangeRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DaydreamCamera$DaydreamCameraRequest.KeyExchangeRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.KeyExchangeRequest();
            GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.KeyExchangeRequest.class, DEFAULT_INSTANCE);
        }
    }

    public static final class ConfigurationRequest extends GeneratedMessageLite<ConfigurationRequest, ConfigurationRequest.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public DaydreamCamera$CaptureMode captureMode_;
        public DaydreamCamera$WifiAccessPointInfo localWifiInfo_;
        public UpdateConfiguration updateConfiguration_;
        public TimeConfiguration timeConfiguration_;
        public WifiHotspotConfiguration wifiHotspotConfiguration_;
        public WifiNetworkConfiguration wifiNetworkConfiguration_;
        public AudioConfiguration audioConfiguration_;
        public DaydreamCamera$BackupConfiguration backupConfiguration_;
        public static final DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest DEFAULT_INSTANCE;
        private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest> PARSER;

        private ConfigurationRequest() {
            this.captureMode_ = null;
            this.localWifiInfo_ = null;
            this.updateConfiguration_ = null;
            this.timeConfiguration_ = null;
            this.wifiHotspotConfiguration_ = null;
            this.wifiNetworkConfiguration_ = null;
            this.audioConfiguration_ = null;
            this.backupConfiguration_ = null;
        }

        /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;

                case 1:

                    return null;

                case 2:
                    Object[] objects = {
                            "bitField0_", "captureMode_", "localWifiInfo_", "updateConfiguration_",
                            "timeConfiguration_", "wifiHotspotConfiguration_", "wifiNetworkConfiguration_",
                            "audioConfiguration_", "backupConfiguration_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\b\0\u0001\u0001\f\b\0\0\0\u0001\t\0\u0002\t\u0001\u0004\t\u0003\u0005\t\u0004\u0007\t\u0007\b\t\u0006\t\t\b\f\t\u000b",
                            objects);

                case 3:

                    return new DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest();

                case 4:

                    return new Builder();

                case 5:

                    return DEFAULT_INSTANCE;

                case 6:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = newParser;
                                PARSER = newParser;
                            }
                        }
                    }
                    return parser;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static void access$67700$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NK8OBPCHP6AOBD8DGMQPBIC4I48OBPCHP6AOBD8DGMQPBIC596ASBLCLPN8923DTN6CQB7ELP62T39DTN54PBHELIN6T1R9HHMUR9FCTNMUPRCCKNNCSHFETGMOR3P5T262UB4E9IM2RA3C5MMASJ14H262UB4E9IM2RA3C5MMASJ1A9IN2TB5EDQ28GRFDPJ6IPRLE9GN8QBFDP96ASBLCLPN892ND5J6II3FEHPN0RRK8DNMSPJ9CTQN4OBKD5NMS922ELKMOP35E8TIILG_0(ConfigurationRequest request,
                GeneratedMessageLite.Builder builder) {
            request.wifiHotspotConfiguration_ = (WifiHotspotConfiguration) builder.build();
            request.bitField0_ |= 0x80;
        }

        static {
            DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest();
            GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.class, DEFAULT_INSTANCE);
        }

        public static final class AudioConfiguration extends GeneratedMessageLite<AudioConfiguration, AudioConfiguration.Builder> implements MessageLiteOrBuilder {
            public int bitField0_;
            public int volume_;
            public static final AudioConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<AudioConfiguration> PARSER;

            private AudioConfiguration() {
                this.volume_ = 0;
            }

            /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<AudioConfiguration, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
            @Override
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                switch (methodToInvoke.ordinal()) {
                    case 0:
                        return (byte) 1;

                    case 1:

                        return null;

                    case 2:
                        Object[] objects = {
                                "bitField0_", "volume_"
                        };
                        return newMessageInfo(DEFAULT_INSTANCE,
                                "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u0004\0",
                                objects);

                    case 3:

                        return new AudioConfiguration();

                    case 4:

                        return new Builder();

                    case 5:

                        return DEFAULT_INSTANCE;

                    case 6:
                        Object parser = PARSER;
                        if (parser == null) {
                            synchronized (AudioConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    parser = newParser;
                                    PARSER = newParser;
                                }
                            }
                        }
                        return parser;

                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                DEFAULT_INSTANCE = new AudioConfiguration();
                GeneratedMessageLite.registerDefaultInstance(AudioConfiguration.class, DEFAULT_INSTANCE);
            }

        }

        public static final class UpdateConfiguration extends GeneratedMessageLite<UpdateConfiguration, UpdateConfiguration.Builder> implements MessageLiteOrBuilder {
            public int bitField0_;
            public String desiredUpdateVersion_;
            public static final UpdateConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<UpdateConfiguration> PARSER;

            private UpdateConfiguration() {
                this.desiredUpdateVersion_ = "";
            }

            /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<UpdateConfiguration, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
            @Override
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                switch (methodToInvoke.ordinal()) {
                    case 0:
                        return (byte) 1;

                    case 1:

                        return null;

                    case 2:
                        Object[] objects = {
                                "bitField0_", "desiredUpdateVersion_"
                        };
                        return newMessageInfo(DEFAULT_INSTANCE,
                                "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\b\0",
                                objects);

                    case 3:

                        return new UpdateConfiguration();

                    case 4:

                        return new Builder();

                    case 5:

                        return DEFAULT_INSTANCE;

                    case 6:
                        Object parser = PARSER;
                        if (parser == null) {
                            synchronized (UpdateConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    parser = newParser;
                                    PARSER = newParser;
                                }
                            }
                        }
                        return parser;

                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                DEFAULT_INSTANCE = new UpdateConfiguration();
                GeneratedMessageLite.registerDefaultInstance(UpdateConfiguration.class, DEFAULT_INSTANCE);
            }

        }

        public static final class TimeConfiguration extends GeneratedMessageLite<TimeConfiguration, TimeConfiguration.Builder> implements MessageLiteOrBuilder {
            public int bitField0_;
            public long timestamp_;
            public String timezone_;
            public static final TimeConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<TimeConfiguration> PARSER;

            private TimeConfiguration() {
                this.timezone_ = "";
            }

            /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<TimeConfiguration, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
            @Override
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                switch (methodToInvoke.ordinal()) {
                    case 0:
                        return (byte) 1;

                    case 1:

                        return null;

                    case 2:
                        Object[] objects = {
                                "bitField0_", "timestamp_", "timezone_"
                        };
                        return newMessageInfo(DEFAULT_INSTANCE,
                                "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0002\0\u0002\b\u0001",
                                objects);

                    case 3:

                        return new TimeConfiguration();

                    case 4:

                        return new Builder();

                    case 5:

                        return DEFAULT_INSTANCE;

                    case 6:
                        Object parser = PARSER;
                        if (parser == null) {
                            synchronized (TimeConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    parser = newParser;
                                    PARSER = newParser;
                                }
                            }
                        }
                        return parser;

                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                DEFAULT_INSTANCE = new TimeConfiguration();
                GeneratedMessageLite.registerDefaultInstance(TimeConfiguration.class, DEFAULT_INSTANCE);
            }

        }

        public static final class WifiNetworkConfiguration extends GeneratedMessageLite<WifiNetworkConfiguration, WifiNetworkConfiguration.Builder> implements MessageLiteOrBuilder {
            public int bitField0_;
            public String wifiCountryCode_;
            public Internal.ProtobufList<String> removeNetworkSsids_;
            public static final DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiNetworkConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiNetworkConfiguration> PARSER;

            private WifiNetworkConfiguration() {
                this.wifiCountryCode_ = "";
                this.removeNetworkSsids_ = emptyProtobufList();
            }

            /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiNetworkConfiguration, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
            @Override
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                switch (methodToInvoke.ordinal()) {
                    case 0:
                        return (byte) 1;

                    case 1:

                        return null;

                    case 2:
                        Object[] objects = {
                                "bitField0_", "removeNetworkSsids_", "wifiCountryCode_"
                        };
                        return newMessageInfo(DEFAULT_INSTANCE,
                                "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\u001a\u0002\b\0",
                                objects);

                    case 3:

                        return new DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiNetworkConfiguration();

                    case 4:

                        return new Builder();

                    case 5:

                        return DEFAULT_INSTANCE;

                    case 6:
                        Object parser = PARSER;
                        if (parser == null) {
                            synchronized (DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiNetworkConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    parser = newParser;
                                    PARSER = newParser;
                                }
                            }
                        }
                        return parser;

                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiNetworkConfiguration();
                GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiNetworkConfiguration.class, DEFAULT_INSTANCE);
            }

        }

        public static final class WifiHotspotConfiguration extends GeneratedMessageLite<WifiHotspotConfiguration, WifiHotspotConfiguration.Builder> implements MessageLiteOrBuilder {
            public int bitField0_;
            public boolean enableHotspot_;
            public DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference channelPreference_;
            public static final DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration> PARSER;

            private WifiHotspotConfiguration() {
                this.channelPreference_ = null;
            }

            /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
            @Override
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                switch (methodToInvoke.ordinal()) {
                    case 0:
                        return (byte) 1;

                    case 1:

                        return null;

                    case 2:
                        Object[] objects = {
                                "bitField0_", "enableHotspot_", "channelPreference_"
                        };
                        return newMessageInfo(DEFAULT_INSTANCE,
                                "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0007\0\u0002\t\u0001",
                                objects);

                    case 3:

                        return new DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration();

                    case 4:

                        return new Builder();

                    case 5:

                        return DEFAULT_INSTANCE;

                    case 6:
                        Object parser = PARSER;
                        if (parser == null) {
                            synchronized (DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    parser = newParser;
                                    PARSER = newParser;
                                }
                            }
                        }
                        return parser;

                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static void access$63900$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NK8OBPCHP6AOBD8DGMQPBIC4I48OBPCHP6AOBD8DGMQPBIC596ASBLCLPN8923DTN6CQB7ELP62T39DTN54PBHELIN6T14ATKMCQA8DTQ76S3FEH1MURJ6D5JNASJ1EHKMURHR9HHMUR9FCTNMUPRCCKNNCSHFETGMOR3P5T262UB4E9IM2RA3C5MMASJ14H262UB4E9IM2RA3C5MMASJ1A9IN2TB5EDQ28GRFDPJ6IPRLE9GN8QBFDP96ASBLCLPN892ND5J6II3FEHPN0RRK8DNMSPJ9CTQN4OBKD5NMS923D1GMSRJ5DH874PB6CLP6ARJ3CKI44TB9DHI6ASHR55B0____0(WifiHotspotConfiguration configuration,
                    GeneratedMessageLite.Builder builder) {
                configuration.channelPreference_ = (ChannelPreference) builder.build();
                configuration.bitField0_ |= 2;
            }

            static {
                DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration();
                GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.class, DEFAULT_INSTANCE);
            }

            public static final class ChannelPreference extends GeneratedMessageLite<ChannelPreference, ChannelPreference.Builder> implements MessageLiteOrBuilder {
                public int bitField0_;
                public boolean clientSupports5Ghz_;
                public boolean clientPrefers5Ghz_;
                public int clientPreferredChannel_;
                public static final DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference DEFAULT_INSTANCE;
                private static volatile Parser<DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference> PARSER;

                private ChannelPreference() {
                }

                /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
                @Override
                protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                    switch (methodToInvoke.ordinal()) {
                        case 0:
                            return (byte) 1;

                        case 1:

                            return null;

                        case 2:
                            Object[] objects = {
                                    "bitField0_", "clientSupports5Ghz_", "clientPrefers5Ghz_", "clientPreferredChannel_"
                            };
                            return newMessageInfo(DEFAULT_INSTANCE,
                                    "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u0007\0\u0002\u0007\u0001\u0003\u0004\u0002",
                                    objects);

                        case 3:

                            return new DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference();

                        case 4:

                            return new Builder();

                        case 5:

                            return DEFAULT_INSTANCE;

                        case 6:
                            Object parser = PARSER;
                            if (parser == null) {
                                synchronized (DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        parser = newParser;
                                        PARSER = newParser;
                                    }
                                }
                            }
                            return parser;

                        default:
                            throw new UnsupportedOperationException();
                    }
                }

                static {
                    DEFAULT_INSTANCE = new DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference();
                    GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.WifiHotspotConfiguration.ChannelPreference.class, DEFAULT_INSTANCE);
                }

            }

        }
    }

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<com.google.vr.wally.DaydreamCamera$DaydreamCameraRequest, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    // Protobuf-lite dispatch: initialization state, message info, new instance, builder, default instance, parser.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object result;
        switch (methodToInvoke.ordinal()) {
            case 0:
                result = (byte) 1;
                break;
            case 1:
                result = null;
                break;
            case 2:
                Object[] objects = {"bitField0_", "type_", RequestType.internalValueMap, "header_", "keyExchangeRequest_", "configurationRequest_", "debugLogsRequest_", "listMediaRequest_", "thumbnailRequest_", ThumbnailRequest.class, "webrtcRequest_",
                        "deleteMediaRequest_", DeleteMediaRequest.class, "connectionTestRequest_", "cameraSv3DBoxRequest_", "backupMediaRequest_", BackupMediaRequest.class};
                result = newMessageInfo(DEFAULT_INSTANCE, "\u0001\f\0\u0001\u0001\r\f\0\u0003\0\u0001\f\0\u0002\t\u0001\u0003\t\u0002\u0004\t\u0003\u0005\t\u0005\u0006\t\u0006\u0007\u001b\b\t\u0007\n\u001b\u000b\t\b\f\t\u0004\r\u001b", objects);
                break;
            case 3:
                result = new com.google.vr.wally.DaydreamCamera$DaydreamCameraRequest();
                break;
            case 4:
                result = new Builder();
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                result = PARSER;
                if (result == null) {
                    synchronized (com.google.vr.wally.DaydreamCamera$DaydreamCameraRequest.class) {
                        result = PARSER;
                        if (result == null) {
                            Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            result = parser;
                            PARSER = parser;
                        }
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    static {
        DEFAULT_INSTANCE = new com.google.vr.wally.DaydreamCamera$DaydreamCameraRequest();
        GeneratedMessageLite.registerDefaultInstance(com.google.vr.wally.DaydreamCamera$DaydreamCameraRequest.class, DEFAULT_INSTANCE);
    }
}
