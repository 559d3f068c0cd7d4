package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CameraApi$VideoMode
    extends GeneratedMessageLite<CameraApi$VideoMode, CameraApi$VideoMode.Builder>
    implements MessageLiteOrBuilder {
  private CameraApi$VideoMode() {
    encodingFormat_ = 3;
  }
  public int bitField0_;
  public CameraApi$FrameSize frameSize_;
  public final CameraApi$FrameSize getFrameSize() {
    return frameSize_ == null ? CameraApi$FrameSize.DEFAULT_INSTANCE : frameSize_;
  }

  public CameraApi$FieldOfView fieldOfView_;
  public final boolean hasFieldOfView() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  public final CameraApi$FieldOfView getFieldOfView() {
    return fieldOfView_ == null ? CameraApi$FieldOfView.DEFAULT_INSTANCE : fieldOfView_;
  }

  public float framesPerSecond_;
  public final float getFramesPerSecond() {
    return framesPerSecond_;
  }

  public long bitsPerSecond_;
  public final long getBitsPerSecond() {
    return bitsPerSecond_;
  }

  public int encodingFormat_;
  public final CameraApi$EncodingFormat getEncodingFormat() {
    CameraApi$EncodingFormat result = CameraApi$EncodingFormat.forNumber(encodingFormat_);
    return result == null ? CameraApi$EncodingFormat.UNKNOWN_ENCODING_FORMAT : result;
  }

  public int projectionType_;
  public final boolean hasProjectionType() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  public final CameraApi$ProjectionType getProjectionType() {
    CameraApi$ProjectionType result = CameraApi$ProjectionType.forNumber(projectionType_);
    return result == null ? CameraApi$ProjectionType.DEFAULT_FISHEYE : result;
  }

  public static CameraApi$VideoMode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CameraApi$VideoMode();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "frameSize_",
            "framesPerSecond_",
            "bitsPerSecond_",
            "encodingFormat_",
            CameraApi$EncodingFormat.internalGetVerifier(),
            "fieldOfView_",
            "projectionType_",
            CameraApi$ProjectionType.internalGetVerifier(),
          };
          // Encoded field layout read by the protobuf runtime.
          String info =
              "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0000\u0002" +
              "\u0001\u0001\u0003\u0002\u0002\u0004\f\u0003\u0005\t\u0004\u0006\f\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CameraApi$VideoMode> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$VideoMode.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CameraApi$VideoMode>(DEFAULT_INSTANCE);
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


  public static final CameraApi$VideoMode DEFAULT_INSTANCE;
  static {
    CameraApi$VideoMode defaultInstance = new CameraApi$VideoMode();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CameraApi$VideoMode.class, defaultInstance);
  }


  private static volatile com.google.protobuf.Parser<CameraApi$VideoMode> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CameraApi$VideoMode, Builder> implements
      MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
