package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CameraApi$LiveStreamMode extends
    GeneratedMessageLite<CameraApi$LiveStreamMode,
                        CameraApi$LiveStreamMode.Builder> implements
    MessageLiteOrBuilder {
  private CameraApi$LiveStreamMode() {
    rtmpEndpoint_ = "";
    streamNameKey_ = "";
  }
  public int bitField0_;
  public CameraApi$VideoMode videoMode_;
  public final CameraApi$VideoMode getVideoMode() {
    return videoMode_ == null ? CameraApi$VideoMode.getDefaultInstance() : videoMode_;
  }

  public String rtmpEndpoint_;

  public String streamNameKey_;

  public static CameraApi$LiveStreamMode.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CameraApi$LiveStreamMode();
      }
      case NEW_BUILDER: {
        return new CameraApi$LiveStreamMode.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "videoMode_",
            "rtmpEndpoint_",
            "streamNameKey_",
          };
          // Encoded field layout read by the protobuf runtime.
          String info =
              "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0000\u0002" +
              "\b\u0001\u0003\b\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CameraApi$LiveStreamMode> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$LiveStreamMode.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CameraApi$LiveStreamMode>(DEFAULT_INSTANCE);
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


  public static final CameraApi$LiveStreamMode DEFAULT_INSTANCE;
  static {
    CameraApi$LiveStreamMode defaultInstance = new CameraApi$LiveStreamMode();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CameraApi$LiveStreamMode.class, defaultInstance);
  }

  public static CameraApi$LiveStreamMode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CameraApi$LiveStreamMode> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CameraApi$LiveStreamMode, Builder> implements
      MessageLiteOrBuilder {
    // Construct using CameraApi$LiveStreamMode.newBuilder()
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setVideoMode(com.google.vr180.CameraApi$VideoMode value) {
      copyOnWrite();
      value.getClass();
      instance.videoMode_ = value;
      instance.bitField0_ |= 0x00000001;
      return this;
    }
    public final Builder setRtmpEndpoint(
        String value) {
      copyOnWrite();
      value.getClass();
      instance.bitField0_ |= 0x00000002;
      instance.rtmpEndpoint_ = value;
      return this;
    }
    public final Builder setStreamNameKey(
        String value) {
      copyOnWrite();
      value.getClass();
      instance.bitField0_ |= 0x00000004;
      instance.streamNameKey_ = value;
      return this;
    }
  }


}
