package com.google.vr180;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CameraApi$CameraApiRequest extends GeneratedMessageLite.ExtendableMessage<CameraApi$CameraApiRequest, CameraApi$CameraApiRequest.Builder> implements MessageLiteOrBuilder {
    public RequestHeader header_;
    public KeyExchangeRequest keyExchangeRequest_;
    public ConfigurationRequest configurationRequest_;
    public DebugLogsRequest debugLogsRequest_;
    public ListMediaRequest listMediaRequest_;
    public ProtobufList<ThumbnailRequest> thumbnailRequest_;
    public WebRtcRequest webrtcRequest_;
    public ProtobufList<DeleteMediaRequest> deleteMediaRequest_;
    public ConnectionTestRequest connectionTestRequest_;
    public CameraSv3DBoxRequest cameraSv3DBoxRequest_;
    public static final CameraApi$CameraApiRequest DEFAULT_INSTANCE;
    private static volatile Parser<CameraApi$CameraApiRequest> PARSER;
    public int bitField0_;
    private byte memoizedIsInitialized = 2;
    public int type_ = 22;

    static {
        GeneratedMessageLite.registerDefaultInstance(CameraApi$CameraApiRequest.class, DEFAULT_INSTANCE = new CameraApi$CameraApiRequest());
    }

    private CameraApi$CameraApiRequest() {
        this.thumbnailRequest_ = GeneratedMessageLite.emptyProtobufList();
        this.deleteMediaRequest_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final RequestHeader getHeader() {
        RequestHeader requestHeader = this.header_;
        if (requestHeader == null) {
            requestHeader = RequestHeader.DEFAULT_INSTANCE;
        }
        return requestHeader;
    }

    public final ConfigurationRequest getConfigurationRequest() {
        ConfigurationRequest configurationRequest = this.configurationRequest_;
        if (configurationRequest == null) {
            configurationRequest = ConfigurationRequest.DEFAULT_INSTANCE;
        }
        return configurationRequest;
    }

    public final RequestType getType() {
        RequestType requestType = RequestType.forNumber(this.type_);
        if (requestType == null) {
            requestType = RequestType.UNKNOWN_REQUEST_TYPE;
        }
        return requestType;
    }

    public final boolean hasHeader() {
        boolean hasHeader = (this.bitField0_ & 2) != 0;
        return hasHeader;
    }

    public static CameraApi$CameraApiRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                Parser<CameraApi$CameraApiRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraApi$CameraApiRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CameraApi$CameraApiRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new Builder();
            }
            case 3: {
                return new CameraApi$CameraApiRequest();
            }
            case 2: {
                Object[] objects = new Object[]{"bitField0_", "type_", RequestType.internalGetVerifier(), "header_", "keyExchangeRequest_", "configurationRequest_", "debugLogsRequest_", "listMediaRequest_", "thumbnailRequest_", ThumbnailRequest.class, "webrtcRequest_", "deleteMediaRequest_", DeleteMediaRequest.class, "connectionTestRequest_", "cameraSv3DBoxRequest_"};
                String info = "\u0001\u000b\u0000\u0001\u0001\f\u000b\u0000\u0002\u0001\u0001\f\u0000\u0002\t\u0001\u0003\t\u0002\u0004\u0409\u0003\u0005\t\u0005\u0006\t\u0006\u0007\u001b\b\t\u0007\n\u001b\u000b\t\b\f\t\u0004";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)(arg0 == null ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.ExtendableBuilder<CameraApi$CameraApiRequest, Builder>
    implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setConfigurationRequest(ConfigurationRequest configurationRequest) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            configurationRequest.getClass();
            cameraApiRequest.configurationRequest_ = configurationRequest;
            cameraApiRequest.bitField0_ |= 8;
            return this;
        }

        public final Builder setConfigurationRequest(ConfigurationRequest.Builder builder) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            ConfigurationRequest configurationRequest = (ConfigurationRequest)((GeneratedMessageLite)builder.build());
            configurationRequest.getClass();
            cameraApiRequest.configurationRequest_ = configurationRequest;
            cameraApiRequest.bitField0_ |= 8;
            return this;
        }

        public final Builder addThumbnailRequest(ThumbnailRequest thumbnailRequest) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            thumbnailRequest.getClass();
            if (!cameraApiRequest.thumbnailRequest_.isModifiable()) {
                cameraApiRequest.thumbnailRequest_ = GeneratedMessageLite.mutableCopy(cameraApiRequest.thumbnailRequest_);
            }
            cameraApiRequest.thumbnailRequest_.add(thumbnailRequest);
            return this;
        }

        public final Builder addDeleteMediaRequest(DeleteMediaRequest.Builder builder) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            DeleteMediaRequest deleteMediaRequest = (DeleteMediaRequest)((GeneratedMessageLite)builder.build());
            deleteMediaRequest.getClass();
            if (!cameraApiRequest.deleteMediaRequest_.isModifiable()) {
                cameraApiRequest.deleteMediaRequest_ = GeneratedMessageLite.mutableCopy(cameraApiRequest.deleteMediaRequest_);
            }
            cameraApiRequest.deleteMediaRequest_.add(deleteMediaRequest);
            return this;
        }

        public final Builder setConnectionTestRequest(ConnectionTestRequest connectionTestRequest) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            connectionTestRequest.getClass();
            cameraApiRequest.connectionTestRequest_ = connectionTestRequest;
            cameraApiRequest.bitField0_ |= 0x100;
            return this;
        }

        public final Builder setCameraSv3DBoxRequest(CameraSv3DBoxRequest.Builder builder) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            CameraSv3DBoxRequest cameraSv3DBoxRequest = (CameraSv3DBoxRequest)((GeneratedMessageLite)builder.build());
            cameraSv3DBoxRequest.getClass();
            cameraApiRequest.cameraSv3DBoxRequest_ = cameraSv3DBoxRequest;
            cameraApiRequest.bitField0_ |= 0x10;
            return this;
        }

        public final Builder setDebugLogsRequest(DebugLogsRequest debugLogsRequest) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            debugLogsRequest.getClass();
            cameraApiRequest.debugLogsRequest_ = debugLogsRequest;
            cameraApiRequest.bitField0_ |= 0x20;
            return this;
        }

        public final Builder setHeader(RequestHeader requestHeader) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            requestHeader.getClass();
            cameraApiRequest.header_ = requestHeader;
            cameraApiRequest.bitField0_ |= 2;
            return this;
        }

        public final Builder setKeyExchangeRequest(KeyExchangeRequest keyExchangeRequest) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            keyExchangeRequest.getClass();
            cameraApiRequest.keyExchangeRequest_ = keyExchangeRequest;
            cameraApiRequest.bitField0_ |= 4;
            return this;
        }

        public final Builder setListMediaRequest(ListMediaRequest.Builder builder) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            ListMediaRequest listMediaRequest = (ListMediaRequest)((GeneratedMessageLite)builder.build());
            listMediaRequest.getClass();
            cameraApiRequest.listMediaRequest_ = listMediaRequest;
            cameraApiRequest.bitField0_ |= 0x40;
            return this;
        }

        public final Builder setType(RequestType requestType) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            cameraApiRequest.type_ = requestType.getNumber();
            cameraApiRequest.bitField0_ |= 1;
            return this;
        }

        public final Builder setWebrtcRequest(WebRtcRequest webRtcRequest) {
            this.copyOnWrite();
            CameraApi$CameraApiRequest cameraApiRequest = this.instance;
            webRtcRequest.getClass();
            cameraApiRequest.webrtcRequest_ = webRtcRequest;
            cameraApiRequest.bitField0_ |= 0x80;
            return this;
        }
    }

    public static final class CameraSv3DBoxRequest
    extends GeneratedMessageLite<CameraSv3DBoxRequest, CameraSv3DBoxRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final CameraSv3DBoxRequest DEFAULT_INSTANCE;
        private static volatile Parser<CameraSv3DBoxRequest> PARSER;
        public int bitField0_;
        public int length_;
        public int startIndex_;

        static {
            GeneratedMessageLite.registerDefaultInstance(CameraSv3DBoxRequest.class, DEFAULT_INSTANCE = new CameraSv3DBoxRequest());
        }

        private CameraSv3DBoxRequest() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<CameraSv3DBoxRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (CameraSv3DBoxRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CameraSv3DBoxRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new CameraSv3DBoxRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "startIndex_", "length_"};
                    String info = "\u0001\u0002\u0000\u0001\u0003\u0004\u0002\u0000\u0000\u0000\u0003\u0004\u0000\u0004\u0004\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<CameraSv3DBoxRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setLength(int value) {
                this.copyOnWrite();
                CameraSv3DBoxRequest cameraSv3DBoxRequest = this.instance;
                cameraSv3DBoxRequest.bitField0_ |= 2;
                cameraSv3DBoxRequest.length_ = value;
                return this;
            }

            public final Builder setStartIndex(int value) {
                this.copyOnWrite();
                CameraSv3DBoxRequest cameraSv3DBoxRequest = this.instance;
                cameraSv3DBoxRequest.bitField0_ |= 1;
                cameraSv3DBoxRequest.startIndex_ = value;
                return this;
            }
        }

    }

    public static final class DebugLogsRequest
    extends GeneratedMessageLite<DebugLogsRequest, DebugLogsRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final DebugLogsRequest DEFAULT_INSTANCE;
        private static volatile Parser<DebugLogsRequest> PARSER;
        public int bitField0_;
        public int maxCount_;
        public int minLevel_ = 2;

        static {
            GeneratedMessageLite.registerDefaultInstance(DebugLogsRequest.class, DEFAULT_INSTANCE = new DebugLogsRequest());
        }

        private DebugLogsRequest() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<DebugLogsRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (DebugLogsRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<DebugLogsRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new DebugLogsRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "minLevel_", CameraApi$DebugLogMessage.Level.internalGetVerifier(), "maxCount_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0003\u0002\u0000\u0000\u0000\u0001\f\u0000\u0003\u0004\u0002";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<DebugLogsRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setMaxCount(int value) {
                this.copyOnWrite();
                DebugLogsRequest debugLogsRequest = this.instance;
                debugLogsRequest.bitField0_ |= 4;
                debugLogsRequest.maxCount_ = value;
                return this;
            }

            public final Builder setMinLevel(CameraApi$DebugLogMessage.Level level) {
                this.copyOnWrite();
                DebugLogsRequest debugLogsRequest = this.instance;
                debugLogsRequest.minLevel_ = level.getNumber();
                debugLogsRequest.bitField0_ |= 1;
                return this;
            }
        }

    }

    public static final class ConfigurationRequest
    extends GeneratedMessageLite.ExtendableMessage<ConfigurationRequest, ConfigurationRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final ConfigurationRequest DEFAULT_INSTANCE;
        private static volatile Parser<ConfigurationRequest> PARSER;
        public AudioConfiguration audioConfiguration_;
        public CameraApi$CaptureMode captureMode_;
        public CameraApi$WifiAccessPointInfo localWifiInfo_;
        public TimeConfiguration timeConfiguration_;
        public UpdateConfiguration updateConfiguration_;
        public WifiHotspotConfiguration wifiHotspotConfiguration_;
        public WifiNetworkConfiguration wifiNetworkConfiguration_;
        public int bitField0_;
        private byte memoizedIsInitialized = 2;

        static {
            GeneratedMessageLite.registerDefaultInstance(ConfigurationRequest.class, DEFAULT_INSTANCE = new ConfigurationRequest());
        }

        private ConfigurationRequest() {
        }

        public final boolean hasWifiNetworkConfiguration() {
            boolean has = (this.bitField0_ & 32) != 0;
            return has;
        }

        public final boolean hasWifiHotspotConfiguration() {
            boolean has = (this.bitField0_ & 64) != 0;
            return has;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<ConfigurationRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigurationRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ConfigurationRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new ConfigurationRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "captureMode_", "localWifiInfo_", "updateConfiguration_", "timeConfiguration_", "wifiHotspotConfiguration_", "wifiNetworkConfiguration_", "audioConfiguration_"};
                    String info = "\u0001\u0007\u0000\u0001\u0001\t\u0007\u0000\u0000\u0000\u0001\t\u0000\u0002\t\u0001\u0004\t\u0003\u0005\t\u0004\u0007\t\u0006\b\t\u0005\t\t\u0007";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    this.memoizedIsInitialized = (byte)(arg0 == null ? 0 : 1);
                    return null;
                }
                case 0: {
                    return this.memoizedIsInitialized;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.ExtendableBuilder<ConfigurationRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setAudioConfiguration(AudioConfiguration audioConfiguration) {
                this.copyOnWrite();
                ConfigurationRequest configurationRequest = this.instance;
                audioConfiguration.getClass();
                configurationRequest.audioConfiguration_ = audioConfiguration;
                configurationRequest.bitField0_ |= 0x80;
                return this;
            }

            public final Builder setCaptureMode(CameraApi$CaptureMode captureMode) {
                this.copyOnWrite();
                ConfigurationRequest configurationRequest = this.instance;
                captureMode.getClass();
                configurationRequest.captureMode_ = captureMode;
                configurationRequest.bitField0_ |= 1;
                return this;
            }

            public final Builder setLocalWifiInfo(CameraApi$WifiAccessPointInfo wifiAccessPointInfo) {
                this.copyOnWrite();
                ConfigurationRequest configurationRequest = this.instance;
                wifiAccessPointInfo.getClass();
                configurationRequest.localWifiInfo_ = wifiAccessPointInfo;
                configurationRequest.bitField0_ |= 2;
                return this;
            }

            public final Builder setTimeConfiguration(TimeConfiguration timeConfiguration) {
                this.copyOnWrite();
                ConfigurationRequest configurationRequest = this.instance;
                timeConfiguration.getClass();
                configurationRequest.timeConfiguration_ = timeConfiguration;
                configurationRequest.bitField0_ |= 0x10;
                return this;
            }

            public final Builder setUpdateConfiguration(UpdateConfiguration updateConfiguration) {
                this.copyOnWrite();
                ConfigurationRequest configurationRequest = this.instance;
                updateConfiguration.getClass();
                configurationRequest.updateConfiguration_ = updateConfiguration;
                configurationRequest.bitField0_ |= 8;
                return this;
            }

            public final Builder setWifiHotspotConfiguration(WifiHotspotConfiguration wifiHotspotConfiguration) {
                this.copyOnWrite();
                ConfigurationRequest configurationRequest = this.instance;
                wifiHotspotConfiguration.getClass();
                configurationRequest.wifiHotspotConfiguration_ = wifiHotspotConfiguration;
                configurationRequest.bitField0_ |= 0x40;
                return this;
            }

            public final Builder setWifiNetworkConfiguration(WifiNetworkConfiguration wifiNetworkConfiguration) {
                this.copyOnWrite();
                ConfigurationRequest configurationRequest = this.instance;
                wifiNetworkConfiguration.getClass();
                configurationRequest.wifiNetworkConfiguration_ = wifiNetworkConfiguration;
                configurationRequest.bitField0_ |= 0x20;
                return this;
            }
        }

        public static final class AudioConfiguration
        extends GeneratedMessageLite<AudioConfiguration, AudioConfiguration.Builder>
        implements MessageLiteOrBuilder {
            public static final AudioConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<AudioConfiguration> PARSER;
            public int bitField0_;
            public int volume_;

            static {
                GeneratedMessageLite.registerDefaultInstance(AudioConfiguration.class, DEFAULT_INSTANCE = new AudioConfiguration());
            }

            private AudioConfiguration() {
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    default: {
                        throw new UnsupportedOperationException();
                    }
                    case 6: {
                        Parser<AudioConfiguration> parser = PARSER;
                        if (parser == null) {
                            synchronized (AudioConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AudioConfiguration>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case 5: {
                        return DEFAULT_INSTANCE;
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 3: {
                        return new AudioConfiguration();
                    }
                    case 2: {
                        String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004\u0000";
                        Object[] objects = new Object[]{"bitField0_", "volume_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case 1: {
                        return null;
                    }
                    case 0: {
                        return (byte)1;
                    }
                }
            }

            public static final class Builder
            extends GeneratedMessageLite.Builder<AudioConfiguration, Builder>
            implements MessageLiteOrBuilder {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public final Builder setVolume(int value) {
                    this.copyOnWrite();
                    AudioConfiguration audioConfiguration = this.instance;
                    audioConfiguration.bitField0_ |= 1;
                    audioConfiguration.volume_ = value;
                    return this;
                }
            }

        }

        public static final class WifiHotspotConfiguration
        extends GeneratedMessageLite<WifiHotspotConfiguration, WifiHotspotConfiguration.Builder>
        implements MessageLiteOrBuilder {
            public static final WifiHotspotConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<WifiHotspotConfiguration> PARSER;
            public ChannelPreference channelPreference_;
            public int bitField0_;
            public boolean enableHotspot_;

            static {
                GeneratedMessageLite.registerDefaultInstance(WifiHotspotConfiguration.class, DEFAULT_INSTANCE = new WifiHotspotConfiguration());
            }

            private WifiHotspotConfiguration() {
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    default: {
                        throw new UnsupportedOperationException();
                    }
                    case 6: {
                        Parser<WifiHotspotConfiguration> parser = PARSER;
                        if (parser == null) {
                            synchronized (WifiHotspotConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WifiHotspotConfiguration>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case 5: {
                        return DEFAULT_INSTANCE;
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 3: {
                        return new WifiHotspotConfiguration();
                    }
                    case 2: {
                        String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0000\u0002\t\u0001";
                        Object[] objects = new Object[]{"bitField0_", "enableHotspot_", "channelPreference_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case 1: {
                        return null;
                    }
                    case 0: {
                        return (byte)1;
                    }
                }
            }

            public static final class Builder
            extends GeneratedMessageLite.Builder<WifiHotspotConfiguration, Builder>
            implements MessageLiteOrBuilder {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public final Builder setChannelPreference(ChannelPreference.Builder builder) {
                    this.copyOnWrite();
                    WifiHotspotConfiguration wifiHotspotConfiguration = this.instance;
                    ChannelPreference channelPreference = (ChannelPreference)((GeneratedMessageLite)builder.build());
                    channelPreference.getClass();
                    wifiHotspotConfiguration.channelPreference_ = channelPreference;
                    wifiHotspotConfiguration.bitField0_ |= 2;
                    return this;
                }

                public final Builder setEnableHotspot(boolean value) {
                    this.copyOnWrite();
                    WifiHotspotConfiguration wifiHotspotConfiguration = this.instance;
                    wifiHotspotConfiguration.bitField0_ |= 1;
                    wifiHotspotConfiguration.enableHotspot_ = value;
                    return this;
                }
            }

            public static final class ChannelPreference
            extends GeneratedMessageLite<ChannelPreference, ChannelPreference.Builder>
            implements MessageLiteOrBuilder {
                public static final ChannelPreference DEFAULT_INSTANCE;
                private static volatile Parser<ChannelPreference> PARSER;
                public int bitField0_;
                public int clientPreferredChannel_;
                public boolean clientPrefers5Ghz_;
                public boolean clientSupports5Ghz_;

                static {
                    GeneratedMessageLite.registerDefaultInstance(ChannelPreference.class, DEFAULT_INSTANCE = new ChannelPreference());
                }

                private ChannelPreference() {
                }

                public static Builder newBuilder() {
                    return DEFAULT_INSTANCE.createBuilder();
                }

                @Override
                protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                    switch (method.ordinal()) {
                        default: {
                            throw new UnsupportedOperationException();
                        }
                        case 6: {
                            Parser<ChannelPreference> parser = PARSER;
                            if (parser == null) {
                                synchronized (ChannelPreference.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ChannelPreference>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        case 5: {
                            return DEFAULT_INSTANCE;
                        }
                        case 4: {
                            return new Builder();
                        }
                        case 3: {
                            return new ChannelPreference();
                        }
                        case 2: {
                            String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0000\u0002\u0007\u0001\u0003\u0004\u0002";
                            Object[] objects = new Object[]{"bitField0_", "clientSupports5Ghz_", "clientPrefers5Ghz_", "clientPreferredChannel_"};
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                        case 1: {
                            return null;
                        }
                        case 0: {
                            return (byte)1;
                        }
                    }
                }

                public static final class Builder
                extends GeneratedMessageLite.Builder<ChannelPreference, Builder>
                implements MessageLiteOrBuilder {
                    Builder() {
                        super(DEFAULT_INSTANCE);
                    }

                    public final Builder setClientPreferredChannel(int value) {
                        this.copyOnWrite();
                        ChannelPreference channelPreference = this.instance;
                        channelPreference.bitField0_ |= 4;
                        channelPreference.clientPreferredChannel_ = value;
                        return this;
                    }

                    public final Builder setClientPrefers5Ghz(boolean value) {
                        this.copyOnWrite();
                        ChannelPreference channelPreference = this.instance;
                        channelPreference.bitField0_ |= 2;
                        channelPreference.clientPrefers5Ghz_ = value;
                        return this;
                    }

                    public final Builder setClientSupports5Ghz(boolean value) {
                        this.copyOnWrite();
                        ChannelPreference channelPreference = this.instance;
                        channelPreference.bitField0_ |= 1;
                        channelPreference.clientSupports5Ghz_ = value;
                        return this;
                    }
                }

            }

        }

        public static final class WifiNetworkConfiguration
        extends GeneratedMessageLite<WifiNetworkConfiguration, WifiNetworkConfiguration.Builder>
        implements MessageLiteOrBuilder {
            public static final WifiNetworkConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<WifiNetworkConfiguration> PARSER;
            public int bitField0_;
            public ProtobufList<String> removeNetworkSsids_ = GeneratedMessageLite.emptyProtobufList();
            public String wifiCountryCode_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(WifiNetworkConfiguration.class, DEFAULT_INSTANCE = new WifiNetworkConfiguration());
            }

            private WifiNetworkConfiguration() {
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    default: {
                        throw new UnsupportedOperationException();
                    }
                    case 6: {
                        Parser<WifiNetworkConfiguration> parser = PARSER;
                        if (parser == null) {
                            synchronized (WifiNetworkConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WifiNetworkConfiguration>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case 5: {
                        return DEFAULT_INSTANCE;
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 3: {
                        return new WifiNetworkConfiguration();
                    }
                    case 2: {
                        String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001a\u0002\b\u0000";
                        Object[] objects = new Object[]{"bitField0_", "removeNetworkSsids_", "wifiCountryCode_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case 1: {
                        return null;
                    }
                    case 0: {
                        return (byte)1;
                    }
                }
            }

            public static final class Builder
            extends GeneratedMessageLite.Builder<WifiNetworkConfiguration, Builder>
            implements MessageLiteOrBuilder {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public final Builder addRemoveNetworkSsids(String value) {
                    this.copyOnWrite();
                    WifiNetworkConfiguration wifiNetworkConfiguration = this.instance;
                    value.getClass();
                    if (!wifiNetworkConfiguration.removeNetworkSsids_.isModifiable()) {
                        wifiNetworkConfiguration.removeNetworkSsids_ = GeneratedMessageLite.mutableCopy(wifiNetworkConfiguration.removeNetworkSsids_);
                    }
                    wifiNetworkConfiguration.removeNetworkSsids_.add(value);
                    return this;
                }

                public final Builder setWifiCountryCode(String value) {
                    this.copyOnWrite();
                    WifiNetworkConfiguration wifiNetworkConfiguration = this.instance;
                    value.getClass();
                    wifiNetworkConfiguration.bitField0_ |= 1;
                    wifiNetworkConfiguration.wifiCountryCode_ = value;
                    return this;
                }
            }

        }

        public static final class TimeConfiguration
        extends GeneratedMessageLite<TimeConfiguration, TimeConfiguration.Builder>
        implements MessageLiteOrBuilder {
            public static final TimeConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<TimeConfiguration> PARSER;
            public int bitField0_;
            public long timestamp_;
            public String timezone_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(TimeConfiguration.class, DEFAULT_INSTANCE = new TimeConfiguration());
            }

            private TimeConfiguration() {
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    default: {
                        throw new UnsupportedOperationException();
                    }
                    case 6: {
                        Parser<TimeConfiguration> parser = PARSER;
                        if (parser == null) {
                            synchronized (TimeConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TimeConfiguration>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case 5: {
                        return DEFAULT_INSTANCE;
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 3: {
                        return new TimeConfiguration();
                    }
                    case 2: {
                        String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0000\u0002\b\u0001";
                        Object[] objects = new Object[]{"bitField0_", "timestamp_", "timezone_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case 1: {
                        return null;
                    }
                    case 0: {
                        return (byte)1;
                    }
                }
            }

            public static final class Builder
            extends GeneratedMessageLite.Builder<TimeConfiguration, Builder>
            implements MessageLiteOrBuilder {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public final Builder setTimestamp(long value) {
                    this.copyOnWrite();
                    TimeConfiguration timeConfiguration = this.instance;
                    timeConfiguration.bitField0_ |= 1;
                    timeConfiguration.timestamp_ = value;
                    return this;
                }

                public final Builder setTimezone(String value) {
                    this.copyOnWrite();
                    TimeConfiguration timeConfiguration = this.instance;
                    value.getClass();
                    timeConfiguration.bitField0_ |= 2;
                    timeConfiguration.timezone_ = value;
                    return this;
                }
            }

        }

        public static final class UpdateConfiguration
        extends GeneratedMessageLite<UpdateConfiguration, UpdateConfiguration.Builder>
        implements MessageLiteOrBuilder {
            public static final UpdateConfiguration DEFAULT_INSTANCE;
            private static volatile Parser<UpdateConfiguration> PARSER;
            public int bitField0_;
            public String desiredUpdateVersion_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(UpdateConfiguration.class, DEFAULT_INSTANCE = new UpdateConfiguration());
            }

            private UpdateConfiguration() {
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    default: {
                        throw new UnsupportedOperationException();
                    }
                    case 6: {
                        Parser<UpdateConfiguration> parser = PARSER;
                        if (parser == null) {
                            synchronized (UpdateConfiguration.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateConfiguration>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case 5: {
                        return DEFAULT_INSTANCE;
                    }
                    case 4: {
                        return new Builder();
                    }
                    case 3: {
                        return new UpdateConfiguration();
                    }
                    case 2: {
                        String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000";
                        Object[] objects = new Object[]{"bitField0_", "desiredUpdateVersion_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case 1: {
                        return null;
                    }
                    case 0: {
                        return (byte)1;
                    }
                }
            }

            public static final class Builder
            extends GeneratedMessageLite.Builder<UpdateConfiguration, Builder>
            implements MessageLiteOrBuilder {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public final Builder setDesiredUpdateVersion(String value) {
                    this.copyOnWrite();
                    UpdateConfiguration updateConfiguration = this.instance;
                    value.getClass();
                    updateConfiguration.bitField0_ |= 1;
                    updateConfiguration.desiredUpdateVersion_ = value;
                    return this;
                }
            }

        }

    }

    public static final class ConnectionTestRequest
    extends GeneratedMessageLite<ConnectionTestRequest, ConnectionTestRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final ConnectionTestRequest DEFAULT_INSTANCE;
        private static volatile Parser<ConnectionTestRequest> PARSER;
        public int bitField0_;
        public int connectTimeoutMs_;
        public int readTimeoutMs_;
        public String url_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ConnectionTestRequest.class, DEFAULT_INSTANCE = new ConnectionTestRequest());
        }

        private ConnectionTestRequest() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<ConnectionTestRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectionTestRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ConnectionTestRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new ConnectionTestRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "url_", "connectTimeoutMs_", "readTimeoutMs_"};
                    String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\b\u0000\u0002\u0004\u0001\u0003\u0004\u0002";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<ConnectionTestRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setConnectTimeoutMs(int value) {
                this.copyOnWrite();
                ConnectionTestRequest connectionTestRequest = this.instance;
                connectionTestRequest.bitField0_ |= 2;
                connectionTestRequest.connectTimeoutMs_ = value;
                return this;
            }

            public final Builder setReadTimeoutMs(int value) {
                this.copyOnWrite();
                ConnectionTestRequest connectionTestRequest = this.instance;
                connectionTestRequest.bitField0_ |= 4;
                connectionTestRequest.readTimeoutMs_ = value;
                return this;
            }

            public final Builder setUrl(String value) {
                this.copyOnWrite();
                ConnectionTestRequest connectionTestRequest = this.instance;
                value.getClass();
                connectionTestRequest.bitField0_ |= 1;
                connectionTestRequest.url_ = value;
                return this;
            }
        }

    }

    public static final class DeleteMediaRequest
    extends GeneratedMessageLite<DeleteMediaRequest, DeleteMediaRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final DeleteMediaRequest DEFAULT_INSTANCE;
        private static volatile Parser<DeleteMediaRequest> PARSER;
        public CameraApi$FileChecksum checksum_;
        public int bitField0_;
        public String filename_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(DeleteMediaRequest.class, DEFAULT_INSTANCE = new DeleteMediaRequest());
        }

        private DeleteMediaRequest() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<DeleteMediaRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeleteMediaRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<DeleteMediaRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new DeleteMediaRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "filename_", "checksum_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\b\u0000\u0002\t\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<DeleteMediaRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setChecksum(CameraApi$FileChecksum fileChecksum) {
                this.copyOnWrite();
                DeleteMediaRequest deleteMediaRequest = this.instance;
                fileChecksum.getClass();
                deleteMediaRequest.checksum_ = fileChecksum;
                deleteMediaRequest.bitField0_ |= 2;
                return this;
            }

            public final Builder setFilename(String value) {
                this.copyOnWrite();
                DeleteMediaRequest deleteMediaRequest = this.instance;
                value.getClass();
                deleteMediaRequest.bitField0_ |= 1;
                deleteMediaRequest.filename_ = value;
                return this;
            }
        }

    }

    public static final class KeyExchangeRequest
    extends GeneratedMessageLite<KeyExchangeRequest, KeyExchangeRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final KeyExchangeRequest DEFAULT_INSTANCE;
        private static volatile Parser<KeyExchangeRequest> PARSER;
        public int bitField0_;
        public ByteString publicKey_ = ByteString.EMPTY;
        public ByteString salt_ = ByteString.EMPTY;

        static {
            GeneratedMessageLite.registerDefaultInstance(KeyExchangeRequest.class, DEFAULT_INSTANCE = new KeyExchangeRequest());
        }

        private KeyExchangeRequest() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<KeyExchangeRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (KeyExchangeRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyExchangeRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new KeyExchangeRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "publicKey_", "salt_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0000\u0002\n\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<KeyExchangeRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setPublicKey(ByteString byteString) {
                this.copyOnWrite();
                KeyExchangeRequest keyExchangeRequest = this.instance;
                byteString.getClass();
                keyExchangeRequest.bitField0_ |= 1;
                keyExchangeRequest.publicKey_ = byteString;
                return this;
            }

            public final Builder setSalt(ByteString byteString) {
                this.copyOnWrite();
                KeyExchangeRequest keyExchangeRequest = this.instance;
                byteString.getClass();
                keyExchangeRequest.bitField0_ |= 2;
                keyExchangeRequest.salt_ = byteString;
                return this;
            }
        }

    }

    public static final class ListMediaRequest
    extends GeneratedMessageLite<ListMediaRequest, ListMediaRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final ListMediaRequest DEFAULT_INSTANCE;
        private static volatile Parser<ListMediaRequest> PARSER;
        public int bitField0_;
        public long mediaCount_;
        public long startIndex_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ListMediaRequest.class, DEFAULT_INSTANCE = new ListMediaRequest());
        }

        private ListMediaRequest() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<ListMediaRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListMediaRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ListMediaRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new ListMediaRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "startIndex_", "mediaCount_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0002\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<ListMediaRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setMediaCount(long value) {
                this.copyOnWrite();
                ListMediaRequest listMediaRequest = this.instance;
                listMediaRequest.bitField0_ |= 2;
                listMediaRequest.mediaCount_ = value;
                return this;
            }

            public final Builder setStartIndex(long value) {
                this.copyOnWrite();
                ListMediaRequest listMediaRequest = this.instance;
                listMediaRequest.bitField0_ |= 1;
                listMediaRequest.startIndex_ = value;
                return this;
            }
        }

    }

    public static final class RequestHeader
    extends GeneratedMessageLite<RequestHeader, RequestHeader.Builder>
    implements MessageLiteOrBuilder {
        public static final RequestHeader DEFAULT_INSTANCE;
        private static volatile Parser<RequestHeader> PARSER;
        public int bitField0_;
        public long expirationTimestamp_;
        public long requestId_;

        static {
            GeneratedMessageLite.registerDefaultInstance(RequestHeader.class, DEFAULT_INSTANCE = new RequestHeader());
        }

        private RequestHeader() {
        }

        public final long getRequestId() {
            return this.requestId_;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<RequestHeader> parser = PARSER;
                    if (parser == null) {
                        synchronized (RequestHeader.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<RequestHeader>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new RequestHeader();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "expirationTimestamp_", "requestId_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0002\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<RequestHeader, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setExpirationTimestamp(long value) {
                this.copyOnWrite();
                RequestHeader requestHeader = this.instance;
                requestHeader.bitField0_ |= 1;
                requestHeader.expirationTimestamp_ = value;
                return this;
            }

            public final Builder setRequestId(long value) {
                this.copyOnWrite();
                RequestHeader requestHeader = this.instance;
                requestHeader.bitField0_ |= 2;
                requestHeader.requestId_ = value;
                return this;
            }

            public final long getExpirationTimestamp() {
                return this.instance.expirationTimestamp_;
            }
        }

    }

    public static enum RequestType implements Internal.EnumLite
    {
        STATUS(0),
        KEY_EXCHANGE_INITIATE(1),
        KEY_EXCHANGE_FINALIZE(2),
        CONFIGURE(3),
        GET_DEBUG_LOGS(5),
        GET_CAPABILITIES(6),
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
        EXTENSIONS(1000);

        private final int value;

        private RequestType(int value) {
            this.value = value;
        }

        public static RequestType forNumber(int value) {
            switch (value) {
                default: {
                    return null;
                }
                case 1000: {
                    return EXTENSIONS;
                }
                case 22: {
                    return UNKNOWN_REQUEST_TYPE;
                }
                case 21: {
                    return GET_CAMERA_SV3D_BOX;
                }
                case 20: {
                    return GET_CAMERA_ST3D_BOX;
                }
                case 19: {
                    return CONNECTION_TEST;
                }
                case 18: {
                    return WIFI_NETWORK_STATUS;
                }
                case 17: {
                    return DELETE_MEDIA;
                }
                case 16: {
                    return STOP_VIEWFINDER_WEBRTC;
                }
                case 15: {
                    return START_VIEWFINDER_WEBRTC;
                }
                case 14: {
                    return FACTORY_RESET;
                }
                case 13: {
                    return FORMAT_SD_CARD;
                }
                case 12: {
                    return STOP_CAPTURE;
                }
                case 11: {
                    return START_CAPTURE;
                }
                case 9: {
                    return GET_THUMBNAIL;
                }
                case 8: {
                    return LIST_MEDIA;
                }
                case 6: {
                    return GET_CAPABILITIES;
                }
                case 5: {
                    return GET_DEBUG_LOGS;
                }
                case 3: {
                    return CONFIGURE;
                }
                case 2: {
                    return KEY_EXCHANGE_FINALIZE;
                }
                case 1: {
                    return KEY_EXCHANGE_INITIATE;
                }
                case 0: {
                    return STATUS;
                }
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return CameraApi$CameraApiRequest$RequestType$RequestTypeVerifier.INSTANCE;
        }

        @Override
        public final String toString() {
            return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + getNumber() + " name=" + name() + ">";
        }

        @Override
        public final int getNumber() {
            return this.value;
        }
    }

    public static final class ThumbnailRequest
    extends GeneratedMessageLite<ThumbnailRequest, ThumbnailRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final ThumbnailRequest DEFAULT_INSTANCE;
        private static volatile Parser<ThumbnailRequest> PARSER;
        public int bitField0_;
        public int height_;
        public int quality_;
        public int startIndex_;
        public int width_;
        public String filename_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ThumbnailRequest.class, DEFAULT_INSTANCE = new ThumbnailRequest());
        }

        private ThumbnailRequest() {
        }

        public final String getFilename() {
            return this.filename_;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<ThumbnailRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ThumbnailRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ThumbnailRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new ThumbnailRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "filename_", "width_", "height_", "quality_", "startIndex_"};
                    String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\b\u0000\u0002\u0004\u0001\u0003\u0004\u0002\u0004\u0004\u0003\u0005\u0004\u0004";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<ThumbnailRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setFilename(String value) {
                this.copyOnWrite();
                ThumbnailRequest thumbnailRequest = this.instance;
                value.getClass();
                thumbnailRequest.bitField0_ |= 1;
                thumbnailRequest.filename_ = value;
                return this;
            }

            public final Builder setHeight(int value) {
                this.copyOnWrite();
                ThumbnailRequest thumbnailRequest = this.instance;
                thumbnailRequest.bitField0_ |= 4;
                thumbnailRequest.height_ = value;
                return this;
            }

            public final Builder setQuality(int value) {
                this.copyOnWrite();
                ThumbnailRequest thumbnailRequest = this.instance;
                thumbnailRequest.quality_ = value;
                thumbnailRequest.bitField0_ |= 8;
                return this;
            }

            public final Builder setStartIndex(int value) {
                this.copyOnWrite();
                ThumbnailRequest thumbnailRequest = this.instance;
                thumbnailRequest.bitField0_ |= 0x10;
                thumbnailRequest.startIndex_ = value;
                return this;
            }

            public final Builder setWidth(int value) {
                this.copyOnWrite();
                ThumbnailRequest thumbnailRequest = this.instance;
                thumbnailRequest.bitField0_ |= 2;
                thumbnailRequest.width_ = value;
                return this;
            }
        }

    }

    public static final class WebRtcRequest
    extends GeneratedMessageLite<WebRtcRequest, WebRtcRequest.Builder>
    implements MessageLiteOrBuilder {
        public static final WebRtcRequest DEFAULT_INSTANCE;
        private static volatile Parser<WebRtcRequest> PARSER;
        public CameraApi$WebRtcSessionDescription offer_;
        public int bitField0_;
        public String sessionName_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(WebRtcRequest.class, DEFAULT_INSTANCE = new WebRtcRequest());
        }

        private WebRtcRequest() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 6: {
                    Parser<WebRtcRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (WebRtcRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WebRtcRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 4: {
                    return new Builder();
                }
                case 3: {
                    return new WebRtcRequest();
                }
                case 2: {
                    Object[] objects = new Object[]{"bitField0_", "sessionName_", "offer_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\b\u0000\u0002\t\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 1: {
                    return null;
                }
                case 0: {
                    return (byte)1;
                }
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<WebRtcRequest, Builder>
        implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setOffer(CameraApi$WebRtcSessionDescription.Builder builder) {
                this.copyOnWrite();
                WebRtcRequest webRtcRequest = this.instance;
                CameraApi$WebRtcSessionDescription description = (CameraApi$WebRtcSessionDescription)((GeneratedMessageLite)builder.build());
                description.getClass();
                webRtcRequest.offer_ = description;
                webRtcRequest.bitField0_ |= 2;
                return this;
            }

            public final Builder setSessionName(String value) {
                this.copyOnWrite();
                WebRtcRequest webRtcRequest = this.instance;
                value.getClass();
                webRtcRequest.bitField0_ |= 1;
                webRtcRequest.sessionName_ = value;
                return this;
            }
        }

    }

}
