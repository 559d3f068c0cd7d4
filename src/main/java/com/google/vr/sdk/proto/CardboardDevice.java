package com.google.vr.sdk.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Protocol buffer messages describing the parameters of a VR viewer device.
 */
public final class CardboardDevice {
  public interface CardboardInternalParamsOrBuilder
      extends MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code CardboardInternalParams}
   */
  public static final class CardboardInternalParams extends
      GeneratedMessageLite<
          CardboardInternalParams, CardboardInternalParams.Builder> implements
      CardboardInternalParamsOrBuilder {
    private CardboardInternalParams() {
      eyeOrientations_ = emptyIntList();
      accelerometer_ = "";
      gyroscope_ = "";
    }
    /**
     * Protobuf enum {@code CardboardInternalParams.OrientationType}
     */
    public enum OrientationType
        implements Internal.EnumLite {
      /**
       * <code>CCW_0_DEGREES = 0;</code>
       */
      CCW_0_DEGREES(0),
      /**
       * <code>CCW_90_DEGREES = 1;</code>
       */
      CCW_90_DEGREES(1),
      /**
       * <code>CCW_180_DEGREES = 2;</code>
       */
      CCW_180_DEGREES(2),
      /**
       * <code>CCW_270_DEGREES = 3;</code>
       */
      CCW_270_DEGREES(3),
      /**
       * <code>CCW_0_DEGREES_MIRRORED = 4;</code>
       */
      CCW_0_DEGREES_MIRRORED(4),
      /**
       * <code>CCW_90_DEGREES_MIRRORED = 5;</code>
       */
      CCW_90_DEGREES_MIRRORED(5),
      /**
       * <code>CCW_180_DEGREES_MIRRORED = 6;</code>
       */
      CCW_180_DEGREES_MIRRORED(6),
      /**
       * <code>CCW_270_DEGREES_MIRRORED = 7;</code>
       */
      CCW_270_DEGREES_MIRRORED(7),
      ;

      /**
       * <code>CCW_0_DEGREES = 0;</code>
       */
      public static final int CCW_0_DEGREES_VALUE = 0;
      /**
       * <code>CCW_90_DEGREES = 1;</code>
       */
      public static final int CCW_90_DEGREES_VALUE = 1;
      /**
       * <code>CCW_180_DEGREES = 2;</code>
       */
      public static final int CCW_180_DEGREES_VALUE = 2;
      /**
       * <code>CCW_270_DEGREES = 3;</code>
       */
      public static final int CCW_270_DEGREES_VALUE = 3;
      /**
       * <code>CCW_0_DEGREES_MIRRORED = 4;</code>
       */
      public static final int CCW_0_DEGREES_MIRRORED_VALUE = 4;
      /**
       * <code>CCW_90_DEGREES_MIRRORED = 5;</code>
       */
      public static final int CCW_90_DEGREES_MIRRORED_VALUE = 5;
      /**
       * <code>CCW_180_DEGREES_MIRRORED = 6;</code>
       */
      public static final int CCW_180_DEGREES_MIRRORED_VALUE = 6;
      /**
       * <code>CCW_270_DEGREES_MIRRORED = 7;</code>
       */
      public static final int CCW_270_DEGREES_MIRRORED_VALUE = 7;


      @Override
      public final int getNumber() {
        return value;
      }

      public static OrientationType forNumber(int value) {
        switch (value) {
          case 0: return CCW_0_DEGREES;
          case 1: return CCW_90_DEGREES;
          case 2: return CCW_180_DEGREES;
          case 3: return CCW_270_DEGREES;
          case 4: return CCW_0_DEGREES_MIRRORED;
          case 5: return CCW_90_DEGREES_MIRRORED;
          case 6: return CCW_180_DEGREES_MIRRORED;
          case 7: return CCW_270_DEGREES_MIRRORED;
          default: return null;
        }
      }

      public static final Internal.EnumLiteMap<
          OrientationType> internalValueMap =
            new Internal.EnumLiteMap<OrientationType>() {
              @Override
              public OrientationType findValueByNumber(int number) {
                return OrientationType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return OrientationTypeVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + getNumber() + " name=" + name() + ">";
      }

      static final class OrientationTypeVerifier implements 
           Internal.EnumVerifier { 
              public static final Internal.EnumVerifier INSTANCE = new OrientationTypeVerifier();

              private OrientationTypeVerifier() {}

              @Override
              public final boolean isInRange(int number) {
                return OrientationType.forNumber(number) != null;
              }
            }

      public final int value;

      private OrientationType(int value) {
          this.value = value;
      }
    }

    public int bitField0_;
    public int eyeOrientationsMemoizedSerializedSize;

    public static final int EYE_ORIENTATIONS_FIELD_NUMBER = 1;
    public Internal.IntList eyeOrientations_;
    public static final Internal.ListAdapter.Converter<
        Integer, OrientationType> eyeOrientations_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, OrientationType>() {
              @Override
              public OrientationType convert(Integer from) {
                OrientationType result = OrientationType.forNumber(from);
                return result == null ? OrientationType.CCW_0_DEGREES : result;
              }
            };

    public static final int SCREEN_CENTER_TO_LENS_DISTANCE_FIELD_NUMBER = 2;
    public float screenCenterToLensDistance_;

    public static final int X_PPI_OVERRIDE_FIELD_NUMBER = 3;
    public float xPpiOverride_;

    public static final int Y_PPI_OVERRIDE_FIELD_NUMBER = 4;
    public float yPpiOverride_;

    public static final int ACCELEROMETER_FIELD_NUMBER = 5;
    public String accelerometer_;

    public static final int GYROSCOPE_FIELD_NUMBER = 6;
    public String gyroscope_;

    public static final CardboardInternalParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CardboardInternalParams();
      GeneratedMessageLite.registerDefaultInstance(
        CardboardInternalParams.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CardboardInternalParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "eyeOrientations_",
            OrientationType.internalGetVerifier(),
            "screenCenterToLensDistance_",
            "xPpiOverride_",
            "yPpiOverride_",
            "accelerometer_",
            "gyroscope_"
          };
          String info =
              "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000"
              + "\u0001,\u0002\u0001\u0000\u0003\u0001\u0001\u0004\u0001\u0002"
              + "\u0005\b\u0003\u0006\b\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CardboardInternalParams> parser = PARSER;
          if (parser == null) {
            synchronized (CardboardInternalParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CardboardInternalParams>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static volatile com.google.protobuf.Parser<CardboardInternalParams> PARSER;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CardboardInternalParams, Builder>
        implements
        CardboardInternalParamsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
  }

  public interface DaydreamInternalParamsOrBuilder
      extends MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code DaydreamInternalParams}
   */
  public static final class DaydreamInternalParams extends
      GeneratedMessageLite<
          DaydreamInternalParams, DaydreamInternalParams.Builder> implements
      DaydreamInternalParamsOrBuilder {
    private DaydreamInternalParams() {
      alignmentMarkers_ = emptyProtobufList();
      distortionMeshResolution_ = 40;
      clipFieldOfViewToDisplay_ = true;
    }
    public int bitField0_;

    public static final int VERSION_FIELD_NUMBER = 1;
    public int version_;

    public static final int ALIGNMENT_MARKERS_FIELD_NUMBER = 2;
    public Internal.ProtobufList<ScreenAlignmentMarker> alignmentMarkers_;
    /**
     * <code>repeated .ScreenAlignmentMarker alignment_markers = 2;</code>
     */
    public final List<ScreenAlignmentMarker> getAlignmentMarkersList() {
      return alignmentMarkers_;
    }
    /**
     * <code>repeated .ScreenAlignmentMarker alignment_markers = 2;</code>
     */
    public final int getAlignmentMarkersCount() {
      return alignmentMarkers_.size();
    }

    public static final int USE_ROTATIONAL_ALIGNMENT_CORRECTION_FIELD_NUMBER = 3;
    public boolean useRotationalAlignmentCorrection_;
    /**
     * <code>optional bool use_rotational_alignment_correction = 3;</code>
     */
    public final boolean getUseRotationalAlignmentCorrection() {
      return useRotationalAlignmentCorrection_;
    }

    public static final int SENSOR_ORIENTATION_INDEPENDENT_OF_DISPLAY_FIELD_NUMBER = 4;
    public boolean sensorOrientationIndependentOfDisplay_;

    public static final int VIGNETTE_PARAMS_FIELD_NUMBER = 5;
    public VignetteParams vignetteParams_;

    public static final int DISTORTION_MESH_RESOLUTION_FIELD_NUMBER = 6;
    public int distortionMeshResolution_;

    public static final int CLIP_FIELD_OF_VIEW_TO_DISPLAY_FIELD_NUMBER = 7;
    public boolean clipFieldOfViewToDisplay_;

    public static final int CLAMP_DISTORTION_TO_MAXIMUM_FIELD_OF_VIEW_FIELD_NUMBER = 8;
    public boolean clampDistortionToMaximumFieldOfView_;

    public static final int DISABLE_VIGNETTE_FIELD_NUMBER = 9;
    public boolean disableVignette_;

    public static final DaydreamInternalParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DaydreamInternalParams();
      GeneratedMessageLite.registerDefaultInstance(
        DaydreamInternalParams.class, DEFAULT_INSTANCE);
    }

    public static DaydreamInternalParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DaydreamInternalParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "version_",
            "alignmentMarkers_",
            ScreenAlignmentMarker.class,
            "useRotationalAlignmentCorrection_",
            "sensorOrientationIndependentOfDisplay_",
            "vignetteParams_",
            "distortionMeshResolution_",
            "clipFieldOfViewToDisplay_",
            "clampDistortionToMaximumFieldOfView_",
            "disableVignette_"
          };
          String info =
              "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0001\u0000"
              + "\u0001\u0004\u0000\u0002\u001b\u0003\u0007\u0001\u0004\u0007"
              + "\u0002\u0005\t\u0003\u0006\u0004\u0004\u0007\u0007\u0005\b\u0007"
              + "\u0006\t\u0007\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DaydreamInternalParams> parser = PARSER;
          if (parser == null) {
            synchronized (DaydreamInternalParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DaydreamInternalParams>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static volatile com.google.protobuf.Parser<DaydreamInternalParams> PARSER;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DaydreamInternalParams, Builder>
        implements
        DaydreamInternalParamsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
  }

  public interface VignetteParamsOrBuilder
      extends MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code VignetteParams}
   */
  public static final class VignetteParams extends
      GeneratedMessageLite<
          VignetteParams, VignetteParams.Builder> implements
      VignetteParamsOrBuilder {
    private VignetteParams() {
    }
    /**
     * Protobuf enum {@code VignetteParams.VignetteParamsCondition}
     */
    public enum VignetteParamsCondition
        implements Internal.EnumLite {
      /**
       * <code>NO_VIGNETTE_CONDITION = 0;</code>
       */
      NO_VIGNETTE_CONDITION(0),
      /**
       * <code>HORIZ_DIMEN_LESS_THAN_METER = 1;</code>
       */
      HORIZ_DIMEN_LESS_THAN_METER(1),
      ;

      /**
       * <code>NO_VIGNETTE_CONDITION = 0;</code>
       */
      public static final int NO_VIGNETTE_CONDITION_VALUE = 0;
      /**
       * <code>HORIZ_DIMEN_LESS_THAN_METER = 1;</code>
       */
      public static final int HORIZ_DIMEN_LESS_THAN_METER_VALUE = 1;


      @Override
      public final int getNumber() {
        return value;
      }

      public static VignetteParamsCondition forNumber(int value) {
        switch (value) {
          case 0: return NO_VIGNETTE_CONDITION;
          case 1: return HORIZ_DIMEN_LESS_THAN_METER;
          default: return null;
        }
      }

      public static final Internal.EnumLiteMap<
          VignetteParamsCondition> internalValueMap =
            new Internal.EnumLiteMap<VignetteParamsCondition>() {
              @Override
              public VignetteParamsCondition findValueByNumber(int number) {
                return VignetteParamsCondition.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return VignetteParamsConditionVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + getNumber() + " name=" + name() + ">";
      }

      static final class VignetteParamsConditionVerifier implements 
           Internal.EnumVerifier { 
              public static final Internal.EnumVerifier INSTANCE = new VignetteParamsConditionVerifier();

              private VignetteParamsConditionVerifier() {}

              @Override
              public final boolean isInRange(int number) {
                return VignetteParamsCondition.forNumber(number) != null;
              }
            }

      public final int value;

      private VignetteParamsCondition(int value) {
          this.value = value;
      }
    }

    public int bitField0_;

    public static final int CONDITION_FIELD_NUMBER = 2;
    public int condition_;

    public static final int VALUE_FIELD_NUMBER = 3;
    public float value_;

    public static final VignetteParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VignetteParams();
      GeneratedMessageLite.registerDefaultInstance(
        VignetteParams.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VignetteParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "condition_",
            VignetteParamsCondition.internalGetVerifier(),
            "value_"
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0002\u0003\u0002\u0000\u0000\u0000"
              + "\u0002\f\u0000\u0003\u0001\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<VignetteParams> parser = PARSER;
          if (parser == null) {
            synchronized (VignetteParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<VignetteParams>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static volatile com.google.protobuf.Parser<VignetteParams> PARSER;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          VignetteParams, Builder>
        implements
        VignetteParamsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
  }

  public interface ScreenAlignmentMarkerOrBuilder
      extends MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code ScreenAlignmentMarker}
   */
  public static final class ScreenAlignmentMarker extends
      GeneratedMessageLite<
          ScreenAlignmentMarker, ScreenAlignmentMarker.Builder> implements
      ScreenAlignmentMarkerOrBuilder {
    private ScreenAlignmentMarker() {
    }
    public int bitField0_;

    public static final int HORIZONTAL_FIELD_NUMBER = 1;
    public float horizontal_;
    /**
     * <code>optional float horizontal = 1;</code>
     */
    public final float getHorizontal() {
      return horizontal_;
    }

    public static final int VERTICAL_FIELD_NUMBER = 2;
    public float vertical_;
    /**
     * <code>optional float vertical = 2;</code>
     */
    public final float getVertical() {
      return vertical_;
    }

    public static final ScreenAlignmentMarker DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ScreenAlignmentMarker();
      GeneratedMessageLite.registerDefaultInstance(
        ScreenAlignmentMarker.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ScreenAlignmentMarker();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "horizontal_",
            "vertical_"
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000"
              + "\u0001\u0001\u0000\u0002\u0001\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ScreenAlignmentMarker> parser = PARSER;
          if (parser == null) {
            synchronized (ScreenAlignmentMarker.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ScreenAlignmentMarker>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static volatile com.google.protobuf.Parser<ScreenAlignmentMarker> PARSER;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ScreenAlignmentMarker, Builder>
        implements
        ScreenAlignmentMarkerOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
  }

  public interface FreeformDistortionOrBuilder
      extends MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code FreeformDistortion}
   */
  public static final class FreeformDistortion extends
      GeneratedMessageLite<
          FreeformDistortion, FreeformDistortion.Builder> implements
      FreeformDistortionOrBuilder {
    private FreeformDistortion() {
      virtualEyeTanAngle_ = emptyFloatList();
      greenVirtualEyeTanAngle_ = emptyFloatList();
      blueVirtualEyeTanAngle_ = emptyFloatList();
    }
    public int bitField0_;

    public static final int RESOLUTION_X_FIELD_NUMBER = 1;
    public int resolutionX_;

    public static final int RESOLUTION_Y_FIELD_NUMBER = 2;
    public int resolutionY_;

    public static final int EYE_TAN_ANGLE_MIN_X_FIELD_NUMBER = 3;
    public float eyeTanAngleMinX_;

    public static final int EYE_TAN_ANGLE_MAX_X_FIELD_NUMBER = 4;
    public float eyeTanAngleMaxX_;

    public static final int EYE_TAN_ANGLE_MIN_Y_FIELD_NUMBER = 5;
    public float eyeTanAngleMinY_;

    public static final int EYE_TAN_ANGLE_MAX_Y_FIELD_NUMBER = 6;
    public float eyeTanAngleMaxY_;

    public static final int VIRTUAL_EYE_TAN_ANGLE_FIELD_NUMBER = 7;
    public Internal.FloatList virtualEyeTanAngle_;

    public static final int GREEN_VIRTUAL_EYE_TAN_ANGLE_FIELD_NUMBER = 8;
    public Internal.FloatList greenVirtualEyeTanAngle_;

    public static final int BLUE_VIRTUAL_EYE_TAN_ANGLE_FIELD_NUMBER = 9;
    public Internal.FloatList blueVirtualEyeTanAngle_;

    public static final FreeformDistortion DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FreeformDistortion();
      GeneratedMessageLite.registerDefaultInstance(
        FreeformDistortion.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FreeformDistortion();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "resolutionX_",
            "resolutionY_",
            "eyeTanAngleMinX_",
            "eyeTanAngleMaxX_",
            "eyeTanAngleMinY_",
            "eyeTanAngleMaxY_",
            "virtualEyeTanAngle_",
            "greenVirtualEyeTanAngle_",
            "blueVirtualEyeTanAngle_"
          };
          String info =
              "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0003\u0000"
              + "\u0001\u0004\u0000\u0002\u0004\u0001\u0003\u0001\u0002\u0004"
              + "\u0001\u0003\u0005\u0001\u0004\u0006\u0001\u0005\u0007\u0013"
              + "\b\u0013\t\u0013";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<FreeformDistortion> parser = PARSER;
          if (parser == null) {
            synchronized (FreeformDistortion.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<FreeformDistortion>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static volatile com.google.protobuf.Parser<FreeformDistortion> PARSER;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FreeformDistortion, Builder>
        implements
        FreeformDistortionOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
  }

  public interface DeviceParamsOrBuilder
      extends MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code DeviceParams}
   */
  public static final class DeviceParams extends
      GeneratedMessageLite<
          DeviceParams, DeviceParams.Builder> implements
      DeviceParamsOrBuilder {
    private DeviceParams() {
      leftEyeFieldOfViewAnglesMemoizedSerializedSize = -1;
      distortionCoefficientsMemoizedSerializedSize = -1;
      greenDistortionCoefficientsMemoizedSerializedSize = -1;
      blueDistortionCoefficientsMemoizedSerializedSize = -1;
      vendor_ = "";
      model_ = "";
      leftEyeFieldOfViewAngles_ = emptyFloatList();
      distortionCoefficients_ = emptyFloatList();
      greenDistortionCoefficients_ = emptyFloatList();
      blueDistortionCoefficients_ = emptyFloatList();
      primaryButton_ = 1;
    }

    /**
     * Protobuf enum {@code DeviceParams.VerticalAlignmentType}
     */
    public enum VerticalAlignmentType
        implements Internal.EnumLite {
      /**
       * <code>BOTTOM = 0;</code>
       */
      BOTTOM(0),
      /**
       * <code>CENTER = 1;</code>
       */
      CENTER(1),
      /**
       * <code>TOP = 2;</code>
       */
      TOP(2),
      ;

      /**
       * <code>BOTTOM = 0;</code>
       */
      public static final int BOTTOM_VALUE = 0;
      /**
       * <code>CENTER = 1;</code>
       */
      public static final int CENTER_VALUE = 1;
      /**
       * <code>TOP = 2;</code>
       */
      public static final int TOP_VALUE = 2;


      @Override
      public final int getNumber() {
        return value;
      }

      public static VerticalAlignmentType forNumber(int value) {
        switch (value) {
          case 0: return BOTTOM;
          case 1: return CENTER;
          case 2: return TOP;
          default: return null;
        }
      }

      public static final Internal.EnumLiteMap<
          VerticalAlignmentType> internalValueMap =
            new Internal.EnumLiteMap<VerticalAlignmentType>() {
              @Override
              public VerticalAlignmentType findValueByNumber(int number) {
                return VerticalAlignmentType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return VerticalAlignmentTypeVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + getNumber() + " name=" + name() + ">";
      }

      static final class VerticalAlignmentTypeVerifier implements 
           Internal.EnumVerifier { 
              public static final Internal.EnumVerifier INSTANCE = new VerticalAlignmentTypeVerifier();

              private VerticalAlignmentTypeVerifier() {}

              @Override
              public final boolean isInRange(int number) {
                return VerticalAlignmentType.forNumber(number) != null;
              }
            }

      public final int value;

      private VerticalAlignmentType(int value) {
          this.value = value;
      }
    }

    /**
     * Protobuf enum {@code DeviceParams.ButtonType}
     */
    public enum ButtonType
        implements Internal.EnumLite {
      /**
       * <code>NONE = 0;</code>
       */
      NONE(0),
      /**
       * <code>MAGNET = 1;</code>
       */
      MAGNET(1),
      /**
       * <code>TOUCH = 2;</code>
       */
      TOUCH(2),
      /**
       * <code>INDIRECT_TOUCH = 3;</code>
       */
      INDIRECT_TOUCH(3),
      ;

      /**
       * <code>NONE = 0;</code>
       */
      public static final int NONE_VALUE = 0;
      /**
       * <code>MAGNET = 1;</code>
       */
      public static final int MAGNET_VALUE = 1;
      /**
       * <code>TOUCH = 2;</code>
       */
      public static final int TOUCH_VALUE = 2;
      /**
       * <code>INDIRECT_TOUCH = 3;</code>
       */
      public static final int INDIRECT_TOUCH_VALUE = 3;


      @Override
      public final int getNumber() {
        return value;
      }

      public static ButtonType forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return MAGNET;
          case 2: return TOUCH;
          case 3: return INDIRECT_TOUCH;
          default: return null;
        }
      }

      public static final Internal.EnumLiteMap<
          ButtonType> internalValueMap =
            new Internal.EnumLiteMap<ButtonType>() {
              @Override
              public ButtonType findValueByNumber(int number) {
                return ButtonType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return ButtonTypeVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + getNumber() + " name=" + name() + ">";
      }

      static final class ButtonTypeVerifier implements 
           Internal.EnumVerifier { 
              public static final Internal.EnumVerifier INSTANCE = new ButtonTypeVerifier();

              private ButtonTypeVerifier() {}

              @Override
              public final boolean isInRange(int number) {
                return ButtonType.forNumber(number) != null;
              }
            }

      public final int value;

      private ButtonType(int value) {
          this.value = value;
      }
    }

    public int bitField0_;
    public int leftEyeFieldOfViewAnglesMemoizedSerializedSize;
    public int distortionCoefficientsMemoizedSerializedSize;
    public int greenDistortionCoefficientsMemoizedSerializedSize;
    public int blueDistortionCoefficientsMemoizedSerializedSize;

    public static final int VENDOR_FIELD_NUMBER = 1;
    public String vendor_;

    public final String getVendor() {
      return vendor_;
    }

    public static final int MODEL_FIELD_NUMBER = 2;
    public String model_;

    public final String getModel() {
      return model_;
    }

    public static final int SCREEN_TO_LENS_DISTANCE_FIELD_NUMBER = 3;
    public float screenToLensDistance_;

    public final float getScreenToLensDistance() {
      return screenToLensDistance_;
    }

    public static final int INTER_LENS_DISTANCE_FIELD_NUMBER = 4;
    public float interLensDistance_;

    public final float getInterLensDistance() {
      return interLensDistance_;
    }

    public static final int LEFT_EYE_FIELD_OF_VIEW_ANGLES_FIELD_NUMBER = 5;
    public Internal.FloatList leftEyeFieldOfViewAngles_;

    public final List<Float> getLeftEyeFieldOfViewAnglesList() {
      return leftEyeFieldOfViewAngles_;
    }

    public static final int TRAY_TO_LENS_DISTANCE_FIELD_NUMBER = 6;
    public float trayToLensDistance_;

    public final float getTrayToLensDistance() {
      return trayToLensDistance_;
    }

    public static final int DISTORTION_COEFFICIENTS_FIELD_NUMBER = 7;
    public Internal.FloatList distortionCoefficients_;

    public final List<Float> getDistortionCoefficientsList() {
      return distortionCoefficients_;
    }

    public static final int GREEN_DISTORTION_COEFFICIENTS_FIELD_NUMBER = 8;
    public Internal.FloatList greenDistortionCoefficients_;

    public static final int BLUE_DISTORTION_COEFFICIENTS_FIELD_NUMBER = 9;
    public Internal.FloatList blueDistortionCoefficients_;

    public static final int HAS_MAGNET_FIELD_NUMBER = 10;
    public boolean hasMagnet_;

    public final boolean getHasMagnet() {
      return hasMagnet_;
    }

    public static final int VERTICAL_ALIGNMENT_FIELD_NUMBER = 11;
    public int verticalAlignment_;

    /**
     * Unknown stored values are reported as {@link VerticalAlignmentType#BOTTOM}.
     */
    public final VerticalAlignmentType getVerticalAlignment() {
      VerticalAlignmentType result = VerticalAlignmentType.forNumber(verticalAlignment_);
      return result == null ? VerticalAlignmentType.BOTTOM : result;
    }

    public static final int PRIMARY_BUTTON_FIELD_NUMBER = 12;
    public int primaryButton_;

    public static final int FREEFORM_DISTORTION_FIELD_NUMBER = 13;
    public FreeformDistortion freeformDistortion_;

    public static final int INTERNAL_FIELD_NUMBER = 1729;
    public CardboardInternalParams internal_;

    public static final int DAYDREAM_INTERNAL_FIELD_NUMBER = 196883;
    public DaydreamInternalParams daydreamInternal_;

    public final DaydreamInternalParams getDaydreamInternal() {
      DaydreamInternalParams daydreamInternal = this.daydreamInternal_;
      return daydreamInternal == null ? DaydreamInternalParams.getDefaultInstance() : daydreamInternal;
    }

    public static final DeviceParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeviceParams();
      GeneratedMessageLite.registerDefaultInstance(
        DeviceParams.class, DEFAULT_INSTANCE);
    }

    public static DeviceParams parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DeviceParams.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "vendor_",
            "model_",
            "screenToLensDistance_",
            "interLensDistance_",
            "leftEyeFieldOfViewAngles_",
            "trayToLensDistance_",
            "distortionCoefficients_",
            "greenDistortionCoefficients_",
            "blueDistortionCoefficients_",
            "hasMagnet_",
            "verticalAlignment_",
            VerticalAlignmentType.internalGetVerifier(),
            "primaryButton_",
            ButtonType.internalGetVerifier(),
            "freeformDistortion_",
            "internal_",
            "daydreamInternal_"
          };
          String info =
              "\u0001\u000f\u0000\u0001\u0001\ue113\u0018\u000f\u0000\u0004"
              + "\u0000\u0001\b\u0000\u0002\b\u0001\u0003\u0001\u0002\u0004\u0001"
              + "\u0003\u0005$\u0006\u0001\u0005\u0007$\b$\t$\n\u0007\u0006\u000b"
              + "\f\u0004\f\f\u0007\r\t\b\u06c1\t\t\ue113\u0018\t"
              + "\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DeviceParams> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceParams.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeviceParams>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static volatile com.google.protobuf.Parser<DeviceParams> PARSER;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DeviceParams, Builder>
        implements
        DeviceParamsOrBuilder {
      // Construct using CardboardDevice.DeviceParams.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
  }
}
