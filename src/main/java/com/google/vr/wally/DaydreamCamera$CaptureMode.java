package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Capture mode settings of the camera.
 */
public final class DaydreamCamera$CaptureMode
    extends GeneratedMessageLite<DaydreamCamera$CaptureMode, DaydreamCamera$CaptureMode.Builder>
    implements MessageLiteOrBuilder
{
  /** Active capture type, as a CaptureType number. */
  public int activeCaptureType_ = 4;

  public static final DaydreamCamera$CaptureMode DEFAULT_INSTANCE = new DaydreamCamera$CaptureMode();

  /** White balance settings for different capture modes. */
  public int whiteBalanceMode_;

  /** Iso settings for different capture modes. */
  public int isoLevel_;

  /** The Camera Flat Color profile. */
  public boolean flatColor_;

  /** Exposure value adjustment for different capture modes. */
  public float exposureValueAdjustment_;

  /** Configured mode for VIDEO capture type. */
  public DaydreamCamera$VideoMode configuredVideoMode_;

  /** Configured mode for PHOTO capture type. */
  public DaydreamCamera$PhotoMode configuredPhotoMode_;

  /** Configured mode for LIVE capture type. */
  public DaydreamCamera$LiveStreamMode configuredLiveMode_;

  /** Configured mode for TIMELAPSE capture type. */
  public DaydreamCamera$VideoMode configuredTimelapseMode_;

  public int bitField0_;

  static {
    GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$CaptureMode.class, DEFAULT_INSTANCE);
  }

  /** Capture types, with their protobuf numbers. */
  public enum CaptureType implements Internal.EnumLite {
    VIDEO(0),
    PHOTO(1),
    LIVE(2),
    TIMELAPSE(3),
    UNKNOWN_CAPTURE_TYPE(4);
    public static final Internal.EnumLiteMap<CaptureType> internalValueMap =
      new DaydreamCamera$CaptureMode$CaptureType$1();

    public final int value;

    @Override
    public final int getNumber() {
      return this.value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number, or null if there is none.
     */
    public static CaptureType forNumber(int value) {
      switch (value) {
        case 0: return VIDEO;
        case 1: return PHOTO;
        case 2: return LIVE;
        case 3: return TIMELAPSE;
        case 4: return UNKNOWN_CAPTURE_TYPE;
      }
      return null;
    }

    CaptureType(int value) {
      this.value = value;
    }
  }

  private DaydreamCamera$CaptureMode() {}

  /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$CaptureMode, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
  /** Performs the generated-message operation selected by the given number. */
  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke.ordinal() + 1) {
      case 1:
        return (Byte)((byte)1);
      case 2:
        return null;
      case 3:
        Object[] objects = new Object[] {
          "bitField0_", "whiteBalanceMode_", DaydreamCamera$WhiteBalanceMode.internalValueMap, "isoLevel_", "flatColor_", "exposureValueAdjustment_", "configuredVideoMode_", "configuredPhotoMode_", "configuredLiveMode_", "configuredTimelapseMode_", "activeCaptureType_", CaptureType.internalValueMap
        };
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\t\u0000\u0001\u0006\u000f\t\u0000\u0000\u0000\u0006\f\u0001\b\u0004\u0003\t\u0007\u0004\n\u0001\u0005\u000b\t\u0006\f\t\u0007\r\t\b\u000e\t\t\u000f\f\n", objects);
      case 4:
        return new DaydreamCamera$CaptureMode();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        Parser<DaydreamCamera$CaptureMode> parser = PARSER;
        if ((parser == null)) {
          synchronized (DaydreamCamera$CaptureMode.class) {
            parser = PARSER;
            if ((parser == null)) {
              PARSER = (parser = new DefaultInstanceBasedParser<DaydreamCamera$CaptureMode>(DEFAULT_INSTANCE));
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  private volatile static Parser<DaydreamCamera$CaptureMode> PARSER;
}
