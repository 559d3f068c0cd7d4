package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * Setup SDP description as decoded WebRTC Session Description, with additional information.
 */
public final class DaydreamCamera$WebRtcSessionDescription
    extends GeneratedMessageLite<DaydreamCamera$WebRtcSessionDescription,
    GeneratedMessageLite.Builder>
    implements MessageLiteOrBuilder {
  public static final DaydreamCamera$WebRtcSessionDescription DEFAULT_INSTANCE =
      new DaydreamCamera$WebRtcSessionDescription();
  public int bitField0_;
  public String sessionDescription_ = "";
  public Internal.ProtobufList<DaydreamCamera$IceCandidate> iceCandidate_ =
      (Internal.ProtobufList<DaydreamCamera$IceCandidate>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
  private static volatile Parser<DaydreamCamera$WebRtcSessionDescription> PARSER;

  private DaydreamCamera$WebRtcSessionDescription() {
  }

  @Override
  protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method) {
    switch (method - 1) {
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
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000" +
                "\u0001\u0000\u0001\b\u0000\u0002\u001b", arr_object);
      }
      case 3: {
        return new DaydreamCamera$WebRtcSessionDescription();
      }
      case 4: {
        return new GeneratedMessageLite.Builder((byte) 0, null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {
          synchronized (DaydreamCamera$WebRtcSessionDescription.class) {
            if (PARSER == null) {
              PARSER = new AbstractParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    GeneratedMessageLite.defaultInstanceMap.put(DaydreamCamera$WebRtcSessionDescription.class,
        DEFAULT_INSTANCE);
  }
}
