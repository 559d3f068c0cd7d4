package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's trace span: its names (a protobuf-lite message). */
public final class PrimesTraceOuterClass$Span extends GeneratedMessageLite<PrimesTraceOuterClass$Span, PrimesTraceOuterClass$Span.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private String constantName_ = "";
  private String name_ = "";
  private long hashedName_;

  private PrimesTraceOuterClass$Span() {}

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PrimesTraceOuterClass$Span();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "constantName_", "name_", "hashedName_"});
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

  public static final PrimesTraceOuterClass$Span DEFAULT_INSTANCE = new PrimesTraceOuterClass$Span();
  private static final Parser<PrimesTraceOuterClass$Span> PARSER = new DefaultInstanceBasedParser<PrimesTraceOuterClass$Span>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(PrimesTraceOuterClass$Span.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link PrimesTraceOuterClass$Span}. */
  public static final class Builder extends GeneratedMessageLite.Builder<PrimesTraceOuterClass$Span, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final String getConstantName() {
      return instance.constantName_;
    }

    public final String getName() {
      return instance.name_;
    }

    /**
     * A name can be read and cleared but not set here, unlike generated builders, which have a
     * setter for each field.
     */
    public final Builder clearName() {
      copyOnWrite();
      instance.name_ = "";
      instance.bitField0_ &= ~0x2;
      return this;
    }

    public final Builder setHashedName(long value) {
      copyOnWrite();
      instance.hashedName_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }

    public final Builder clearHashedName() {
      copyOnWrite();
      instance.hashedName_ = 0L;
      instance.bitField0_ &= ~0x4;
      return this;
    }
  }
}
