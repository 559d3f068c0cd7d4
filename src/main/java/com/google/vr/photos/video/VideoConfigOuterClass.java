package com.google.vr.photos.video;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public class VideoConfigOuterClass {

  public VideoConfigOuterClass(float top, float bottom, float left, float right) {
    this.top = top;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
  }

  public static final class VideoConfig extends GeneratedMessageLite<VideoConfig, VideoConfig.Builder> implements MessageLiteOrBuilder {
    public static final VideoConfig DEFAULT_INSTANCE = new VideoConfig();
    public final MeshProjection getMeshProjection() {
      return this.projectionCase_ == 2 ? (MeshProjection) this.projection_ : MeshProjection.DEFAULT_INSTANCE;
    }
    public final StereoMode getStereoMode() {
      StereoMode result = StereoMode.forNumber(this.stereoMode_);
      return result == null ? StereoMode.MONO : result;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VideoConfig prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static enum StereoMode implements Internal.EnumLite {
      MONO(1),
      TOP_BOTTOM(2),
      LEFT_RIGHT(3),
      STEREO_CUSTOM(4);

      @Override
      public final int getNumber() {
        return this.value;
      }

      public static StereoMode forNumber(int value) {
        switch (value) {
          case 1: return MONO;
          case 2: return TOP_BOTTOM;
          case 3: return LEFT_RIGHT;
          case 4: return STEREO_CUSTOM;
          default: return null;
        }
      }

      public static Internal.EnumVerifier internalGetVerifier() {
        return VideoConfigOuterClass$VideoConfig$StereoMode$StereoModeVerifier.INSTANCE;
      }

      private final int value;

      private StereoMode(int value) {
        this.value = value;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
      }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VideoConfig, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(VideoConfig.DEFAULT_INSTANCE);
      }

      public final Builder setFlatProjection(FlatProjection value) {
        copyOnWrite();
        VideoConfig instance = this.instance;
        value.getClass();
        instance.projection_ = value;
        instance.projectionCase_ = 1;
        return this;
      }
      public final Builder setMeshProjection(MeshProjection value) {
        copyOnWrite();
        VideoConfig instance = this.instance;
        value.getClass();
        instance.projection_ = value;
        instance.projectionCase_ = 2;
        return this;
      }
      public final Builder setEquirectProjection(EquirectCrop value) {
        copyOnWrite();
        VideoConfig instance = this.instance;
        value.getClass();
        instance.projection_ = value;
        instance.projectionCase_ = 3;
        return this;
      }
      public final Builder setExternalSampling(Matrix4x4 value) {
        copyOnWrite();
        VideoConfig instance = this.instance;
        value.getClass();
        instance.sampling_ = value;
        instance.samplingCase_ = 4;
        return this;
      }
      public final Builder setStereoMode(StereoMode value) {
        copyOnWrite();
        VideoConfig instance = this.instance;
        instance.stereoMode_ = value.getNumber();
        instance.bitField0_ |= 256;
        return this;
      }
      public final Builder setRollDegrees(float value) {
        copyOnWrite();
        VideoConfig instance = this.instance;
        instance.bitField0_ |= 32;
        instance.rollDegrees_ = value;
        return this;
      }
    }

    private VideoConfig() {
      this.stereoMode_ = 1;
    }

    public int bitField0_ = 0;
    public int projectionCase_ = 0;
    public Object projection_ = null;
    public int samplingCase_ = 0;
    public Object sampling_ = null;
    public int stereoMode_;
    public float rollDegrees_;
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: return (byte) 1;
        case 1: return null;
        case 2:
          // Schema info for the lite runtime: encoded field layout plus the referenced field names and types.
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0002\u0001\u0001\t\u0006\0\0\0\u0001<\0\u0002<\0\u0003<\0\u0004<\u0001\u0006\f\b\t\u0001\u0005", new Object[]{"projection_", "projectionCase_", "sampling_", "samplingCase_", "bitField0_", FlatProjection.class, MeshProjection.class, EquirectCrop.class, Matrix4x4.class, "stereoMode_", StereoMode.internalGetVerifier(), "rollDegrees_"});
        case 3:
          return new VideoConfig();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<VideoConfig> parser = PARSER;
          if (parser == null) {
            synchronized (VideoConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<VideoConfig>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<VideoConfig> PARSER;
    public static VideoConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    static {
      GeneratedMessageLite.registerDefaultInstance(VideoConfig.class, DEFAULT_INSTANCE);
    }
  }

  public final float top;
  public final float bottom;
  public final float left;
  public final float right;

  public static final class FlatProjection extends GeneratedMessageLite<FlatProjection, FlatProjection.Builder> implements MessageLiteOrBuilder {
    public static final FlatProjection DEFAULT_INSTANCE = new FlatProjection();

    public static final class Builder extends GeneratedMessageLite.Builder<FlatProjection, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(FlatProjection.DEFAULT_INSTANCE);
      }

      public final Builder setAspectRatio(float value) {
        copyOnWrite();
        FlatProjection instance = this.instance;
        instance.bitField0_ |= 1;
        instance.aspectRatio_ = value;
        return this;
      }
    }

    private FlatProjection() {
    }

    public int bitField0_;
    public float aspectRatio_ = 1.0f;

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: return (byte) 1;
        case 1: return null;
        case 2:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u0001\0", new Object[]{"bitField0_", "aspectRatio_"});
        case 3:
          return new FlatProjection();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<FlatProjection> parser = PARSER;
          if (parser == null) {
            synchronized (FlatProjection.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<FlatProjection>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<FlatProjection> PARSER;

    public static FlatProjection getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(FlatProjection.class, DEFAULT_INSTANCE);
    }
  }

  public static final class MeshProjection extends GeneratedMessageLite<MeshProjection, MeshProjection.Builder> implements MessageLiteOrBuilder {
    public static final MeshProjection DEFAULT_INSTANCE = new MeshProjection();

    public static final class Builder extends GeneratedMessageLite.Builder<MeshProjection, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(MeshProjection.DEFAULT_INSTANCE);
      }

      public final Builder addMeshes(MeshOuterClass.Mesh value) {
        copyOnWrite();
        MeshProjection instance = this.instance;
        value.getClass();
        if (!instance.meshes_.isModifiable()) {
          instance.meshes_ = GeneratedMessageLite.mutableCopy(instance.meshes_);
        }
        instance.meshes_.add(value);
        return this;
      }
    }

    private MeshProjection() {
    }

    public Internal.ProtobufList<MeshOuterClass.Mesh> meshes_ = emptyProtobufList();

    public final int getMeshesCount() {
      return meshes_.size();
    }

    public final MeshOuterClass.Mesh getMeshes(int index) {
      return meshes_.get(index);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: return (byte) 1;
        case 1: return null;
        case 2:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"meshes_", MeshOuterClass.Mesh.class});
        case 3:
          return new MeshProjection();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<MeshProjection> parser = PARSER;
          if (parser == null) {
            synchronized (MeshProjection.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<MeshProjection>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<MeshProjection> PARSER;

    static {
      GeneratedMessageLite.registerDefaultInstance(MeshProjection.class, DEFAULT_INSTANCE);
    }
  }

  public static final class EquirectCrop extends GeneratedMessageLite<EquirectCrop, EquirectCrop.Builder> implements MessageLiteOrBuilder {
    public static final EquirectCrop DEFAULT_INSTANCE = new EquirectCrop();

    public static final class Builder extends GeneratedMessageLite.Builder<EquirectCrop, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(EquirectCrop.DEFAULT_INSTANCE);
      }

      public final Builder setBoundsBottom(float value) {
        copyOnWrite();
        EquirectCrop instance = this.instance;
        instance.bitField0_ |= 2;
        instance.boundsBottom_ = value;
        return this;
      }
      public final Builder setBoundsLeft(float value) {
        copyOnWrite();
        EquirectCrop instance = this.instance;
        instance.bitField0_ |= 4;
        instance.boundsLeft_ = value;
        return this;
      }
      public final Builder setBoundsRight(float value) {
        copyOnWrite();
        EquirectCrop instance = this.instance;
        instance.bitField0_ |= 8;
        instance.boundsRight_ = value;
        return this;
      }
      public final Builder setBoundsTop(float value) {
        copyOnWrite();
        EquirectCrop instance = this.instance;
        instance.bitField0_ |= 1;
        instance.boundsTop_ = value;
        return this;
      }
    }

    private EquirectCrop() {
    }

    public int bitField0_;
    public float boundsTop_;
    public float boundsBottom_;
    public float boundsLeft_;
    public float boundsRight_;

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: return (byte) 1;
        case 1: return null;
        case 2:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u0001\0\u0002\u0001\u0001\u0003\u0001\u0002\u0004\u0001\u0003", new Object[]{"bitField0_", "boundsTop_", "boundsBottom_", "boundsLeft_", "boundsRight_"});
        case 3:
          return new EquirectCrop();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<EquirectCrop> parser = PARSER;
          if (parser == null) {
            synchronized (EquirectCrop.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<EquirectCrop>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<EquirectCrop> PARSER;

    static {
      GeneratedMessageLite.registerDefaultInstance(EquirectCrop.class, DEFAULT_INSTANCE);
    }
  }

  public static final class Matrix4x4 extends GeneratedMessageLite<Matrix4x4, Matrix4x4.Builder> implements MessageLiteOrBuilder {
    public static final Matrix4x4 DEFAULT_INSTANCE = new Matrix4x4();

    public static final class Builder extends GeneratedMessageLite.Builder<Matrix4x4, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(Matrix4x4.DEFAULT_INSTANCE);
      }

      public final Builder setM00(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 1;
        instance.m00_ = value;
        return this;
      }
      public final Builder setM01(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 2;
        instance.m01_ = value;
        return this;
      }
      public final Builder setM02(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 4;
        instance.m02_ = value;
        return this;
      }
      public final Builder setM03(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 8;
        instance.m03_ = value;
        return this;
      }
      public final Builder setM10(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 16;
        instance.m10_ = value;
        return this;
      }
      public final Builder setM11(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 32;
        instance.m11_ = value;
        return this;
      }
      public final Builder setM12(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 64;
        instance.m12_ = value;
        return this;
      }
      public final Builder setM13(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 128;
        instance.m13_ = value;
        return this;
      }
      public final Builder setM20(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 256;
        instance.m20_ = value;
        return this;
      }
      public final Builder setM21(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 512;
        instance.m21_ = value;
        return this;
      }
      public final Builder setM22(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 1024;
        instance.m22_ = value;
        return this;
      }
      public final Builder setM23(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 2048;
        instance.m23_ = value;
        return this;
      }
      public final Builder setM30(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 4096;
        instance.m30_ = value;
        return this;
      }
      public final Builder setM31(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 8192;
        instance.m31_ = value;
        return this;
      }
      public final Builder setM32(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 16384;
        instance.m32_ = value;
        return this;
      }
      public final Builder setM33(float value) {
        copyOnWrite();
        Matrix4x4 instance = this.instance;
        instance.bitField0_ |= 32768;
        instance.m33_ = value;
        return this;
      }
    }

    private Matrix4x4() {
    }

    public int bitField0_;
    public float m00_;
    public float m01_;
    public float m02_;
    public float m03_;
    public float m10_;
    public float m11_;
    public float m12_;
    public float m13_;
    public float m20_;
    public float m21_;
    public float m22_;
    public float m23_;
    public float m30_;
    public float m31_;
    public float m32_;
    public float m33_;
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: return (byte) 1;
        case 1: return null;
        case 2:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0010\0\u0001\u0001\u0010\u0010\0\0\0\u0001\u0001\0\u0002\u0001\u0001\u0003\u0001\u0002\u0004\u0001\u0003\u0005\u0001\u0004\u0006\u0001\u0005\u0007\u0001\u0006\b\u0001\u0007\t\u0001\b\n\u0001\t\u000b\u0001\n\f\u0001\u000b\r\u0001\f\u000e\u0001\r\u000f\u0001\u000e\u0010\u0001\u000f", new Object[]{"bitField0_", "m00_", "m01_", "m02_", "m03_", "m10_", "m11_", "m12_", "m13_", "m20_", "m21_", "m22_", "m23_", "m30_", "m31_", "m32_", "m33_"});
        case 3:
          return new Matrix4x4();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<Matrix4x4> parser = PARSER;
          if (parser == null) {
            synchronized (Matrix4x4.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<Matrix4x4>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
    private static volatile Parser<Matrix4x4> PARSER;

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(Matrix4x4.class, DEFAULT_INSTANCE);
    }
  }
}
