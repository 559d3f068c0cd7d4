package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public
final
class DaydreamCamera$FrameSize extends
        GeneratedMessageLite<DaydreamCamera$FrameSize, GeneratedMessageLite.Builder>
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
        GeneratedMessageLite.defaultInstanceMap.put(DaydreamCamera$FrameSize.class,
                DEFAULT_INSTANCE);
    }
    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method) {
        Object result = null;
        switch (method-1) {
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
                result = new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
                break;
            case 3:
                result = new DaydreamCamera$FrameSize();
                break;
            case 4:
                result = new GeneratedMessageLite.Builder<>((byte) 0, null);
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
                            AbstractParser parser = new AbstractParser<>(DEFAULT_INSTANCE);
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
