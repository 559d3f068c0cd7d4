/*
 * Pairs a session description string with a repeated list of ICE candidates in one protobuf-lite
 * message. The builder sets the description, marking bit 0x1 of bitField0_, and appends
 * candidates, which have no presence bit; the getters return the stored values. Lists begin as the
 * shared immutable empty list, so the builder swaps in a mutable copy before its first add. The
 * protobuf runtime constructs, parses and describes the message through dynamicMethod.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/** A WebRTC session description with its ICE candidates. */
public final class CameraApi$WebRtcSessionDescription extends GeneratedMessageLite<CameraApi$WebRtcSessionDescription, CameraApi$WebRtcSessionDescription.Builder>
    implements MessageLiteOrBuilder {
  public int bitField0_;
  public String sessionDescription_ = "";
  public Internal.ProtobufList<CameraApi$IceCandidate> iceCandidate_ = emptyProtobufList();

  private CameraApi$WebRtcSessionDescription() {
  }

  public final String getSessionDescription() {
    return sessionDescription_;
  }

  public final List<CameraApi$IceCandidate> getIceCandidateList() {
    // Returns the message's own list field, in the order the candidates were added.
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
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "sessionDescription_", "iceCandidate_"});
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

  public static final CameraApi$WebRtcSessionDescription DEFAULT_INSTANCE = new CameraApi$WebRtcSessionDescription();
  private static final Parser<CameraApi$WebRtcSessionDescription> PARSER = new DefaultInstanceBasedParser<CameraApi$WebRtcSessionDescription>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(CameraApi$WebRtcSessionDescription.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$WebRtcSessionDescription}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$WebRtcSessionDescription, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setSessionDescription(String value) {
      copyOnWrite();
      // Throws NullPointerException for a null description before anything is stored.
      value.getClass();
      instance.sessionDescription_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final Builder addIceCandidate(CameraApi$IceCandidate.Builder value) {
      copyOnWrite();
      // The empty list shared by all messages cannot be modified, so the first add replaces it
      // with a mutable copy; later adds reuse that copy.
      if (!instance.iceCandidate_.isModifiable()) {
        instance.iceCandidate_ = mutableCopy(instance.iceCandidate_);
      }
      // Builds the candidate now, so changes made to its builder after this call do not reach this
      // list.
      instance.iceCandidate_.add(value.build());
      return this;
    }
  }
}
