package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Media file metadata.
 * <p>
 * GENERATED PROTOBUF JAVA CLASS.
 *
 */
public final class DaydreamCamera$Media
        extends GeneratedMessageLite<DaydreamCamera$Media, DaydreamCamera$Media.Builder>
        implements MessageLiteOrBuilder {
    private DaydreamCamera$Media() {
    }

    public int bitField0_;
    public long size_;
    public long timestamp_;
    public long duration_;
    public int backupState_;

    public static final DaydreamCamera$Media DEFAULT_INSTANCE;
    private static volatile Parser<DaydreamCamera$Media> PARSER;

    static {
        DEFAULT_INSTANCE = new DaydreamCamera$Media();
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$Media.class, DEFAULT_INSTANCE);
    }

    public String filename_ = "";
    public Internal.ProtobufList<DaydreamCamera$FileChecksum> checksum_ =
            emptyProtobufList();

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$Media, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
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
                        "filename_",
                        "size_",
                        "timestamp_",
                        "duration_",
                        "checksum_",
                        DaydreamCamera$FileChecksum.class,
                        "backupState_",
                        DaydreamCamera$BackupState.internalValueMap,
                };
                String info =
                        "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\b\u0000\u0002" +
                                "\u0002\u0001\u0003\u0002\u0002\u0004\u0002\u0003\u0005\u001b\u0006\f\u0004";
                result = newMessageInfo(DEFAULT_INSTANCE, info, objects);
                break;
            case 3:
                result = new DaydreamCamera$Media();
                break;
            case 4:
                result = new Builder();
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                Parser<DaydreamCamera$Media> parser = PARSER;
                result = parser;
                if (parser == null) {
                    synchronized (DaydreamCamera$Media.class) {
                        parser = PARSER;
                        result = parser;
                        if (parser == null) {
                            Parser<DaydreamCamera$Media> newParser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            result = newParser;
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
