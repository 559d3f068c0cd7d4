package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CameraApi$PhotoMode
    extends GeneratedMessageLite<CameraApi$PhotoMode, CameraApi$PhotoMode.Builder>
    implements MessageLiteOrBuilder {
  private CameraApi$PhotoMode() {
  }
  public int bitField0_;
  public CameraApi$FrameSize frameSize_;
  public final CameraApi$FrameSize getFrameSize() {
    return frameSize_ == null ? CameraApi$FrameSize.DEFAULT_INSTANCE : frameSize_;
  }
  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CameraApi$PhotoMode();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "frameSize_",
          };
          // Encoded field layout read by the protobuf runtime.
          String info =
              "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CameraApi$PhotoMode> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$PhotoMode.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CameraApi$PhotoMode>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final CameraApi$PhotoMode DEFAULT_INSTANCE;
  static {
    CameraApi$PhotoMode defaultInstance = new CameraApi$PhotoMode();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CameraApi$PhotoMode.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<CameraApi$PhotoMode> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CameraApi$PhotoMode, Builder> implements
      MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }


}
