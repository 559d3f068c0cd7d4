package com.google.vr180;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class CameraApi$CameraApiResponse extends GeneratedMessageLite.ExtendableMessage<CameraApi$CameraApiResponse, CameraApi$CameraApiResponse.Builder> implements MessageLiteOrBuilder {
    public int bitField0_;
    public long requestId_;
    public KeyExchangeResponse keyExchangeResponse_;
    public CameraApi$CameraStatus cameraStatus_;
    public ListMediaResponse media_;
    public CameraApi$CameraCapabilities capabilities_;
    public CameraApi$WebRtcSessionDescription webrtcAnswer_;
    public CameraApi$WifiNetworkStatus wifiNetworkStatus_;
    public ConnectionTestResponse connectionTestResponse_;
    public Sv3DBoxResponse sv3DBoxResponse_;
    public ResponseStatus responseStatus_;
    public Internal.ProtobufList<CameraApi$DebugLogMessage> debugLogs_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<ThumbnailResponse> thumbnail_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<ResponseStatus> deleteMediaStatus_ = GeneratedMessageLite.emptyProtobufList();
    public static final CameraApi$CameraApiResponse DEFAULT_INSTANCE = new CameraApi$CameraApiResponse();
    private static volatile Parser<CameraApi$CameraApiResponse> PARSER;
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<CameraApi$CameraApiResponse, CameraApi$CameraApiResponse.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(CameraApi$CameraApiResponse.DEFAULT_INSTANCE);
        }
    }

    public static final class ConnectionTestResponse extends GeneratedMessageLite<ConnectionTestResponse, ConnectionTestResponse.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public int httpResponseCode_;
        public static final ConnectionTestResponse DEFAULT_INSTANCE = new ConnectionTestResponse();
        private static volatile Parser<ConnectionTestResponse> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<ConnectionTestResponse, ConnectionTestResponse.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(ConnectionTestResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ConnectionTestResponse.class, DEFAULT_INSTANCE);
        }

        private ConnectionTestResponse() {
        }

        public final int getHttpResponseCode() {
            return this.httpResponseCode_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004\u0000", new Object[]{"bitField0_", "httpResponseCode_"});
                case 3:
                    return new ConnectionTestResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ConnectionTestResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectionTestResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class KeyExchangeResponse extends GeneratedMessageLite<KeyExchangeResponse, KeyExchangeResponse.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public ByteString publicKey_ = ByteString.EMPTY;
        public ByteString salt_ = ByteString.EMPTY;
        public static final KeyExchangeResponse DEFAULT_INSTANCE = new KeyExchangeResponse();
        private static volatile Parser<KeyExchangeResponse> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<KeyExchangeResponse, KeyExchangeResponse.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(KeyExchangeResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(KeyExchangeResponse.class, DEFAULT_INSTANCE);
        }

        private KeyExchangeResponse() {
        }

        public final ByteString getPublicKey() {
            return this.publicKey_;
        }

        public final ByteString getSalt() {
            return this.salt_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0000\u0002\n\u0001", new Object[]{"bitField0_", "publicKey_", "salt_"});
                case 3:
                    return new KeyExchangeResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<KeyExchangeResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (KeyExchangeResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ListMediaResponse extends GeneratedMessageLite<ListMediaResponse, ListMediaResponse.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public long lastModifiedTime_;
        public long totalCount_;
        public Internal.ProtobufList<CameraApi$Media> media_ = GeneratedMessageLite.emptyProtobufList();
        public static final ListMediaResponse DEFAULT_INSTANCE = new ListMediaResponse();
        private static volatile Parser<ListMediaResponse> PARSER;
        private byte memoizedIsInitialized = 2;

        public static final class Builder extends GeneratedMessageLite.Builder<ListMediaResponse, ListMediaResponse.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(ListMediaResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ListMediaResponse.class, DEFAULT_INSTANCE);
        }

        private ListMediaResponse() {
        }

        public final long getLastModifiedTime() {
            return this.lastModifiedTime_;
        }

        public final long getTotalCount() {
            return this.totalCount_;
        }

        public final CameraApi$Media getMedia(int index) {
            return this.media_.get(index);
        }

        public final int getMediaCount() {
            return this.media_.size();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0001\u0001\u0002\u0000\u0002\u0002\u0001\u0003\u041b", new Object[]{"bitField0_", "lastModifiedTime_", "totalCount_", "media_", CameraApi$Media.class});
                case 3:
                    return new ListMediaResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ListMediaResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListMediaResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ResponseStatus extends GeneratedMessageLite<ResponseStatus, ResponseStatus.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public int statusCode_ = 5;
        public static final ResponseStatus DEFAULT_INSTANCE;
        private static volatile Parser<ResponseStatus> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<ResponseStatus, ResponseStatus.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(ResponseStatus.DEFAULT_INSTANCE);
            }
        }

        static {
            ResponseStatus responseStatus = new ResponseStatus();
            DEFAULT_INSTANCE = responseStatus;
            GeneratedMessageLite.registerDefaultInstance(ResponseStatus.class, responseStatus);
        }

        private ResponseStatus() {
        }

        public final StatusCode getStatusCode() {
            StatusCode statusCodeForNumber = StatusCode.forNumber(this.statusCode_);
            return statusCodeForNumber == null ? StatusCode.UNKNOWN_RESPONSE_STATUS : statusCodeForNumber;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f\u0000", new Object[]{"bitField0_", "statusCode_", StatusCode.internalGetVerifier()});
                case 3:
                    return new ResponseStatus();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ResponseStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (ResponseStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public enum StatusCode implements Internal.EnumLite {
            OK(0),

            NOT_SUPPORTED(1),
            INVALID_REQUEST(2),
            ERROR(3),
            ERROR_PAIRING_MODE_ACTIVE(4),
            UNKNOWN_RESPONSE_STATUS(5),
            CRITICALLY_LOW_BATTERY(6),
            INSUFFICIENT_STORAGE(7),
            THERMAL_ERROR(8),
            UNAUTHORIZED_REQUEST(9);

            private final int value;

            StatusCode(int value) {
                this.value = value;
            }

            public static StatusCode forNumber(int value) {
                switch (value) {
                    case 0:
                        return OK;
                    case 1:
                        return NOT_SUPPORTED;
                    case 2:
                        return INVALID_REQUEST;
                    case 3:
                        return ERROR;
                    case 4:
                        return ERROR_PAIRING_MODE_ACTIVE;
                    case 5:
                        return UNKNOWN_RESPONSE_STATUS;
                    case 6:
                        return CRITICALLY_LOW_BATTERY;
                    case 7:
                        return INSUFFICIENT_STORAGE;
                    case 8:
                        return THERMAL_ERROR;
                    case 9:
                        return UNAUTHORIZED_REQUEST;
                    default:
                        return null;
                }
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CameraApi$CameraApiResponse$ResponseStatus$StatusCode$StatusCodeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final String toString() {
                return "<" + StatusCode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
            }
        }
    }

    public static final class Sv3DBoxResponse extends GeneratedMessageLite<Sv3DBoxResponse, Sv3DBoxResponse.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public int checksum_;
        public int totalSize_;
        public ByteString data_ = ByteString.EMPTY;
        public static final Sv3DBoxResponse DEFAULT_INSTANCE = new Sv3DBoxResponse();
        private static volatile Parser<Sv3DBoxResponse> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<Sv3DBoxResponse, Sv3DBoxResponse.Builder> implements MessageLiteOrBuilder {
            public final Builder setChecksum(int value) {
                copyOnWrite();
                Sv3DBoxResponse sv3DBoxResponse = this.instance;
                sv3DBoxResponse.bitField0_ |= 2;
                sv3DBoxResponse.checksum_ = value;
                return this;
            }

            public final Builder setData(ByteString value) {
                copyOnWrite();
                Sv3DBoxResponse sv3DBoxResponse = this.instance;
                value.getClass();
                sv3DBoxResponse.bitField0_ |= 1;
                sv3DBoxResponse.data_ = value;
                return this;
            }

            public final Builder setTotalSize(int value) {
                copyOnWrite();
                Sv3DBoxResponse sv3DBoxResponse = this.instance;
                sv3DBoxResponse.bitField0_ |= 4;
                sv3DBoxResponse.totalSize_ = value;
                return this;
            }

            Builder() {
                super(Sv3DBoxResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Sv3DBoxResponse.class, DEFAULT_INSTANCE);
        }

        private Sv3DBoxResponse() {
        }

        public final ByteString getData() {
            return this.data_;
        }

        public final int getChecksum() {
            return this.checksum_;
        }

        public final int getTotalSize() {
            return this.totalSize_;
        }

        public static Sv3DBoxResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0000\u0002\u000b\u0001\u0003\u0004\u0002", new Object[]{"bitField0_", "data_", "checksum_", "totalSize_"});
                case 3:
                    return new Sv3DBoxResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Sv3DBoxResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (Sv3DBoxResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ThumbnailResponse extends GeneratedMessageLite<ThumbnailResponse, ThumbnailResponse.Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        public int checksum_;
        public int totalSize_;
        public ByteString data_ = ByteString.EMPTY;
        public static final ThumbnailResponse DEFAULT_INSTANCE = new ThumbnailResponse();
        private static volatile Parser<ThumbnailResponse> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<ThumbnailResponse, ThumbnailResponse.Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(ThumbnailResponse.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ThumbnailResponse.class, DEFAULT_INSTANCE);
        }

        private ThumbnailResponse() {
        }

        public final ByteString getData() {
            return this.data_;
        }

        public final int getChecksum() {
            return this.checksum_;
        }

        public final int getTotalSize() {
            return this.totalSize_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0000\u0002\u000b\u0001\u0003\u0004\u0002", new Object[]{"bitField0_", "data_", "checksum_", "totalSize_"});
                case 3:
                    return new ThumbnailResponse();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ThumbnailResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ThumbnailResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public final CameraApi$CameraCapabilities getCapabilities() {
        CameraApi$CameraCapabilities cameraCapabilities = this.capabilities_;
        return cameraCapabilities == null ? CameraApi$CameraCapabilities.DEFAULT_INSTANCE : cameraCapabilities;
    }

    public final CameraApi$CameraStatus getCameraStatus() {
        CameraApi$CameraStatus cameraStatus = this.cameraStatus_;
        return cameraStatus == null ? CameraApi$CameraStatus.DEFAULT_INSTANCE : cameraStatus;
    }

    public final CameraApi$WifiNetworkStatus getWifiNetworkStatus() {
        CameraApi$WifiNetworkStatus wifiNetworkStatus = this.wifiNetworkStatus_;
        return wifiNetworkStatus == null ? CameraApi$WifiNetworkStatus.DEFAULT_INSTANCE : wifiNetworkStatus;
    }

    public final CameraApi$WebRtcSessionDescription getWebrtcAnswer() {
        CameraApi$WebRtcSessionDescription webRtcSessionDescription = this.webrtcAnswer_;
        return webRtcSessionDescription == null ? CameraApi$WebRtcSessionDescription.DEFAULT_INSTANCE : webRtcSessionDescription;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CameraApi$CameraApiResponse.class, DEFAULT_INSTANCE);
    }

    private CameraApi$CameraApiResponse() {
    }

    public final ResponseStatus getResponseStatus() {
        ResponseStatus responseStatus = this.responseStatus_;
        return responseStatus == null ? ResponseStatus.DEFAULT_INSTANCE : responseStatus;
    }

    public final KeyExchangeResponse getKeyExchangeResponse() {
        KeyExchangeResponse keyExchangeResponse = this.keyExchangeResponse_;
        return keyExchangeResponse == null ? KeyExchangeResponse.DEFAULT_INSTANCE : keyExchangeResponse;
    }

    public final ListMediaResponse getMedia() {
        ListMediaResponse listMediaResponse = this.media_;
        return listMediaResponse == null ? ListMediaResponse.DEFAULT_INSTANCE : listMediaResponse;
    }

    public final Sv3DBoxResponse getSv3DBoxResponse() {
        Sv3DBoxResponse sv3DBoxResponse = this.sv3DBoxResponse_;
        return sv3DBoxResponse == null ? Sv3DBoxResponse.DEFAULT_INSTANCE : sv3DBoxResponse;
    }

    public final ConnectionTestResponse getConnectionTestResponse() {
        ConnectionTestResponse connectionTestResponse = this.connectionTestResponse_;
        return connectionTestResponse == null ? ConnectionTestResponse.DEFAULT_INSTANCE : connectionTestResponse;
    }

    public final boolean hasResponseStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public final long getRequestId() {
        return this.requestId_;
    }

    public final List<CameraApi$DebugLogMessage> getDebugLogsList() {
        return this.debugLogs_;
    }

    public final ThumbnailResponse getThumbnail(int index) {
        return this.thumbnail_.get(index);
    }

    public final int getThumbnailCount() {
        return this.thumbnail_.size();
    }

    public final List<ResponseStatus> getDeleteMediaStatusList() {
        return this.deleteMediaStatus_;
    }

    public static CameraApi$CameraApiResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CameraApi$CameraApiResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\r\u0000\u0001\u0001\u0011\r\u0000\u0003\u0003\u0001\t\u0000\u0002\u0002\u0001\u0003\u0409\u0002\u0004\t\u0003\u0006\u001b\u0007\u0409\u0004\b\u0409\u0005\t\u001b\u000b\t\u0006\r\u001b\u000e\t\u0007\u000f\t\b\u0011\t\n", new Object[]{"bitField0_", "responseStatus_", "requestId_", "cameraStatus_", "keyExchangeResponse_", "debugLogs_", CameraApi$DebugLogMessage.class, "capabilities_", "media_", "thumbnail_", ThumbnailResponse.class, "webrtcAnswer_", "deleteMediaStatus_", ResponseStatus.class, "wifiNetworkStatus_", "connectionTestResponse_", "sv3DBoxResponse_"});
            case 3:
                return new CameraApi$CameraApiResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CameraApi$CameraApiResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraApi$CameraApiResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
