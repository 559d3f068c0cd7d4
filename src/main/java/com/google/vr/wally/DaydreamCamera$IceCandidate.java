package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public
final
class DaydreamCamera$IceCandidate extends GeneratedMessageLite<
        DaydreamCamera$IceCandidate,
        DaydreamCamera$IceCandidate.Builder>
implements MessageLiteOrBuilder {
    private DaydreamCamera$IceCandidate() {
    }
    public int bitField0_;
    public  int sdpMLineIndex_;

    public static final DaydreamCamera$IceCandidate DEFAULT_INSTANCE;

    private static volatile Parser<DaydreamCamera$IceCandidate> PARSER;

    static {
        DEFAULT_INSTANCE = new DaydreamCamera$IceCandidate();
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$IceCandidate.class,
                DEFAULT_INSTANCE);
    }
    public String sdpMid_ = "";
    public String sdp_ = "";

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$IceCandidate, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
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
                        "sdpMid_",
                        "sdpMLineIndex_",
                        "sdp_",
                };
                String info =
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\b\u0000\u0002" +
                                "\u0004\u0001\u0003\b\u0002";
                result = newMessageInfo(DEFAULT_INSTANCE, info, objects);
                break;
            case 3:
                result = new DaydreamCamera$IceCandidate();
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
                    synchronized (DaydreamCamera$IceCandidate.class) {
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
