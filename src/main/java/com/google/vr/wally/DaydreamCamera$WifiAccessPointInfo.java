package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Information for connecting to a Wi-Fi hotspot.
 */
public final class DaydreamCamera$WifiAccessPointInfo
    extends GeneratedMessageLite<DaydreamCamera$WifiAccessPointInfo,
    GeneratedMessageLite.Builder>
    implements MessageLiteOrBuilder {
  public static final DaydreamCamera$WifiAccessPointInfo DEFAULT_INSTANCE =
      new DaydreamCamera$WifiAccessPointInfo();
  public int bitField0_;
  public String ssid_ = "";
  public String password_ = "";
  public ByteString padding_;
  public String ownerMacAddress_ = "";
  private static volatile Parser<DaydreamCamera$WifiAccessPointInfo> PARSER;

  private DaydreamCamera$WifiAccessPointInfo() {
    this.padding_ = ByteString.EMPTY;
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
        Object[] arr_object = new Object[5];
        arr_object[0] = "bitField0_";
        arr_object[1] = "ssid_";
        arr_object[2] = "password_";
        arr_object[3] = "padding_";
        arr_object[4] = "ownerMacAddress_";
        return new RawMessageInfo(DEFAULT_INSTANCE,
            "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\b\u0000\u0002" +
            "\b\u0001\u0003\n\u0002\u0004\b\u0003", arr_object);
      }
      case 3: {
        return new DaydreamCamera$WifiAccessPointInfo();
      }
      case 4: {
        return new GeneratedMessageLite.Builder((byte) 0, null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {
          synchronized (DaydreamCamera$WifiAccessPointInfo.class) {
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
    GeneratedMessageLite.defaultInstanceMap.put(DaydreamCamera$WifiAccessPointInfo.class,
        DEFAULT_INSTANCE);
  }
}
