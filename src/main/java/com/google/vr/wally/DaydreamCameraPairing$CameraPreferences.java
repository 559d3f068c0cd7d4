package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DaydreamCameraPairing$CameraPreferences extends GeneratedMessageLite<DaydreamCameraPairing$CameraPreferences, DaydreamCameraPairing$CameraPreferences.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<DaydreamCameraPairing$CameraPreferences> PARSER;
    public static final DaydreamCameraPairing$CameraPreferences DEFAULT_INSTANCE;
    public int bitField0_;
    public String name_;

    static {
        DaydreamCameraPairing$CameraPreferences instance = new DaydreamCameraPairing$CameraPreferences();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DaydreamCameraPairing$CameraPreferences.class, instance);
    }

    private DaydreamCameraPairing$CameraPreferences() {
        this.name_ = "";
    }

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCameraPairing$CameraPreferences, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                DaydreamCameraPairing$CameraPreferences instance = DEFAULT_INSTANCE;
                Object[] fieldNames = {"bitField0_", "name_"};
                return newMessageInfo(instance, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000", fieldNames);
            case 3:
                return new DaydreamCameraPairing$CameraPreferences();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DaydreamCameraPairing$CameraPreferences.class) {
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
