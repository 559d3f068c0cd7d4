package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's battery message: a process's health stats (protobuf-lite). */
public final class BatteryMetric$ProcessHealthProto extends GeneratedMessageLite<BatteryMetric$ProcessHealthProto, BatteryMetric$ProcessHealthProto.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private BatteryMetric$HashedString name_;
  private long userTimeMs_ = 0L;
  private long systemTimeMs_ = 0L;
  private long startsCount_ = 0L;
  private long crashesCount_ = 0L;
  private long anrCount_ = 0L;
  private long foregroundMs_ = 0L;

  private BatteryMetric$ProcessHealthProto() {}

  public final BatteryMetric$HashedString getName() {
    return name_ == null ? BatteryMetric$HashedString.DEFAULT_INSTANCE : name_;
  }

  public final long getUserTimeMs() {
    return userTimeMs_;
  }

  public final boolean hasUserTimeMs() {
    return (bitField0_ & 0x2) != 0;
  }

  public final long getSystemTimeMs() {
    return systemTimeMs_;
  }

  public final boolean hasSystemTimeMs() {
    return (bitField0_ & 0x4) != 0;
  }

  public final long getStartsCount() {
    return startsCount_;
  }

  public final boolean hasStartsCount() {
    return (bitField0_ & 0x8) != 0;
  }

  public final long getCrashesCount() {
    return crashesCount_;
  }

  public final boolean hasCrashesCount() {
    return (bitField0_ & 0x10) != 0;
  }

  public final long getAnrCount() {
    return anrCount_;
  }

  public final boolean hasAnrCount() {
    return (bitField0_ & 0x20) != 0;
  }

  public final long getForegroundMs() {
    return foregroundMs_;
  }

  public final boolean hasForegroundMs() {
    return (bitField0_ & 0x40) != 0;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BatteryMetric$ProcessHealthProto();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "name_", "userTimeMs_", "systemTimeMs_", "startsCount_", "crashesCount_", "anrCount_", "foregroundMs_"});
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

  public static final BatteryMetric$ProcessHealthProto DEFAULT_INSTANCE = new BatteryMetric$ProcessHealthProto();
  private static final Parser<BatteryMetric$ProcessHealthProto> PARSER = new DefaultInstanceBasedParser<BatteryMetric$ProcessHealthProto>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(BatteryMetric$ProcessHealthProto.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /** Builder of {@link BatteryMetric$ProcessHealthProto}. */
  public static final class Builder extends GeneratedMessageLite.Builder<BatteryMetric$ProcessHealthProto, Builder>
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

    public final Builder setUserTimeMs(long value) {
      copyOnWrite();
      instance.userTimeMs_ = value;
      instance.bitField0_ |= 0x2;
      return this;
    }

    public final Builder setSystemTimeMs(long value) {
      copyOnWrite();
      instance.systemTimeMs_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }

    public final Builder setStartsCount(long value) {
      copyOnWrite();
      instance.startsCount_ = value;
      instance.bitField0_ |= 0x8;
      return this;
    }

    public final Builder setCrashesCount(long value) {
      copyOnWrite();
      instance.crashesCount_ = value;
      instance.bitField0_ |= 0x10;
      return this;
    }

    public final Builder setAnrCount(long value) {
      copyOnWrite();
      instance.anrCount_ = value;
      instance.bitField0_ |= 0x20;
      return this;
    }

    public final Builder setForegroundMs(long value) {
      copyOnWrite();
      instance.foregroundMs_ = value;
      instance.bitField0_ |= 0x40;
      return this;
    }
  }
}
