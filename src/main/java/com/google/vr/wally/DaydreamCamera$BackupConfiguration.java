package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DaydreamCamera$BackupConfiguration extends GeneratedMessageLite<DaydreamCamera$BackupConfiguration, DaydreamCamera$BackupConfiguration.Builder> implements MessageLiteOrBuilder {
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

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$BackupConfiguration, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        Parser<DaydreamCamera$BackupConfiguration> parser;
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\b\u0000\u0002\b\u0003\u0003\u0007\u0004\u0004\b\u0001\u0005\b\u0002\u0006\u0007\u0005", new Object[]{"bitField0_", "refreshToken_", "accountName_", "backupOverLte_", "clientSecret_", "clientId_", "autoBackupEnabled_"});
            case 3:
                return new DaydreamCamera$BackupConfiguration();
            case 4:
                return new Builder();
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
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$BackupConfiguration.class, DEFAULT_INSTANCE);
    }
}
