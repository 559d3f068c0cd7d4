package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Field of view of a video mode, in degrees. */
public final class CameraApi$FieldOfView extends GeneratedMessageLite<CameraApi$FieldOfView, CameraApi$FieldOfView.Builder>
    implements MessageLiteOrBuilder {
  private CameraApi$FieldOfView() {
  }

  public int bitField0_;
  public float horizontalFov_;

  public final float getHorizontalFov() {
    return horizontalFov_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$FieldOfView();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // The runtime stand-in reads the field names only; there is no encoded layout string.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "horizontalFov_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CameraApi$FieldOfView> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$FieldOfView.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<CameraApi$FieldOfView>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static final CameraApi$FieldOfView DEFAULT_INSTANCE;
  private static volatile Parser<CameraApi$FieldOfView> PARSER;

  static {
    DEFAULT_INSTANCE = new CameraApi$FieldOfView();
    GeneratedMessageLite.registerDefaultInstance(CameraApi$FieldOfView.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$FieldOfView}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$FieldOfView, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setHorizontalFov(float value) {
      copyOnWrite();
      instance.horizontalFov_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }
  }
}
