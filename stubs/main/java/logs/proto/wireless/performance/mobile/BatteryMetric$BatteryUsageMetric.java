package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's battery usage metric (a protobuf-lite message). */
public final class BatteryMetric$BatteryUsageMetric extends GeneratedMessageLite<BatteryMetric$BatteryUsageMetric, BatteryMetric$BatteryUsageMetric.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private BatteryMetric$BatteryStatsDiff batteryStatsDiff_;

  private BatteryMetric$BatteryUsageMetric() {}

  public final boolean hasBatteryStatsDiff() {
    return (bitField0_ & 0x1) != 0;
  }

  public final BatteryMetric$BatteryStatsDiff getBatteryStatsDiff() {
    return batteryStatsDiff_ == null ? BatteryMetric$BatteryStatsDiff.DEFAULT_INSTANCE : batteryStatsDiff_;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BatteryMetric$BatteryUsageMetric();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "batteryStatsDiff_"});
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
   * Public here; generated protobuf-lite code keeps it private behind getDefaultInstance(), which
   * this stub lacks.
   */
  public static final BatteryMetric$BatteryUsageMetric DEFAULT_INSTANCE = new BatteryMetric$BatteryUsageMetric();
  private static final Parser<BatteryMetric$BatteryUsageMetric> PARSER = new DefaultInstanceBasedParser<BatteryMetric$BatteryUsageMetric>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(BatteryMetric$BatteryUsageMetric.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link BatteryMetric$BatteryUsageMetric}. */
  public static final class Builder extends GeneratedMessageLite.Builder<BatteryMetric$BatteryUsageMetric, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Generated protobuf-lite builders also offer setting a built message, merging and clearing;
     * this stub has only this setter.
     */
    public final Builder setBatteryStatsDiff(BatteryMetric$BatteryStatsDiff.Builder value) {
      copyOnWrite();
      instance.batteryStatsDiff_ = value.build();
      instance.bitField0_ |= 0x1;
      return this;
    }
  }
}
