package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's trace: its spans (a protobuf-lite message). */
public final class PrimesTraceOuterClass$PrimesTrace extends GeneratedMessageLite<PrimesTraceOuterClass$PrimesTrace, PrimesTraceOuterClass$PrimesTrace.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private Internal.ProtobufList<PrimesTraceOuterClass$Span> spans_ = emptyProtobufList();

  private PrimesTraceOuterClass$PrimesTrace() {}

  public final int getSpansCount() {
    return spans_.size();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PrimesTraceOuterClass$PrimesTrace();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "spans_"});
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

  public static final PrimesTraceOuterClass$PrimesTrace DEFAULT_INSTANCE = new PrimesTraceOuterClass$PrimesTrace();
  private static final Parser<PrimesTraceOuterClass$PrimesTrace> PARSER = new DefaultInstanceBasedParser<PrimesTraceOuterClass$PrimesTrace>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(PrimesTraceOuterClass$PrimesTrace.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link PrimesTraceOuterClass$PrimesTrace}. */
  public static final class Builder extends GeneratedMessageLite.Builder<PrimesTraceOuterClass$PrimesTrace, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final int getSpansCount() {
      return instance.spans_.size();
    }

    public final PrimesTraceOuterClass$Span getSpans(int index) {
      return instance.spans_.get(index);
    }

    /**
     * Only replaces an existing span, so it throws IndexOutOfBoundsException on the empty default
     * list; generated builders also have add methods and a form taking a built message.
     */
    public final Builder setSpans(int index, PrimesTraceOuterClass$Span.Builder value) {
      copyOnWrite();
      if (!instance.spans_.isModifiable()) {
        instance.spans_ = mutableCopy(instance.spans_);
      }
      instance.spans_.set(index, value.build());
      return this;
    }
  }
}
