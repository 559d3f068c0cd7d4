/*
 * Carries one enum field, the stereo layout of the viewfinder, as a protobuf-lite message. The
 * number is stored in stereoMode_ and translated through StereoMode's getNumber and forNumber by
 * getStereoMode and setStereoMode, and bit 0x1 of bitField0_ marks it as set. Builders start from
 * DEFAULT_INSTANCE and copy it before the first write, and the runtime reaches construction,
 * parsing and defaults through dynamicMethod.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** How the viewfinder stream is laid out. */
public final class CameraApi$ViewfinderMode extends GeneratedMessageLite<CameraApi$ViewfinderMode, CameraApi$ViewfinderMode.Builder>
    implements MessageLiteOrBuilder {
  public int bitField0_;
  /**
   * Raw enum number; it may hold a number StereoMode does not list, which getStereoMode then maps
   * to MONO.
   */
  public int stereoMode_;

  private CameraApi$ViewfinderMode() {
  }

  public final StereoMode getStereoMode() {
    StereoMode result = StereoMode.forNumber(stereoMode_);
    // An unknown number, such as 2, gives MONO rather than null, so callers need no null check.
    return result == null ? StereoMode.MONO : result;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$ViewfinderMode();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "stereoMode_"});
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

  public static final CameraApi$ViewfinderMode DEFAULT_INSTANCE = new CameraApi$ViewfinderMode();
  /**
   * Must stay after DEFAULT_INSTANCE: static fields initialize in textual order, and placed
   * earlier the parser would wrap null.
   */
  private static final Parser<CameraApi$ViewfinderMode> PARSER = new DefaultInstanceBasedParser<CameraApi$ViewfinderMode>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(CameraApi$ViewfinderMode.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$ViewfinderMode}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$ViewfinderMode, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setStereoMode(StereoMode value) {
      // Copies the shared instance before writing so DEFAULT_INSTANCE and already built messages
      // stay unchanged; a null value throws NullPointerException at getNumber.
      copyOnWrite();
      instance.stereoMode_ = value.getNumber();
      instance.bitField0_ |= 0x1;
      return this;
    }
  }

  /** MONO shows one whole frame, LEFT_RIGHT both eyes side by side; callers rely on this order. */
  public enum StereoMode implements Internal.EnumLite {
    MONO(0),
    LEFT_RIGHT(1);

    private final int value;

    private StereoMode(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return value;
    }

    /** The constant with this number, or null. */
    public static StereoMode forNumber(int value) {
      switch (value) {
        case 0: return MONO;
        case 1: return LEFT_RIGHT;
        default: return null;
      }
    }
  }
}
