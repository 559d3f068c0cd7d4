package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's battery message: a service's health stats (protobuf-lite). */
public final class BatteryMetric$ServiceHealthProto extends GeneratedMessageLite<BatteryMetric$ServiceHealthProto, BatteryMetric$ServiceHealthProto.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private BatteryMetric$HashedString name_;
  private int startServiceCount_ = 0;
  private int launchCount_ = 0;

  private BatteryMetric$ServiceHealthProto() {}

  public final BatteryMetric$HashedString getName() {
    return name_ == null ? BatteryMetric$HashedString.DEFAULT_INSTANCE : name_;
  }

  public final int getStartServiceCount() {
    return startServiceCount_;
  }

  public final boolean hasStartServiceCount() {
    return (bitField0_ & 0x2) != 0;
  }

  public final int getLaunchCount() {
    return launchCount_;
  }

  public final boolean hasLaunchCount() {
    return (bitField0_ & 0x4) != 0;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BatteryMetric$ServiceHealthProto();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "name_", "startServiceCount_", "launchCount_"});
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

  public static final BatteryMetric$ServiceHealthProto DEFAULT_INSTANCE = new BatteryMetric$ServiceHealthProto();
  private static final Parser<BatteryMetric$ServiceHealthProto> PARSER = new DefaultInstanceBasedParser<BatteryMetric$ServiceHealthProto>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(BatteryMetric$ServiceHealthProto.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /** Builder of {@link BatteryMetric$ServiceHealthProto}. */
  public static final class Builder extends GeneratedMessageLite.Builder<BatteryMetric$ServiceHealthProto, Builder>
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

    public final Builder setStartServiceCount(int value) {
      copyOnWrite();
      instance.startServiceCount_ = value;
      instance.bitField0_ |= 0x2;
      return this;
    }

    public final Builder setLaunchCount(int value) {
      copyOnWrite();
      instance.launchCount_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }
  }
}
