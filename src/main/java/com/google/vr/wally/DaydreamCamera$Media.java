package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * Media file metadata.
 * <p>
 * GENERATED PROTOBUF JAVA CLASS.
 *
 */
public final class DaydreamCamera$Media
        extends GeneratedMessageLite<DaydreamCamera$Media, GeneratedMessageLite.Builder>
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
        GeneratedMessageLite.defaultInstanceMap.put(DaydreamCamera$Media.class, DEFAULT_INSTANCE);
    }

    public String filename_ = "";
    public Internal.ProtobufList<DaydreamCamera$FileChecksum> checksum_ =
            (Internal.ProtobufList<DaydreamCamera$FileChecksum>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;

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
                result = new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
                break;
            case 3:
                result = new DaydreamCamera$Media();
                break;
            case 4:
                result = new GeneratedMessageLite.Builder<>((byte) 0, null);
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
                                    new AbstractParser<>(DEFAULT_INSTANCE);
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
