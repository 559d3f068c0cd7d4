package com.google.vr180;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EvaTasks$DownloadTask extends GeneratedMessageLite<EvaTasks$DownloadTask, EvaTasks$DownloadTask.Builder> implements MessageLiteOrBuilder {
    public static final EvaTasks$DownloadTask DEFAULT_INSTANCE;
    private static volatile Parser<EvaTasks$DownloadTask> PARSER;
    public int bitField0_;
    public ByteString cameraPublicKey_;
    public String destinationFilePath_;
    public CameraApi$Media sourceMedia_;
    private byte memoizedIsInitialized = 2;
    public String tempFilePath_;

    static {
        EvaTasks$DownloadTask defaultInstance = new EvaTasks$DownloadTask();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EvaTasks$DownloadTask.class, defaultInstance);
    }

    private EvaTasks$DownloadTask() {
        ByteString byteString = ByteString.EMPTY;
        this.cameraPublicKey_ = byteString;
        this.tempFilePath_ = "";
        this.destinationFilePath_ = "";
    }

    public final ByteString getCameraPublicKey() {
        return this.cameraPublicKey_;
    }

    public final CameraApi$Media getSourceMedia() {
        CameraApi$Media sourceMedia = this.sourceMedia_;
        return sourceMedia == null ? CameraApi$Media.DEFAULT_INSTANCE : sourceMedia;
    }

    public final String getTempFilePath() {
        return this.tempFilePath_;
    }

    public final String getDestinationFilePath() {
        return this.destinationFilePath_;
    }

    public static EvaTasks$DownloadTask parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\u0001\u0001\n\0\u0002\u0409\u0001\u0003\b\u0002\u0004\b\u0003", new Object[]{"bitField0_", "cameraPublicKey_", "sourceMedia_", "tempFilePath_", "destinationFilePath_"});
            case 3:
                return new EvaTasks$DownloadTask();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EvaTasks$DownloadTask> cached = PARSER;
                Parser<EvaTasks$DownloadTask> result = cached;
                if (cached == null) {
                    synchronized (EvaTasks$DownloadTask.class) {
                        Parser<EvaTasks$DownloadTask> current = PARSER;
                        result = current;
                        if (current == null) {
                            Parser<EvaTasks$DownloadTask> created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            result = created;
                            PARSER = created;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EvaTasks$DownloadTask, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EvaTasks$DownloadTask.DEFAULT_INSTANCE);
        }

        public final Builder setCameraPublicKey(ByteString value) {
            copyOnWrite();
            EvaTasks$DownloadTask instance = this.instance;
            value.getClass();
            instance.bitField0_ |= 1;
            instance.cameraPublicKey_ = value;
            return this;
        }

        public final Builder setSourceMedia(CameraApi$Media value) {
            copyOnWrite();
            EvaTasks$DownloadTask instance = this.instance;
            value.getClass();
            instance.sourceMedia_ = value;
            instance.bitField0_ |= 2;
            return this;
        }

        public final Builder setTempFilePath(String value) {
            copyOnWrite();
            EvaTasks$DownloadTask instance = this.instance;
            value.getClass();
            instance.bitField0_ |= 4;
            instance.tempFilePath_ = value;
            return this;
        }

        public final Builder setDestinationFilePath(String value) {
            copyOnWrite();
            EvaTasks$DownloadTask instance = this.instance;
            value.getClass();
            instance.bitField0_ |= 8;
            instance.destinationFilePath_ = value;
            return this;
        }
    }
}
