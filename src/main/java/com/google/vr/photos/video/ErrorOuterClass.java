package com.google.vr.photos.video;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protos to display an error while loading or playing a video.
 */
public class ErrorOuterClass {
  public final VideoStateOuterClass scene;
  public final VideoConfigOuterClass equirect;

  // Only one projection is kept at a time.
  public ErrorOuterClass(VideoStateOuterClass meshProjection) {
    this.scene = meshProjection;
    this.equirect = null;
  }

  public ErrorOuterClass(VideoConfigOuterClass equirectProjection) {
    this.scene = null;
    this.equirect = equirectProjection;
  }

  // The cubemap projection is not kept.
  public ErrorOuterClass(MeshOuterClass cubemapProjection) {
    this.scene = null;
    this.equirect = null;
  }

  public VideoStateOuterClass getMeshProjection() {
    return scene;
  }

  public VideoConfigOuterClass getEquirectProjection() {
    return equirect;
  }

  /**
   * An optional error message and the part of the code it is associated with (loading or
   * playback).
   */
  public static final class Error extends
      GeneratedMessageLite<Error, Error.Builder> implements
      MessageLiteOrBuilder {

    /**
     * Which component failed while trying to process or play the video.
     */
    public enum Category implements Internal.EnumLite {
      LOADING(1),
      PLAYBACK(2);

      private final int value;

      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       */
      public static Category forNumber(int value) {
        switch (value) {
          case 1: return LOADING;
          case 2: return PLAYBACK;
          default: return null;
        }
      }

      /**
       * @return The verifier for the enum.
       */
      public static Internal.EnumVerifier internalGetVerifier() {
        return ErrorCategoryVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName()
            + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + getNumber()
            + " name=" + name()
            + ">";
      }

      private Category(int value) {
        this.value = value;
      }
    }

    private Error() {
      debugMessage_ = "";
      category_ = 1;
    }
    public int bitField0_;
    public int category_;
    public String debugMessage_;

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Error, Builder> implements
        MessageLiteOrBuilder {
      // Construct using com.google.vr.photos.video.ErrorOuterClass.Error.newBuilder()
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * @param value The category to set.
       * @return This builder, for chaining.
       */
      public Builder setCategory(Category value) {
        copyOnWrite();
        Error message = this.instance;
        message.category_ = value.getNumber();
        message.bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * @param value The debugMessage to set.
       * @return This builder, for chaining.
       */
      public Builder setDebugMessage(
          String value) {
        copyOnWrite();
        Error message = this.instance;
        value.getClass();
        message.bitField0_ |= 0x00000002;
        message.debugMessage_ = value;
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Error();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "category_",
              Category.internalGetVerifier(),
              "debugMessage_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0000\u0002\b" +
                "\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Error> parser = PARSER;
          if (parser == null) {
            synchronized (Error.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Error>(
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


    public static final Error DEFAULT_INSTANCE;
    static {
      Error defaultInstance = new Error();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          Error.class, defaultInstance);
    }

    private static volatile Parser<Error> PARSER;

  }

}
