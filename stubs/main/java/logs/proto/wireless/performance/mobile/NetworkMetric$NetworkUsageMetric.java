package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's network usage metric (a protobuf-lite message). */
public final class NetworkMetric$NetworkUsageMetric extends GeneratedMessageLite<NetworkMetric$NetworkUsageMetric, NetworkMetric$NetworkUsageMetric.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private Internal.ProtobufList<NetworkMetric$NetworkEventUsage> networkEventUsage_ = emptyProtobufList();

  private NetworkMetric$NetworkUsageMetric() {}

  public final int getNetworkEventUsageCount() {
    return networkEventUsage_.size();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new NetworkMetric$NetworkUsageMetric();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "networkEventUsage_"});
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

  public static final NetworkMetric$NetworkUsageMetric DEFAULT_INSTANCE = new NetworkMetric$NetworkUsageMetric();
  private static final Parser<NetworkMetric$NetworkUsageMetric> PARSER = new DefaultInstanceBasedParser<NetworkMetric$NetworkUsageMetric>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(NetworkMetric$NetworkUsageMetric.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link NetworkMetric$NetworkUsageMetric}. */
  public static final class Builder extends GeneratedMessageLite.Builder<NetworkMetric$NetworkUsageMetric, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final int getNetworkEventUsageCount() {
      return instance.networkEventUsage_.size();
    }

    public final NetworkMetric$NetworkEventUsage getNetworkEventUsage(int index) {
      return instance.networkEventUsage_.get(index);
    }

    /**
     * Generated builders also have add methods and a form taking a built message; this stub can
     * only replace an element already present, so on the empty default list it throws
     * IndexOutOfBoundsException.
     */
    public final Builder setNetworkEventUsage(int index, NetworkMetric$NetworkEventUsage.Builder value) {
      copyOnWrite();
      if (!instance.networkEventUsage_.isModifiable()) {
        instance.networkEventUsage_ = mutableCopy(instance.networkEventUsage_);
      }
      instance.networkEventUsage_.set(index, value.build());
      return this;
    }
  }
}
