package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CameraPairingApi$CameraPreferences extends GeneratedMessageLite<CameraPairingApi$CameraPreferences, CameraPairingApi$CameraPreferences.Builder> implements MessageLiteOrBuilder {
    public static final CameraPairingApi$CameraPreferences DEFAULT_INSTANCE;
    private static volatile Parser<CameraPairingApi$CameraPreferences> PARSER;
    public int bitField0_;
    public String name_ = "";

    static {
        CameraPairingApi$CameraPreferences defaultInstance = new CameraPairingApi$CameraPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CameraPairingApi$CameraPreferences.class, defaultInstance);
    }

    private CameraPairingApi$CameraPreferences() {
    }

    public final boolean hasName() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public final String getName() {
        return this.name_;
    }

    public static CameraPairingApi$CameraPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            Object[] fields = {"bitField0_", "name_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000", fields);
        } else if (ordinal == 3) {
            return new CameraPairingApi$CameraPreferences();
        } else {
            if (ordinal == 4) {
                return new CameraPairingApi$CameraPreferences.Builder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                Parser<CameraPairingApi$CameraPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraPairingApi$CameraPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw new UnsupportedOperationException();
        }
    }

    public static CameraPairingApi$CameraPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CameraPairingApi$CameraPreferences, CameraPairingApi$CameraPreferences.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(CameraPairingApi$CameraPreferences.DEFAULT_INSTANCE);
        }

        public final CameraPairingApi$CameraPreferences.Builder setName(String value) {
            copyOnWrite();
            CameraPairingApi$CameraPreferences message = this.instance;
            value.getClass();
            message.bitField0_ |= 1;
            message.name_ = value;
            return this;
        }
    }
}
