package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public
final
class DaydreamCamera$FieldOfView extends
        GeneratedMessageLite<DaydreamCamera$FieldOfView, DaydreamCamera$FieldOfView.Builder>
implements
        MessageLiteOrBuilder {
    private DaydreamCamera$FieldOfView() {
    }
    public int bitField0_;
    public  float horizontalFov_;

    public static final DaydreamCamera$FieldOfView DEFAULT_INSTANCE;

    private static volatile Parser<DaydreamCamera$FieldOfView> PARSER;

    static {
        DEFAULT_INSTANCE = new DaydreamCamera$FieldOfView();
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$FieldOfView.class,
                DEFAULT_INSTANCE);
    }
    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$FieldOfView, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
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
                        "horizontalFov_",
                };
                String info =
                        "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0001\u0000";
                result = newMessageInfo(DEFAULT_INSTANCE, info, objects);
                break;
            case 3:
                result = new DaydreamCamera$FieldOfView();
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
                    synchronized (DaydreamCamera$FieldOfView.class) {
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
