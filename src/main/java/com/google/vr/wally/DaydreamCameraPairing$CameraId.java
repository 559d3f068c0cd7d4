package com.google.vr.wally;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DaydreamCameraPairing$CameraId extends GeneratedMessageLite<DaydreamCameraPairing$CameraId, DaydreamCameraPairing$CameraId.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<DaydreamCameraPairing$CameraId> PARSER;
    public static final DaydreamCameraPairing$CameraId DEFAULT_INSTANCE;
    public int bitField0_;
    public ByteString publicKey_;

    static {
        DaydreamCameraPairing$CameraId instance = new DaydreamCameraPairing$CameraId();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DaydreamCameraPairing$CameraId.class, instance);
    }

    private DaydreamCameraPairing$CameraId() {
        this.publicKey_ = ByteString.EMPTY;
    }

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCameraPairing$CameraId, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                DaydreamCameraPairing$CameraId instance = DEFAULT_INSTANCE;
                Object[] fieldNames = {"bitField0_", "publicKey_"};
                return newMessageInfo(instance, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n\u0000", fieldNames);
            case 3:
                return new DaydreamCameraPairing$CameraId();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DaydreamCameraPairing$CameraId.class) {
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
}
