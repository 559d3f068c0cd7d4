package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public
final
class DaydreamCamera$LiveStreamMode extends GeneratedMessageLite<
        DaydreamCamera$LiveStreamMode,
        DaydreamCamera$LiveStreamMode.Builder>
implements MessageLiteOrBuilder {
    private DaydreamCamera$LiveStreamMode() {
    }
    public int bitField0_;
    public DaydreamCamera$VideoMode videoMode_;

    public static final DaydreamCamera$LiveStreamMode DEFAULT_INSTANCE;

    private static volatile Parser<DaydreamCamera$LiveStreamMode> PARSER;

    static {
        DEFAULT_INSTANCE = new DaydreamCamera$LiveStreamMode();
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$LiveStreamMode.class,
                DEFAULT_INSTANCE);
    }
    public String rtmpEndpoint_ = "";
    public String streamNameKey_ = "";

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$LiveStreamMode, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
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
                        "videoMode_",
                        "rtmpEndpoint_",
                        "streamNameKey_",
                };
                String info =
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0000\u0002" +
                                "\b\u0001\u0003\b\u0002";
                result = newMessageInfo(DEFAULT_INSTANCE, info, objects);
                break;
            case 3:
                result = new DaydreamCamera$LiveStreamMode();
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
                    synchronized (DaydreamCamera$LiveStreamMode.class) {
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
