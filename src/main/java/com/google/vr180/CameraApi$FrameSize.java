package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CameraApi$FrameSize
    extends GeneratedMessageLite<CameraApi$FrameSize, CameraApi$FrameSize.Builder>
    implements MessageLiteOrBuilder {
  private CameraApi$FrameSize() {
  }
  public int bitField0_;
  public int frameWidth_;
  public final int getFrameWidth() {
    return frameWidth_;
  }

  public int frameHeight_;
  public final int getFrameHeight() {
    return frameHeight_;
  }
  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CameraApi$FrameSize();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "frameWidth_",
            "frameHeight_",
          };
          // Encoded field layout read by the protobuf runtime.
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002" +
              "\u0004\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CameraApi$FrameSize> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$FrameSize.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CameraApi$FrameSize>(DEFAULT_INSTANCE);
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


  public static final CameraApi$FrameSize DEFAULT_INSTANCE;
  static {
    CameraApi$FrameSize defaultInstance = new CameraApi$FrameSize();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CameraApi$FrameSize.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<CameraApi$FrameSize> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CameraApi$FrameSize, Builder> implements
      MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }


}
