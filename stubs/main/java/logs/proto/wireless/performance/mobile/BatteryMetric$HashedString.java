package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's battery message: a name for a battery stat, kept unhashed, or its hash (protobuf-lite). */
public final class BatteryMetric$HashedString extends GeneratedMessageLite<BatteryMetric$HashedString, BatteryMetric$HashedString.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private String unhashedName_ = "";
  private long hash_ = 0L;

  private BatteryMetric$HashedString() {}

  public final String getUnhashedName() {
    return unhashedName_;
  }

  public final boolean hasUnhashedName() {
    return (bitField0_ & 0x1) != 0;
  }

  public final long getHash() {
    return hash_;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BatteryMetric$HashedString();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "unhashedName_", "hash_"});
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

  public static final BatteryMetric$HashedString DEFAULT_INSTANCE = new BatteryMetric$HashedString();
  private static final Parser<BatteryMetric$HashedString> PARSER = new DefaultInstanceBasedParser<BatteryMetric$HashedString>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(BatteryMetric$HashedString.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /** Builder of {@link BatteryMetric$HashedString}. */
  public static final class Builder extends GeneratedMessageLite.Builder<BatteryMetric$HashedString, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setUnhashedName(String value) {
      copyOnWrite();
      // A null value is stored in this stub, so getUnhashedName can then return null; generated
      // protobuf-lite setters throw NullPointerException on null.
      instance.unhashedName_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }
  }
}
