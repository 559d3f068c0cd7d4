package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DaydreamCamera$BackupConfiguration extends GeneratedMessageLite<DaydreamCamera$BackupConfiguration, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    public static final DaydreamCamera$BackupConfiguration DEFAULT_INSTANCE = new DaydreamCamera$BackupConfiguration();
    public String accountName_ = "";
    public boolean autoBackupEnabled_;
    public boolean backupOverLte_;
    public int bitField0_;
    public String clientId_ = "";
    public String clientSecret_ = "";
    private static volatile Parser<DaydreamCamera$BackupConfiguration> PARSER;
    public String refreshToken_ = "";

    private DaydreamCamera$BackupConfiguration() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int i) {
        Parser<DaydreamCamera$BackupConfiguration> parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\b\u0000\u0002\b\u0003\u0003\u0007\u0004\u0004\b\u0001\u0005\b\u0002\u0006\u0007\u0005", new Object[]{"bitField0_", "refreshToken_", "accountName_", "backupOverLte_", "clientSecret_", "clientId_", "autoBackupEnabled_"});
            case 3:
                return new DaydreamCamera$BackupConfiguration();
            case 4:
                return new GeneratedMessageLite.Builder<>((byte) 0, null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DaydreamCamera$BackupConfiguration> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (DaydreamCamera$BackupConfiguration.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new AbstractParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.defaultInstanceMap.put(DaydreamCamera$BackupConfiguration.class, DEFAULT_INSTANCE);
    }
}
