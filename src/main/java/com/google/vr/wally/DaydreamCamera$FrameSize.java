package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public
final
class DaydreamCamera$FrameSize extends
        GeneratedMessageLite<DaydreamCamera$FrameSize, DaydreamCamera$FrameSize.Builder>
implements
        MessageLiteOrBuilder {
    private DaydreamCamera$FrameSize() {
    }
    public int bitField0_;
    public  int frameWidth_;
    public  int frameHeight_;

    public static final DaydreamCamera$FrameSize DEFAULT_INSTANCE;

    private static volatile Parser<DaydreamCamera$FrameSize> PARSER;

    static {
        DEFAULT_INSTANCE = new DaydreamCamera$FrameSize();
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$FrameSize.class,
                DEFAULT_INSTANCE);
    }
    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$FrameSize, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = null;
        switch (method.ordinal()) {
            case 0:
                result = (byte) 1;
                break;
            case 1:
                result = null;
                break;
            case 2:
                Object[] objects = new Object[] {
                        "bitField0_",
                        "frameWidth_",
                        "frameHeight_",
                };
                String info =
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000" +
                                "\u0002\u0004\u0001";
                result = newMessageInfo(DEFAULT_INSTANCE, info, objects);
                break;
            case 3:
                result = new DaydreamCamera$FrameSize();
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
                    synchronized (DaydreamCamera$FrameSize.class) {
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
}
