package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Lists the SSIDs of the configured Wi-Fi networks.
 */
public final class DaydreamCamera$WifiNetworkStatus
    extends GeneratedMessageLite<DaydreamCamera$WifiNetworkStatus, DaydreamCamera$WifiNetworkStatus.Builder>
    implements MessageLiteOrBuilder {
  public static final DaydreamCamera$WifiNetworkStatus DEFAULT_INSTANCE =
      new DaydreamCamera$WifiNetworkStatus();
  public Internal.ProtobufList<String> configuredNetworkSsids_ =
      emptyProtobufList();
  private static volatile Parser<DaydreamCamera$WifiNetworkStatus> PARSER;

  private DaydreamCamera$WifiNetworkStatus() {}

  /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$WifiNetworkStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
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
        Object[] arr_object = new Object[1];
        arr_object[0] = "configuredNetworkSsids_";
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000"
                + "\u0001\u0000\u0001\u001a", arr_object);
      }
      case 3: {
        return new DaydreamCamera$WifiNetworkStatus();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {
          synchronized (DaydreamCamera$WifiNetworkStatus.class) {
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
    GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$WifiNetworkStatus.class,
        DEFAULT_INSTANCE);
  }
}
