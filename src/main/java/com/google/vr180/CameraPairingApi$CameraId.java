package com.google.vr180;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CameraPairingApi$CameraId extends GeneratedMessageLite<CameraPairingApi$CameraId, CameraPairingApi$CameraId.Builder> implements MessageLiteOrBuilder {
    public static final CameraPairingApi$CameraId DEFAULT_INSTANCE;
    private static volatile Parser<CameraPairingApi$CameraId> PARSER;
    public int bitField0_;
    public ByteString publicKey_;

    static {
        CameraPairingApi$CameraId defaultInstance = new CameraPairingApi$CameraId();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CameraPairingApi$CameraId.class, defaultInstance);
    }

    private CameraPairingApi$CameraId() {
        this.publicKey_ = ByteString.EMPTY;
    }

    public final ByteString getPublicKey() {
        return this.publicKey_;
    }

    public static CameraPairingApi$CameraId parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CameraPairingApi$CameraId.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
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
            Object[] fields = {"bitField0_", "publicKey_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n\u0000", fields);
        } else if (ordinal == 3) {
            return new CameraPairingApi$CameraId();
        } else {
            if (ordinal == 4) {
                return new CameraPairingApi$CameraId.Builder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                Parser<CameraPairingApi$CameraId> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraPairingApi$CameraId.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<CameraPairingApi$CameraId, CameraPairingApi$CameraId.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(CameraPairingApi$CameraId.DEFAULT_INSTANCE);
        }

        public final CameraPairingApi$CameraId.Builder setPublicKey(ByteString value) {
            copyOnWrite();
            CameraPairingApi$CameraId message = this.instance;
            value.getClass();
            message.bitField0_ |= 1;
            message.publicKey_ = value;
            return this;
        }
    }
}
