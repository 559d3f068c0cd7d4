package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EvaTasks$DownloadTask extends GeneratedMessageLite<EvaTasks$DownloadTask, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<EvaTasks$DownloadTask> PARSER;
    public static final EvaTasks$DownloadTask DEFAULT_INSTANCE;
    public ByteString cameraPublicKey_;
    public int bitField0_;
    public String destinationFilePath_;
    public String tempFilePath_;
    public DaydreamCamera$Media sourceMedia_;

    static {
        EvaTasks$DownloadTask instance = new EvaTasks$DownloadTask();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(EvaTasks$DownloadTask.class, instance);
    }

    private EvaTasks$DownloadTask() {
        this.cameraPublicKey_ = ByteString.EMPTY;
        this.tempFilePath_ = "";
        this.destinationFilePath_ = "";
    }

    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                EvaTasks$DownloadTask instance = DEFAULT_INSTANCE;
                Object[] fieldNames = {"bitField0_", "cameraPublicKey_", "sourceMedia_", "tempFilePath_", "destinationFilePath_"};
                return new RawMessageInfo(instance, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0000\u0002\t\u0001\u0003\b\u0002\u0004\b\u0003", fieldNames);
            case 3:
                return new EvaTasks$DownloadTask();
            case 4:
                return new GeneratedMessageLite.Builder((byte) 0, null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EvaTasks$DownloadTask.class) {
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
