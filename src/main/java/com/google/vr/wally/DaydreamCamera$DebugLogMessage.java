package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A debug log message.
 *
 * <p>GENERATED PROTOBUF JAVA CLASS.
 */
public final class DaydreamCamera$DebugLogMessage extends
    GeneratedMessageLite<DaydreamCamera$DebugLogMessage, DaydreamCamera$DebugLogMessage.Builder>
    implements MessageLiteOrBuilder {
  private DaydreamCamera$DebugLogMessage() {}

  /**
   * The severity of a log message.
   *
   * <p>GENERATED PROTOBUF JAVA ENUM.
   *
   */
  public enum Level implements Internal.EnumLite {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7);

    public final int value;
    @Override public final int getNumber() { return value; }
    public static final Internal.EnumLiteMap<Level> internalValueMap =
        new DaydreamCamera$DebugLogMessage$Level$1();

    public static Level forNumber(int value) {
      switch (value) {
        case 2:
          return VERBOSE;
        case 3:
          return DEBUG;
        case 4:
          return INFO;
        case 5:
          return WARN;
        case 6:
          return ERROR;
        case 7:
          return ASSERT;
        default:
          return null;
      }
    }

    private Level(int value) { this.value = value; }
  }

  public int bitField0_;

  private static volatile Parser<DaydreamCamera$DebugLogMessage> PARSER;

  public static final DaydreamCamera$DebugLogMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new DaydreamCamera$DebugLogMessage();
    GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DebugLogMessage.class,
        DEFAULT_INSTANCE);
  }
  public long timestamp_;
  public int level_ = 2;
  public String tag_ = "";
  public String message_ = "";

  /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DebugLogMessage, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    Object result = null;
    switch (method.ordinal()) {
      case 0: {
        result = (byte) 1;
        break;
      }
      case 1: {
        result = null;
        break;
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "timestamp_",
            "level_",
            DaydreamCamera$DebugLogMessage.Level.internalValueMap,
            "tag_",
            "message_",
          };
          String info =
            "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0000\u0002\f" +
            "\u0001\u0003\b\u0002\u0004\b\u0003";
          result = newMessageInfo(DEFAULT_INSTANCE, info, objects);
          break;
      }
      case 3: {
        result = new DaydreamCamera$DebugLogMessage();
        break;
      }
      case 4: {
        result = new Builder();
        break;
      }
      case 5: {
        result = DEFAULT_INSTANCE;
        break;
      }
      case 6: {
        result = PARSER;
          if (result == null) {
          synchronized (DaydreamCamera$DebugLogMessage.class) {
            result = PARSER;
            if (result == null) {
              Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              result = parser;
              PARSER = parser;
            }
          }
        }
        break;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return result;
  }
}
