package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's system health metric: the event names and the metrics of one report (a protobuf-lite message). */
public final class SystemHealthProto$SystemHealthMetric extends GeneratedMessageLite<SystemHealthProto$SystemHealthMetric, SystemHealthProto$SystemHealthMetric.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private String constantEventName_ = "";
  private String customEventName_ = "";
  private long hashedCustomEventName_;
  private BatteryMetric$BatteryUsageMetric batteryUsageMetric_;
  private SystemHealthProto$PackageMetric packageMetric_;
  private NetworkMetric$NetworkUsageMetric networkUsageMetric_;
  private PrimesTraceOuterClass$PrimesTrace primesTrace_;

  private SystemHealthProto$SystemHealthMetric() {}

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SystemHealthProto$SystemHealthMetric();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "constantEventName_", "customEventName_", "hashedCustomEventName_", "batteryUsageMetric_", "packageMetric_", "networkUsageMetric_", "primesTrace_"});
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

  /**
   * Public, and read directly by builder getters elsewhere; generated protobuf-lite code keeps
   * DEFAULT_INSTANCE private behind getDefaultInstance(), which these stubs lack.
   */
  public static final SystemHealthProto$SystemHealthMetric DEFAULT_INSTANCE = new SystemHealthProto$SystemHealthMetric();
  private static final Parser<SystemHealthProto$SystemHealthMetric> PARSER = new DefaultInstanceBasedParser<SystemHealthProto$SystemHealthMetric>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(SystemHealthProto$SystemHealthMetric.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link SystemHealthProto$SystemHealthMetric}. */
  public static final class Builder extends GeneratedMessageLite.Builder<SystemHealthProto$SystemHealthMetric, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final String getConstantEventName() {
      return instance.constantEventName_;
    }

    public final String getCustomEventName() {
      return instance.customEventName_;
    }

    public final boolean hasBatteryUsageMetric() {
      return (instance.bitField0_ & 0x8) != 0;
    }

    public final BatteryMetric$BatteryUsageMetric getBatteryUsageMetric() {
      return instance.batteryUsageMetric_ == null ? BatteryMetric$BatteryUsageMetric.DEFAULT_INSTANCE : instance.batteryUsageMetric_;
    }

    public final boolean hasPackageMetric() {
      return (instance.bitField0_ & 0x10) != 0;
    }

    public final SystemHealthProto$PackageMetric getPackageMetric() {
      return instance.packageMetric_ == null ? SystemHealthProto$PackageMetric.DEFAULT_INSTANCE : instance.packageMetric_;
    }

    public final boolean hasNetworkUsageMetric() {
      return (instance.bitField0_ & 0x20) != 0;
    }

    public final NetworkMetric$NetworkUsageMetric getNetworkUsageMetric() {
      return instance.networkUsageMetric_ == null ? NetworkMetric$NetworkUsageMetric.DEFAULT_INSTANCE : instance.networkUsageMetric_;
    }

    public final boolean hasPrimesTrace() {
      return (instance.bitField0_ & 0x40) != 0;
    }

    public final PrimesTraceOuterClass$PrimesTrace getPrimesTrace() {
      return instance.primesTrace_ == null ? PrimesTraceOuterClass$PrimesTrace.DEFAULT_INSTANCE : instance.primesTrace_;
    }

    /**
     * Event names can be read and cleared but not set here, unlike generated builders, which have
     * a setter for each field.
     */
    public final Builder clearCustomEventName() {
      copyOnWrite();
      instance.customEventName_ = "";
      instance.bitField0_ &= ~0x2;
      return this;
    }

    public final Builder setHashedCustomEventName(long value) {
      copyOnWrite();
      instance.hashedCustomEventName_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }

    public final Builder clearHashedCustomEventName() {
      copyOnWrite();
      instance.hashedCustomEventName_ = 0L;
      instance.bitField0_ &= ~0x4;
      return this;
    }

    /**
     * Only the Builder form exists; generated code also takes a built message and has clear and
     * merge methods for each message field.
     */
    public final Builder setBatteryUsageMetric(BatteryMetric$BatteryUsageMetric.Builder value) {
      copyOnWrite();
      instance.batteryUsageMetric_ = value.build();
      instance.bitField0_ |= 0x8;
      return this;
    }

    public final Builder setPackageMetric(SystemHealthProto$PackageMetric.Builder value) {
      copyOnWrite();
      instance.packageMetric_ = value.build();
      instance.bitField0_ |= 0x10;
      return this;
    }

    public final Builder setNetworkUsageMetric(NetworkMetric$NetworkUsageMetric.Builder value) {
      copyOnWrite();
      instance.networkUsageMetric_ = value.build();
      instance.bitField0_ |= 0x20;
      return this;
    }

    public final Builder setPrimesTrace(PrimesTraceOuterClass$PrimesTrace.Builder value) {
      copyOnWrite();
      instance.primesTrace_ = value.build();
      instance.bitField0_ |= 0x40;
      return this;
    }
  }
}
