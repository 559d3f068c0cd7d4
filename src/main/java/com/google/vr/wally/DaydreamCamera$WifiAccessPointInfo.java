package com.google.vr.wally;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Information for connecting to a Wi-Fi hotspot.
 */
public final class DaydreamCamera$WifiAccessPointInfo
    extends GeneratedMessageLite<DaydreamCamera$WifiAccessPointInfo,
    DaydreamCamera$WifiAccessPointInfo.Builder>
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

  /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$WifiAccessPointInfo, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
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
        Object[] arr_object = new Object[5];
        arr_object[0] = "bitField0_";
        arr_object[1] = "ssid_";
        arr_object[2] = "password_";
        arr_object[3] = "padding_";
        arr_object[4] = "ownerMacAddress_";
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\b\u0000\u0002" +
            "\b\u0001\u0003\n\u0002\u0004\b\u0003", arr_object);
      }
      case 3: {
        return new DaydreamCamera$WifiAccessPointInfo();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {
          synchronized (DaydreamCamera$WifiAccessPointInfo.class) {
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
    GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$WifiAccessPointInfo.class,
        DEFAULT_INSTANCE);
  }
}
