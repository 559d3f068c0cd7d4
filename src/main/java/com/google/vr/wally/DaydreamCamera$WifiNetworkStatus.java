package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * Lists the SSIDs of the configured Wi-Fi networks.
 */
public final class DaydreamCamera$WifiNetworkStatus
    extends GeneratedMessageLite<DaydreamCamera$WifiNetworkStatus, GeneratedMessageLite.Builder>
    implements MessageLiteOrBuilder {
  public static final DaydreamCamera$WifiNetworkStatus DEFAULT_INSTANCE =
      new DaydreamCamera$WifiNetworkStatus();
  public Internal.ProtobufList<String> configuredNetworkSsids_ =
      (Internal.ProtobufList<String>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
  private static volatile Parser<DaydreamCamera$WifiNetworkStatus> PARSER;

  private DaydreamCamera$WifiNetworkStatus() {}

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
        Object[] arr_object = new Object[1];
        arr_object[0] = "configuredNetworkSsids_";
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000"
                + "\u0001\u0000\u0001\u001a", arr_object);
      }
      case 3: {
        return new DaydreamCamera$WifiNetworkStatus();
      }
      case 4: {
        return new GeneratedMessageLite.Builder((byte) 0, null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {
          synchronized (DaydreamCamera$WifiNetworkStatus.class) {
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
    GeneratedMessageLite.defaultInstanceMap.put(DaydreamCamera$WifiNetworkStatus.class,
        DEFAULT_INSTANCE);
  }
}
