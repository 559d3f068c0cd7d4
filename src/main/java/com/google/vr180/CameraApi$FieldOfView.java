/*
 * A protobuf-lite message holding a single float, with presence recorded in bit 0x1 of bitField0_
 * by the Builder's setter. The getter returns the stored value, which is 0.0 when unset, so an
 * explicit 0.0 can only be told apart from an unset field through that bit. dynamicMethod gives
 * the runtime the instances, the builder, the parser and the field names.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Field of view of a video mode, in degrees. */
public final class CameraApi$FieldOfView extends GeneratedMessageLite<CameraApi$FieldOfView, CameraApi$FieldOfView.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Only bit 0x1 is used, and it is set by setHorizontalFov.
   */
  public int bitField0_;
  public float horizontalFov_;

  private CameraApi$FieldOfView() {
  }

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
        // The names must match the declared fields exactly, because the runtime reaches the fields
        // through them.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "horizontalFov_"});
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
   * Must be created before PARSER is built from it and before the static block registers it.
   */
  public static final CameraApi$FieldOfView DEFAULT_INSTANCE = new CameraApi$FieldOfView();
  private static final Parser<CameraApi$FieldOfView> PARSER = new DefaultInstanceBasedParser<CameraApi$FieldOfView>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(CameraApi$FieldOfView.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$FieldOfView}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$FieldOfView, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setHorizontalFov(float value) {
      // Copies first, so a message already built from this builder keeps its old value.
      copyOnWrite();
      instance.horizontalFov_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }
  }
}
