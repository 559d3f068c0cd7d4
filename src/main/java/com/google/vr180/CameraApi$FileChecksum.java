package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Checksum of a media file; no field of it is read or set by the app. */
public final class CameraApi$FileChecksum extends GeneratedMessageLite<CameraApi$FileChecksum, CameraApi$FileChecksum.Builder>
    implements MessageLiteOrBuilder {
  private CameraApi$FileChecksum() {
  }

  public int bitField0_;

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
        // The runtime stand-in reads the field names only; there is no encoded layout string.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CameraApi$FileChecksum> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$FileChecksum.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<CameraApi$FileChecksum>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static final CameraApi$FileChecksum DEFAULT_INSTANCE;
  private static volatile Parser<CameraApi$FileChecksum> PARSER;

  static {
    DEFAULT_INSTANCE = new CameraApi$FileChecksum();
    GeneratedMessageLite.registerDefaultInstance(CameraApi$FileChecksum.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$FileChecksum}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$FileChecksum, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
