package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Setup SDP description as decoded WebRTC Session Description, with additional information.
 */
public final class DaydreamCamera$WebRtcSessionDescription
    extends GeneratedMessageLite<DaydreamCamera$WebRtcSessionDescription,
    DaydreamCamera$WebRtcSessionDescription.Builder>
    implements MessageLiteOrBuilder {
  public static final DaydreamCamera$WebRtcSessionDescription DEFAULT_INSTANCE =
      new DaydreamCamera$WebRtcSessionDescription();
  public int bitField0_;
  public String sessionDescription_ = "";
  public Internal.ProtobufList<DaydreamCamera$IceCandidate> iceCandidate_ =
      emptyProtobufList();
  private static volatile Parser<DaydreamCamera$WebRtcSessionDescription> PARSER;

  private DaydreamCamera$WebRtcSessionDescription() {
  }

  /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$WebRtcSessionDescription, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] arr_object = new Object[4];
        arr_object[0] = "bitField0_";
        arr_object[1] = "sessionDescription_";
        arr_object[2] = "iceCandidate_";
        arr_object[3] = DaydreamCamera$IceCandidate.class;
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000" +
                "\u0001\u0000\u0001\b\u0000\u0002\u001b", arr_object);
      }
      case 3: {
        return new DaydreamCamera$WebRtcSessionDescription();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {
          synchronized (DaydreamCamera$WebRtcSessionDescription.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$WebRtcSessionDescription.class,
        DEFAULT_INSTANCE);
  }
}
