package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Defines the settings for Photo recording.
 */
public final class DaydreamCamera$PhotoMode extends GeneratedMessageLite<DaydreamCamera$PhotoMode, DaydreamCamera$PhotoMode.Builder> implements MessageLiteOrBuilder {
    public static final DaydreamCamera$PhotoMode DEFAULT_INSTANCE = new DaydreamCamera$PhotoMode();
    public int bitField0_;
    public DaydreamCamera$FrameSize frameSize_;
    private static volatile Parser<DaydreamCamera$PhotoMode> PARSER;

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$PhotoMode, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(MethodToInvoke n, Object arg0, Object arg1) {
        switch (n.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] arrobject = new Object[]{"bitField0_", "frameSize_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t\u0000", arrobject);
            }
            case 3: {
                return new DaydreamCamera$PhotoMode();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<DaydreamCamera$PhotoMode> parser = PARSER;
                if (parser == null) {
                    synchronized (DaydreamCamera$PhotoMode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser abstractParser;
                            PARSER = abstractParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = abstractParser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private DaydreamCamera$PhotoMode() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$PhotoMode.class, DEFAULT_INSTANCE);
    }
}
