package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class EvaTasks$DownloadServiceStatus extends GeneratedMessageLite<EvaTasks$DownloadServiceStatus, EvaTasks$DownloadServiceStatus.Builder> implements MessageLiteOrBuilder {
    public static final EvaTasks$DownloadServiceStatus DEFAULT_INSTANCE;
    private static volatile Parser<EvaTasks$DownloadServiceStatus> PARSER;
    public int bitField0_;
    public EvaTasks$DownloadTask currentTask_;
    public long currentTaskDownloadedBytes_;
    public int estimatedRemainingSeconds_;
    public MapFieldLite<String, EvaTasks$DownloadTask> queuedTasks_ = MapFieldLite.emptyMapField();
    public int state_;
    private byte memoizedIsInitialized = 2;
    public String error_ = "";

    public enum State implements Internal.EnumLite {
        UNSPECIFIED(0),
        PAUSED(1),
        STARTING(2),
        ACTIVE(3),
        ERROR(4),
        WAITING_FOR_WIFI(5);
        
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EvaTasks$DownloadServiceStatus$State$StateVerifier.INSTANCE;
        }

        public static State forNumber(int value) {
            if (value == 0) {
                return UNSPECIFIED;
            }
            if (value == 1) {
                return PAUSED;
            }
            if (value == 2) {
                return STARTING;
            }
            if (value == 3) {
                return ACTIVE;
            }
            if (value == 4) {
                return ERROR;
            }
            if (value != 5) {
                return null;
            }
            return WAITING_FOR_WIFI;
        }

        @Override
        public final String toString() {
            return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private State(int value) {
            this.value = value;
        }
    }

    static {
        EvaTasks$DownloadServiceStatus defaultInstance = new EvaTasks$DownloadServiceStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EvaTasks$DownloadServiceStatus.class, defaultInstance);
    }

    private EvaTasks$DownloadServiceStatus() {
    }

    public final EvaTasks$DownloadTask getCurrentTask() {
        EvaTasks$DownloadTask currentTask = this.currentTask_;
        return currentTask == null ? EvaTasks$DownloadTask.DEFAULT_INSTANCE : currentTask;
    }

    public final State getState() {
        State state = State.forNumber(this.state_);
        return state == null ? State.UNSPECIFIED : state;
    }

    public final boolean hasCurrentTask() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getCurrentTaskDownloadedBytes() {
        return this.currentTaskDownloadedBytes_;
    }

    public final boolean hasEstimatedRemainingSeconds() {
        return (this.bitField0_ & 8) != 0;
    }

    public final int getEstimatedRemainingSeconds() {
        return this.estimatedRemainingSeconds_;
    }

    public final String getError() {
        return this.error_;
    }

    public static EvaTasks$DownloadServiceStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\0\u0001\u0001\u0006\u0006\u0001\0\u0002\u0001\f\0\u0002\u0409\u0001\u0003\u0002\u0002\u0004\u0004\u0003\u0005\b\u0004\u0006\u0432", new Object[]{"bitField0_", "state_", State.internalGetVerifier(), "currentTask_", "currentTaskDownloadedBytes_", "estimatedRemainingSeconds_", "error_", "queuedTasks_", QueuedTasksDefaultEntryHolder.defaultEntry});
            case 3:
                return new EvaTasks$DownloadServiceStatus();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EvaTasks$DownloadServiceStatus> cached = PARSER;
                Parser<EvaTasks$DownloadServiceStatus> result = cached;
                if (cached == null) {
                    synchronized (EvaTasks$DownloadServiceStatus.class) {
                        Parser<EvaTasks$DownloadServiceStatus> current = PARSER;
                        result = current;
                        if (current == null) {
                            Parser<EvaTasks$DownloadServiceStatus> created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            result = created;
                            PARSER = created;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getQueuedTasksCount() {
        return this.queuedTasks_.size();
    }

    public final Map<String, EvaTasks$DownloadTask> getQueuedTasksMap() {
        return Collections.unmodifiableMap(this.queuedTasks_);
    }

    static final class QueuedTasksDefaultEntryHolder {
        public static final MapEntryLite<String, EvaTasks$DownloadTask> defaultEntry;

        static {
            WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
            WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
            EvaTasks$DownloadTask defaultInstance = EvaTasks$DownloadTask.DEFAULT_INSTANCE;
            defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultInstance);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EvaTasks$DownloadServiceStatus, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EvaTasks$DownloadServiceStatus.DEFAULT_INSTANCE);
        }

        public final Builder putQueuedTasks(String key, EvaTasks$DownloadTask value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            EvaTasks$DownloadServiceStatus instance = this.instance;
            // The shared empty map is immutable, so copy it before the first write
            if (!instance.queuedTasks_.isMutable()) {
                instance.queuedTasks_ = instance.queuedTasks_.mutableCopy();
            }
            instance.queuedTasks_.put(key, value);
            return this;
        }

        public final Builder setState(State value) {
            copyOnWrite();
            EvaTasks$DownloadServiceStatus instance = this.instance;
            instance.state_ = value.getNumber();
            instance.bitField0_ |= 1;
            return this;
        }

        public final Builder setCurrentTask(EvaTasks$DownloadTask value) {
            copyOnWrite();
            EvaTasks$DownloadServiceStatus instance = this.instance;
            value.getClass();
            instance.currentTask_ = value;
            instance.bitField0_ |= 2;
            return this;
        }

        public final Builder setCurrentTaskDownloadedBytes(long value) {
            copyOnWrite();
            EvaTasks$DownloadServiceStatus instance = this.instance;
            instance.bitField0_ |= 4;
            instance.currentTaskDownloadedBytes_ = value;
            return this;
        }

        public final Builder setError(String value) {
            copyOnWrite();
            EvaTasks$DownloadServiceStatus instance = this.instance;
            value.getClass();
            instance.bitField0_ |= 16;
            instance.error_ = value;
            return this;
        }
    }
}
