package com.google.vr.wally;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EvaTasks$DownloadTask extends GeneratedMessageLite<EvaTasks$DownloadTask, EvaTasks$DownloadTask.Builder> implements MessageLiteOrBuilder {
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
        GeneratedMessageLite.registerDefaultInstance(EvaTasks$DownloadTask.class, instance);
    }

    private EvaTasks$DownloadTask() {
        this.cameraPublicKey_ = ByteString.EMPTY;
        this.tempFilePath_ = "";
        this.destinationFilePath_ = "";
    }

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<EvaTasks$DownloadTask, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                EvaTasks$DownloadTask instance = DEFAULT_INSTANCE;
                Object[] fieldNames = {"bitField0_", "cameraPublicKey_", "sourceMedia_", "tempFilePath_", "destinationFilePath_"};
                return newMessageInfo(instance, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0000\u0002\t\u0001\u0003\b\u0002\u0004\b\u0003", fieldNames);
            case 3:
                return new EvaTasks$DownloadTask();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EvaTasks$DownloadTask.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser newParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
