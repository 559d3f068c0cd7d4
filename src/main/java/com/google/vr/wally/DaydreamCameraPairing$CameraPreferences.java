package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DaydreamCameraPairing$CameraPreferences extends GeneratedMessageLite<DaydreamCameraPairing$CameraPreferences, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<DaydreamCameraPairing$CameraPreferences> PARSER;
    public static final DaydreamCameraPairing$CameraPreferences DEFAULT_INSTANCE;
    public int bitField0_;
    public String name_;

    static {
        DaydreamCameraPairing$CameraPreferences instance = new DaydreamCameraPairing$CameraPreferences();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(DaydreamCameraPairing$CameraPreferences.class, instance);
    }

    private DaydreamCameraPairing$CameraPreferences() {
        this.name_ = "";
    }

    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                DaydreamCameraPairing$CameraPreferences instance = DEFAULT_INSTANCE;
                Object[] fieldNames = {"bitField0_", "name_"};
                return new RawMessageInfo(instance, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000", fieldNames);
            case 3:
                return new DaydreamCameraPairing$CameraPreferences();
            case 4:
                return new GeneratedMessageLite.Builder((byte) 0, null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DaydreamCameraPairing$CameraPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            AbstractParser newParser = new AbstractParser(DEFAULT_INSTANCE);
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
