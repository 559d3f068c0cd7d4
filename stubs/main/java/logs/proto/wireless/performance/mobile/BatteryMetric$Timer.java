package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's battery message: a battery timer: its name, count and time (protobuf-lite). */
public final class BatteryMetric$Timer extends GeneratedMessageLite<BatteryMetric$Timer, BatteryMetric$Timer.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private BatteryMetric$HashedString name_;
  private int count_ = 0;
  private long durationMs_ = 0L;

  private BatteryMetric$Timer() {}

  public final BatteryMetric$HashedString getName() {
    return name_ == null ? BatteryMetric$HashedString.DEFAULT_INSTANCE : name_;
  }

  public final int getCount() {
    return count_;
  }

  public final long getDurationMs() {
    return durationMs_;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BatteryMetric$Timer();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "name_", "count_", "durationMs_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return PARSER;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      default:
        return null;
    }
  }

  public static final BatteryMetric$Timer DEFAULT_INSTANCE = new BatteryMetric$Timer();
  private static final Parser<BatteryMetric$Timer> PARSER = new DefaultInstanceBasedParser<BatteryMetric$Timer>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(BatteryMetric$Timer.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /** Builder of {@link BatteryMetric$Timer}. */
  public static final class Builder extends GeneratedMessageLite.Builder<BatteryMetric$Timer, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setName(BatteryMetric$HashedString value) {
      copyOnWrite();
      // A null value is stored in this stub, and getName then gives the default instance with the
      // bit still set; generated protobuf-lite setters throw NullPointerException on null.
      instance.name_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final int getCount() {
      return instance.count_;
    }

    public final Builder setCount(int value) {
      copyOnWrite();
      instance.count_ = value;
      instance.bitField0_ |= 0x2;
      return this;
    }

    public final long getDurationMs() {
      return instance.durationMs_;
    }

    public final Builder setDurationMs(long value) {
      copyOnWrite();
      instance.durationMs_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }
  }
}
