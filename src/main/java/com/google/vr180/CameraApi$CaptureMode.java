/*
 * A protobuf-lite message that keeps each field in a public field and records which fields were
 * set in the bits of bitField0_. Getters turn stored numbers into enum constants, falling back to
 * an unknown constant, and return default instances for unset sub-messages. The Builder copies
 * before every write, stores the value and sets that field's bit. dynamicMethod is the single hook
 * the protobuf runtime calls to create instances, builders, the parser and the field metadata.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The camera's active capture type and the modes configured for each type. */
public final class CameraApi$CaptureMode extends GeneratedMessageLite<CameraApi$CaptureMode, CameraApi$CaptureMode.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Presence bits as set by the Builder: 0x1 capture type, 0x2 white balance, 0x4 ISO, 0x8
   * exposure, 0x10 video mode, 0x20 photo mode, 0x40 live mode, 0x80 viewfinder mode.
   */
  public int bitField0_;
  /**
   * Defaults to 4, the number of UNKNOWN_CAPTURE_TYPE, so an unset type reads as unknown and not
   * as VIDEO, whose number is 0.
   */
  public int activeCaptureType_ = 4;
  public int whiteBalanceMode_;
  public int isoLevel_;
  public float exposureValueAdjustment_;
  public CameraApi$VideoMode configuredVideoMode_;
  public CameraApi$PhotoMode configuredPhotoMode_;
  public CameraApi$LiveStreamMode configuredLiveMode_;
  public CameraApi$ViewfinderMode viewfinderMode_;

  private CameraApi$CaptureMode() {
  }

  public final boolean hasActiveCaptureType() {
    // Tests the presence bit, not the value, so a type explicitly set to UNKNOWN_CAPTURE_TYPE
    // still counts as present.
    return (bitField0_ & 0x1) != 0;
  }

  public final CaptureType getActiveCaptureType() {
    // A number with no constant, for example 3, makes forNumber return null and reads as
    // UNKNOWN_CAPTURE_TYPE, while the raw number stays in the field.
    CaptureType result = CaptureType.forNumber(activeCaptureType_);
    return result == null ? CaptureType.UNKNOWN_CAPTURE_TYPE : result;
  }

  public final CameraApi$WhiteBalanceMode getWhiteBalanceMode() {
    CameraApi$WhiteBalanceMode result = CameraApi$WhiteBalanceMode.forNumber(whiteBalanceMode_);
    // Same fallback as the capture type: a number without a constant reads as
    // UNKNOWN_WHITE_BALANCE_MODE.
    return result == null ? CameraApi$WhiteBalanceMode.UNKNOWN_WHITE_BALANCE_MODE : result;
  }

  public final int getIsoLevel() {
    return isoLevel_;
  }

  public final float getExposureValueAdjustment() {
    return exposureValueAdjustment_;
  }

  public final boolean hasConfiguredVideoMode() {
    return (bitField0_ & 0x10) != 0;
  }

  public final CameraApi$VideoMode getConfiguredVideoMode() {
    // A null field means never set, and the shared default instance is returned, so callers need
    // not check for null.
    return configuredVideoMode_ == null ? CameraApi$VideoMode.DEFAULT_INSTANCE : configuredVideoMode_;
  }

  public final boolean hasConfiguredPhotoMode() {
    return (bitField0_ & 0x20) != 0;
  }

  public final CameraApi$PhotoMode getConfiguredPhotoMode() {
    return configuredPhotoMode_ == null ? CameraApi$PhotoMode.DEFAULT_INSTANCE : configuredPhotoMode_;
  }

  public final boolean hasConfiguredLiveMode() {
    return (bitField0_ & 0x40) != 0;
  }

  public final CameraApi$LiveStreamMode getConfiguredLiveMode() {
    return configuredLiveMode_ == null ? CameraApi$LiveStreamMode.DEFAULT_INSTANCE : configuredLiveMode_;
  }

  public final CameraApi$ViewfinderMode getViewfinderMode() {
    return viewfinderMode_ == null ? CameraApi$ViewfinderMode.DEFAULT_INSTANCE : viewfinderMode_;
  }

  public static CameraApi$CaptureMode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$CaptureMode();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Each name here must match a declared field exactly, because the protobuf runtime reads
        // and writes the fields through these names.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "activeCaptureType_", "whiteBalanceMode_", "isoLevel_", "exposureValueAdjustment_", "configuredVideoMode_", "configuredPhotoMode_", "configuredLiveMode_", "viewfinderMode_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return PARSER;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports itself initialized; nothing is checked before building or parsing.
        return (byte) 1;
      default:
        return null;
    }
  }

  /**
   * Must be created before PARSER, which is built from it, and before the static block below
   * registers it.
   */
  public static final CameraApi$CaptureMode DEFAULT_INSTANCE = new CameraApi$CaptureMode();
  private static final Parser<CameraApi$CaptureMode> PARSER = new DefaultInstanceBasedParser<CameraApi$CaptureMode>(DEFAULT_INSTANCE);

  static {
    // Registration lets the protobuf runtime find the default instance from the class alone.
    registerDefaultInstance(CameraApi$CaptureMode.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$CaptureMode}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$CaptureMode, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setActiveCaptureType(CaptureType value) {
      // Copies the built instance first, so a message already built from this builder keeps its
      // old values.
      copyOnWrite();
      instance.activeCaptureType_ = value.getNumber();
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final Builder setWhiteBalanceMode(CameraApi$WhiteBalanceMode value) {
      copyOnWrite();
      instance.whiteBalanceMode_ = value.getNumber();
      instance.bitField0_ |= 0x2;
      return this;
    }

    public final Builder setIsoLevel(int value) {
      copyOnWrite();
      instance.isoLevel_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }

    public final Builder setExposureValueAdjustment(float value) {
      copyOnWrite();
      instance.exposureValueAdjustment_ = value;
      instance.bitField0_ |= 0x8;
      return this;
    }

    public final Builder setConfiguredVideoMode(CameraApi$VideoMode value) {
      copyOnWrite();
      // Throws NullPointerException for a null value before the field or its bit is changed.
      value.getClass();
      instance.configuredVideoMode_ = value;
      instance.bitField0_ |= 0x10;
      return this;
    }

    public final Builder setConfiguredPhotoMode(CameraApi$PhotoMode value) {
      copyOnWrite();
      value.getClass();
      instance.configuredPhotoMode_ = value;
      instance.bitField0_ |= 0x20;
      return this;
    }

    public final Builder setConfiguredLiveMode(CameraApi$LiveStreamMode value) {
      copyOnWrite();
      value.getClass();
      instance.configuredLiveMode_ = value;
      instance.bitField0_ |= 0x40;
      return this;
    }

    public final Builder setViewfinderMode(CameraApi$ViewfinderMode value) {
      copyOnWrite();
      value.getClass();
      instance.viewfinderMode_ = value;
      instance.bitField0_ |= 0x80;
      return this;
    }
  }

  /** What the camera captures. */
  public enum CaptureType implements Internal.EnumLite {
    VIDEO(0),
    PHOTO(1),
    LIVE(2),
    /**
     * The number is 4, not 3, so conversions must go through getNumber and forNumber and never
     * through ordinal.
     */
    UNKNOWN_CAPTURE_TYPE(4);

    private final int value;

    private CaptureType(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return value;
    }

    /** The constant with this number, or null. */
    public static CaptureType forNumber(int value) {
      // Returns null for any other number, for example 3 or a negative value.
      switch (value) {
        case 0: return VIDEO;
        case 1: return PHOTO;
        case 2: return LIVE;
        case 4: return UNKNOWN_CAPTURE_TYPE;
        default: return null;
      }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return CameraApi$CaptureMode$CaptureType$CaptureTypeVerifier.INSTANCE;
    }
  }
}
