package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/** A WebRTC session description with its ICE candidates. */
public final class CameraApi$WebRtcSessionDescription extends GeneratedMessageLite<CameraApi$WebRtcSessionDescription, CameraApi$WebRtcSessionDescription.Builder>
    implements MessageLiteOrBuilder {
  private CameraApi$WebRtcSessionDescription() {
  }

  public int bitField0_;
  public String sessionDescription_ = "";
  public Internal.ProtobufList<CameraApi$IceCandidate> iceCandidate_ = emptyProtobufList();

  public final String getSessionDescription() {
    return sessionDescription_;
  }

  public final List<CameraApi$IceCandidate> getIceCandidateList() {
    return iceCandidate_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$WebRtcSessionDescription();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // The runtime stand-in reads the field names only; there is no encoded layout string.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "sessionDescription_", "iceCandidate_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CameraApi$WebRtcSessionDescription> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$WebRtcSessionDescription.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<CameraApi$WebRtcSessionDescription>(DEFAULT_INSTANCE);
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

  public static final CameraApi$WebRtcSessionDescription DEFAULT_INSTANCE;
  private static volatile Parser<CameraApi$WebRtcSessionDescription> PARSER;

  static {
    DEFAULT_INSTANCE = new CameraApi$WebRtcSessionDescription();
    GeneratedMessageLite.registerDefaultInstance(CameraApi$WebRtcSessionDescription.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$WebRtcSessionDescription}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$WebRtcSessionDescription, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setSessionDescription(String value) {
      copyOnWrite();
      value.getClass();
      instance.sessionDescription_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final Builder addIceCandidate(CameraApi$IceCandidate.Builder value) {
      copyOnWrite();
      if (!instance.iceCandidate_.isModifiable()) {
        instance.iceCandidate_ = mutableCopy(instance.iceCandidate_);
      }
      instance.iceCandidate_.add((CameraApi$IceCandidate) value.build());
      return this;
    }
  }
}
