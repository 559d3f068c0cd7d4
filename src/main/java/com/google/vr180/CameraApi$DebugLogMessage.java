/*
 * A protobuf-lite message of four fields, each with a presence bit in bitField0_ that its Builder
 * setter sets. getLevel turns the stored number into a Level and falls back to VERBOSE for numbers
 * it does not know. Level's verifier accepts exactly the numbers forNumber maps, and the runtime
 * uses it to check incoming level values. The Builder copies before each write and rejects null
 * strings.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** One line of the camera's debug log. */
public final class CameraApi$DebugLogMessage extends GeneratedMessageLite<CameraApi$DebugLogMessage, CameraApi$DebugLogMessage.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Presence bits as set by the Builder: 0x1 timestamp, 0x2 level, 0x4 tag, 0x8 message.
   */
  public int bitField0_;
  public long timestamp_;
  /**
   * Defaults to 2, the number of VERBOSE, so an unset level reads as VERBOSE.
   */
  public int level_ = 2;
  /**
   * Starts empty, and the setters refuse null, so getTag and getMessage never return null.
   */
  public String tag_ = "";
  public String message_ = "";

  private CameraApi$DebugLogMessage() {
  }

  public final long getTimestamp() {
    return timestamp_;
  }

  public final Level getLevel() {
    // A number outside 2 to 7, for example 0 or 9, also reads as VERBOSE while the raw value stays
    // stored.
    Level result = Level.forNumber(level_);
    return result == null ? Level.VERBOSE : result;
  }

  public final String getTag() {
    return tag_;
  }

  public final String getMessage() {
    return message_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$DebugLogMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // The names must match the declared fields exactly, because the runtime reaches the fields
        // through them.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "timestamp_", "level_", "tag_", "message_"});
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

  /**
   * Must exist before PARSER is built from it and before the static block registers it.
   */
  public static final CameraApi$DebugLogMessage DEFAULT_INSTANCE = new CameraApi$DebugLogMessage();
  private static final Parser<CameraApi$DebugLogMessage> PARSER = new DefaultInstanceBasedParser<CameraApi$DebugLogMessage>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(CameraApi$DebugLogMessage.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$DebugLogMessage}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$DebugLogMessage, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setTimestamp(long value) {
      copyOnWrite();
      instance.timestamp_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final Builder setLevel(Level value) {
      copyOnWrite();
      instance.level_ = value.getNumber();
      instance.bitField0_ |= 0x2;
      return this;
    }

    public final Builder setTag(String value) {
      copyOnWrite();
      // Throws NullPointerException for a null tag before the field or its bit is touched.
      value.getClass();
      instance.tag_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }

    public final Builder setMessage(String value) {
      copyOnWrite();
      value.getClass();
      instance.message_ = value;
      instance.bitField0_ |= 0x8;
      return this;
    }
  }

  /** Log priority, numbered as android.util.Log's. */
  public enum Level implements Internal.EnumLite {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7);

    private final int value;

    private Level(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return value;
    }

    /** The constant with this number, or null. */
    public static Level forNumber(int value) {
      // Only 2 to 7 are mapped; 0, 1 and 8 return null.
      switch (value) {
        case 2: return VERBOSE;
        case 3: return DEBUG;
        case 4: return INFO;
        case 5: return WARN;
        case 6: return ERROR;
        case 7: return ASSERT;
        default: return null;
      }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return LevelVerifier.INSTANCE;
    }

    /** Accepts the numbers forNumber knows. */
    private static final class LevelVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new LevelVerifier();

      @Override
      public boolean isInRange(int number) {
        // Delegating to forNumber keeps the verifier and the mapping from disagreeing, so a new
        // constant only needs its own case in forNumber.
        return forNumber(number) != null;
      }
    }
  }
}
