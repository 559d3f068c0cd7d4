package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class EvaTasks$DownloadServiceStatus extends GeneratedMessageLite<EvaTasks$DownloadServiceStatus, EvaTasks$DownloadServiceStatus.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<EvaTasks$DownloadServiceStatus> PARSER;
    public static final EvaTasks$DownloadServiceStatus DEFAULT_INSTANCE;
    public int bitField0_;
    public EvaTasks$DownloadTask currentTask_;
    public long currentTaskDownloadedBytes_;
    public int estimatedRemainingSeconds_;
    public MapFieldLite<String, EvaTasks$DownloadTask> queuedTasks_ = MapFieldLite.emptyMapField();
    public int state_;
    public String error_ = "";

    static {
        EvaTasks$DownloadServiceStatus instance = new EvaTasks$DownloadServiceStatus();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EvaTasks$DownloadServiceStatus.class, instance);
    }

    private EvaTasks$DownloadServiceStatus() {
    }

    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<EvaTasks$DownloadServiceStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                EvaTasks$DownloadServiceStatus instance = DEFAULT_INSTANCE;
                Object[] fieldNames = {"bitField0_", "state_", State.internalValueMap, "currentTask_", "currentTaskDownloadedBytes_", "estimatedRemainingSeconds_", "error_", "queuedTasks_", QueuedTasksDefaultEntryHolder.defaultEntry};
                return newMessageInfo(instance, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0001\u0000\u0000\u0001\f\u0000\u0002\t\u0001\u0003\u0002\u0002\u0004\u0004\u0003\u0005\b\u0004\u00062", fieldNames);
            case 3:
                return new EvaTasks$DownloadServiceStatus();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EvaTasks$DownloadServiceStatus.class) {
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

    static final class QueuedTasksDefaultEntryHolder {
        public static final MapEntryLite<String, EvaTasks$DownloadTask> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            EvaTasks$DownloadTask task = EvaTasks$DownloadTask.DEFAULT_INSTANCE;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", WireFormat.FieldType.MESSAGE, task);
        }
    }

    public enum State implements Internal.EnumLite {
        UNSPECIFIED(0),
        PAUSED(1),
        STARTING(2),
        ACTIVE(3),
        ERROR(4),
        WAITING_FOR_WIFI(5);

        public static final Internal.EnumLiteMap<State> internalValueMap = new EvaTasks$DownloadServiceStatus$State$1();
        public final int value;

        public static State forNumber(int i) {
            if (i == 0) {
                return UNSPECIFIED;
            }
            if (i == 1) {
                return PAUSED;
            }
            if (i == 2) {
                return STARTING;
            }
            if (i == 3) {
                return ACTIVE;
            }
            if (i == 4) {
                return ERROR;
            }
            if (i != 5) {
                return null;
            }
            return WAITING_FOR_WIFI;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        private State(int i) {
            this.value = i;
        }
    }
}
