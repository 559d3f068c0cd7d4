package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Defines the settings for Photo recording.
 */
public final class DaydreamCamera$PhotoMode extends GeneratedMessageLite<DaydreamCamera$PhotoMode, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    public static final DaydreamCamera$PhotoMode DEFAULT_INSTANCE = new DaydreamCamera$PhotoMode();
    public int bitField0_;
    public DaydreamCamera$FrameSize frameSize_;
    private static volatile Parser<DaydreamCamera$PhotoMode> PARSER;

    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int n) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] arrobject = new Object[]{"bitField0_", "frameSize_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t\u0000", arrobject);
            }
            case 3: {
                return new DaydreamCamera$PhotoMode();
            }
            case 4: {
                return new Builder((byte)0, null);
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
                            AbstractParser abstractParser;
                            PARSER = abstractParser = new AbstractParser(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.defaultInstanceMap.put(DaydreamCamera$PhotoMode.class, DEFAULT_INSTANCE);
    }
}
