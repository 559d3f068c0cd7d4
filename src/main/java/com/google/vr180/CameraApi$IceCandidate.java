package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CameraApi$IceCandidate extends
    GeneratedMessageLite<CameraApi$IceCandidate,
                        CameraApi$IceCandidate.Builder> implements
    MessageLiteOrBuilder {
  private CameraApi$IceCandidate() {
    sdpMid_ = "";
    sdp_ = "";
  }
  public int bitField0_;
  public String sdpMid_;
  public final String getSdpMid() {
    return sdpMid_;
  }

  public int sdpMLineIndex_;
  public final int getSdpMLineIndex() {
    return sdpMLineIndex_;
  }

  public String sdp_;
  public final String getSdp() {
    return sdp_;
  }

  public static CameraApi$IceCandidate.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CameraApi$IceCandidate();
      }
      case NEW_BUILDER: {
        return new CameraApi$IceCandidate.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "sdpMid_",
            "sdpMLineIndex_",
            "sdp_",
          };
          // Encoded field layout read by the protobuf runtime.
          String info =
              "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\b\u0000\u0002" +
              "\u0004\u0001\u0003\b\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CameraApi$IceCandidate> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$IceCandidate.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CameraApi$IceCandidate>(DEFAULT_INSTANCE);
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


  public static final CameraApi$IceCandidate DEFAULT_INSTANCE;
  static {
    CameraApi$IceCandidate defaultInstance = new CameraApi$IceCandidate();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CameraApi$IceCandidate.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<CameraApi$IceCandidate> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CameraApi$IceCandidate, Builder> implements
      MessageLiteOrBuilder {
    // Construct using CameraApi$IceCandidate.newBuilder()
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setSdpMid(
        String value) {
      copyOnWrite();
      value.getClass();
      instance.bitField0_ |= 0x00000001;
      instance.sdpMid_ = value;
      return this;
    }
    public final Builder setSdpMLineIndex(int value) {
      copyOnWrite();
      instance.bitField0_ |= 0x00000002;
      instance.sdpMLineIndex_ = value;
      return this;
    }
    public final Builder setSdp(
        String value) {
      copyOnWrite();
      value.getClass();
      instance.bitField0_ |= 0x00000004;
      instance.sdp_ = value;
      return this;
    }
  }


}
