/*
 * Holds an empty protobuf-lite message whose only state is bitField0_, and every instance, builder
 * and parser comes from the shared DEFAULT_INSTANCE. The protobuf runtime asks dynamicMethod for
 * new instances, builders, message info, the parser and the initialized flag, so the class needs
 * no field access of its own. Static initialization must run in declaration order:
 * DEFAULT_INSTANCE first, then PARSER, which wraps it, then registration with the runtime.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Checksum of a media file; the app neither reads nor sets a field of it. */
public final class CameraApi$FileChecksum extends GeneratedMessageLite<CameraApi$FileChecksum, CameraApi$FileChecksum.Builder>
    implements MessageLiteOrBuilder {
  public int bitField0_;

  private CameraApi$FileChecksum() {
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$FileChecksum();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return PARSER;
      case GET_MEMOIZED_IS_INITIALIZED:
        // No field is required, so the message always reports itself initialized.
        return (byte) 1;
      default:
        return null;
    }
  }

  public static final CameraApi$FileChecksum DEFAULT_INSTANCE = new CameraApi$FileChecksum();
  private static final Parser<CameraApi$FileChecksum> PARSER = new DefaultInstanceBasedParser<CameraApi$FileChecksum>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(CameraApi$FileChecksum.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$FileChecksum}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$FileChecksum, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
