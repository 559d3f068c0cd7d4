package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's battery message: a battery counter: its name and count (protobuf-lite). */
public final class BatteryMetric$Counter extends GeneratedMessageLite<BatteryMetric$Counter, BatteryMetric$Counter.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private BatteryMetric$HashedString name_;
  private int count_ = 0;

  private BatteryMetric$Counter() {}

  public final BatteryMetric$HashedString getName() {
    return name_ == null ? BatteryMetric$HashedString.DEFAULT_INSTANCE : name_;
  }

  public final int getCount() {
    return count_;
  }

  public final boolean hasCount() {
    return (bitField0_ & 0x2) != 0;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BatteryMetric$Counter();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "name_", "count_"});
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

  public static final BatteryMetric$Counter DEFAULT_INSTANCE = new BatteryMetric$Counter();
  private static final Parser<BatteryMetric$Counter> PARSER = new DefaultInstanceBasedParser<BatteryMetric$Counter>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(BatteryMetric$Counter.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /** Builder of {@link BatteryMetric$Counter}. */
  public static final class Builder extends GeneratedMessageLite.Builder<BatteryMetric$Counter, Builder>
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

    public final Builder setCount(int value) {
      copyOnWrite();
      instance.count_ = value;
      instance.bitField0_ |= 0x2;
      return this;
    }
  }
}
