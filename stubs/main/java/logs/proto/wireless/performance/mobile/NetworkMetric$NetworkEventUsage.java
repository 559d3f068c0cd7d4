package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's network event usage: one request, by RPC path (a protobuf-lite message). */
public final class NetworkMetric$NetworkEventUsage extends GeneratedMessageLite<NetworkMetric$NetworkEventUsage, NetworkMetric$NetworkEventUsage.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private String rpcPath_ = "";
  private Internal.LongList hashedRpcPath_ = emptyLongList();

  private NetworkMetric$NetworkEventUsage() {}

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new NetworkMetric$NetworkEventUsage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "rpcPath_", "hashedRpcPath_"});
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

  public static final NetworkMetric$NetworkEventUsage DEFAULT_INSTANCE = new NetworkMetric$NetworkEventUsage();
  private static final Parser<NetworkMetric$NetworkEventUsage> PARSER = new DefaultInstanceBasedParser<NetworkMetric$NetworkEventUsage>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(NetworkMetric$NetworkEventUsage.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link NetworkMetric$NetworkEventUsage}. */
  public static final class Builder extends GeneratedMessageLite.Builder<NetworkMetric$NetworkEventUsage, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * The path can be read and cleared but never set, and only through the Builder; generated
     * protobuf-lite code also has a setter, and the same getters on the message itself.
     */
    public final String getRpcPath() {
      return instance.rpcPath_;
    }

    public final Builder clearRpcPath() {
      copyOnWrite();
      instance.rpcPath_ = "";
      instance.bitField0_ &= ~0x1;
      return this;
    }

    public final Builder clearHashedRpcPath() {
      copyOnWrite();
      instance.hashedRpcPath_ = emptyLongList();
      return this;
    }

    public final Builder addHashedRpcPath(long value) {
      copyOnWrite();
      if (!instance.hashedRpcPath_.isModifiable()) {
        instance.hashedRpcPath_ = mutableCopy(instance.hashedRpcPath_);
      }
      instance.hashedRpcPath_.addLong(value);
      return this;
    }
  }
}
