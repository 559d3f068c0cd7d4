package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's battery stats difference: the names of the event it starts at (a protobuf-lite message). */
public final class BatteryMetric$BatteryStatsDiff extends GeneratedMessageLite<BatteryMetric$BatteryStatsDiff, BatteryMetric$BatteryStatsDiff.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private String startConstantEventName_ = "";
  private String startCustomEventName_ = "";
  private long startHashedCustomEventName_;

  private BatteryMetric$BatteryStatsDiff() {}

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BatteryMetric$BatteryStatsDiff();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "startConstantEventName_", "startCustomEventName_", "startHashedCustomEventName_"});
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
   * Public here, and read directly by the usage-metric stub; generated protobuf-lite code keeps
   * this field private behind getDefaultInstance(), which this stub lacks.
   */
  public static final BatteryMetric$BatteryStatsDiff DEFAULT_INSTANCE = new BatteryMetric$BatteryStatsDiff();
  private static final Parser<BatteryMetric$BatteryStatsDiff> PARSER = new DefaultInstanceBasedParser<BatteryMetric$BatteryStatsDiff>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(BatteryMetric$BatteryStatsDiff.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link BatteryMetric$BatteryStatsDiff}. */
  public static final class Builder extends GeneratedMessageLite.Builder<BatteryMetric$BatteryStatsDiff, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Getters sit only on the builder here; generated protobuf-lite messages have them on the
     * message too.
     */
    public final String getStartConstantEventName() {
      return instance.startConstantEventName_;
    }

    public final String getStartCustomEventName() {
      return instance.startCustomEventName_;
    }

    public final Builder clearStartCustomEventName() {
      copyOnWrite();
      instance.startCustomEventName_ = "";
      instance.bitField0_ &= ~0x2;
      return this;
    }

    public final Builder setStartHashedCustomEventName(long value) {
      copyOnWrite();
      instance.startHashedCustomEventName_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }

    public final Builder clearStartHashedCustomEventName() {
      copyOnWrite();
      instance.startHashedCustomEventName_ = 0L;
      instance.bitField0_ &= ~0x4;
      return this;
    }
  }
}
