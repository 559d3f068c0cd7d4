package com.google.vr.photos.viewer;

/**
 * Geometry of a single sub-mesh (vertices, texture coordinates, indices and GL draw mode),
 * together with the protos describing touch positions of fingers on a touchscreen.
 */
public class FlatViewerTouch
{
  public final float[] vertexBuffer;

  // Texture coordinate data.
  public final float[] textureCoordBuffer;

  // Indices.
  public final int[] vertexIndices;

  public final int mode;


  public FlatViewerTouch(float[] vertexBuffer,
    float[] textureCoordBuffer,
    int[] vertexIndices,
    int mode) {
    this.vertexBuffer = vertexBuffer;
    this.textureCoordBuffer = textureCoordBuffer;
    this.vertexIndices = vertexIndices;
    this.mode = mode;
  }


  public int getMode() {
    return mode;
  }

  public float[] getVertexBuffer() {
    return vertexBuffer;
  }

  public float[] getTextureCoordBuffer() {
    return textureCoordBuffer;
  }

  public int[] getVertexIndices() {
    return vertexIndices;
  }


  public static final class TouchPosition extends
      com.google.protobuf.GeneratedMessageLite<
          TouchPosition, TouchPosition.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private TouchPosition() {
    }

    public int bitField0_;
    public int fingerId_;

    private void setFingerId(int value) {
      bitField0_ |= 0x00000001;
      fingerId_ = value;
    }

    public float x_;

    private void setX(float value) {
      bitField0_ |= 0x00000002;
      x_ = value;
    }

    public float y_;

    private void setY(float value) {
      bitField0_ |= 0x00000004;
      y_ = value;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
       switch (method) {
           case NEW_MUTABLE_INSTANCE : {
               return new TouchPosition();
           }
           case NEW_BUILDER: {
               return new Builder();
           }
           case BUILD_MESSAGE_INFO: {
               Object[] objects = new Object[] {
               "bitField0_",
               "fingerId_",
               "x_",
               "y_",
             };
               String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0001\u0001\u0003\u0001\u0002";
               return newMessageInfo(DEFAULT_INSTANCE, info, objects);
           }
           case GET_DEFAULT_INSTANCE : {
               return DEFAULT_INSTANCE;
           }
           case GET_PARSER: {
               com.google.protobuf.Parser<TouchPosition> parser = PARSER;
               if (parser == null) {
                  synchronized (TouchPosition.class) {
                    parser = PARSER;
                    if (parser == null) {
                       parser = 
                           new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<TouchPosition>(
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

    public static final TouchPosition DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<TouchPosition> PARSER;

    static {
      // new instance
      DEFAULT_INSTANCE  = new TouchPosition();
      // register DEFAULT_INSTANCE for reflection
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          TouchPosition.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TouchPosition, Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
      // Construct using com.google.vr.photos.viewer.FlatViewerTouch.TouchPosition.newBuilder()
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      public final Builder setFingerId(int value) {
        copyOnWrite();
        instance.setFingerId(value);
        return this;
      }

      public final Builder setX(float value) {
        copyOnWrite();
        instance.setX(value);
        return this;
      }

      public final Builder setY(float value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
    }
  }

  /**
   * An Event that can contain multiple touch positions of fingers based on their id.
   */
  public static final class TouchState extends
      com.google.protobuf.GeneratedMessageLite<
          TouchState, TouchState.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private TouchState() {
    }

    public com.google.protobuf.Internal.ProtobufList<TouchPosition> fingers_ = emptyProtobufList();

    private void ensureFingersIsMutable() {
      if (!fingers_.isModifiable()) {
        fingers_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(fingers_);
       }
    }

    /**
     * Adds the position of a finger on the touchscreen.
     */
    private void addFingers(TouchPosition value) {
      value.getClass();
  ensureFingersIsMutable();
      fingers_.add(value);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
       switch (method) {
           case NEW_MUTABLE_INSTANCE : {
               return new TouchState();
           }
           case NEW_BUILDER: {
               return new Builder();
           }
           case BUILD_MESSAGE_INFO: {
               Object[] objects = new Object[] {
               "fingers_",
               FlatViewerTouch.TouchPosition.class,
             };
               String info = "\u0001\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
               return newMessageInfo(DEFAULT_INSTANCE, info, objects);
           }
           case GET_DEFAULT_INSTANCE : {
               return DEFAULT_INSTANCE;
           }
           case GET_PARSER: {
               com.google.protobuf.Parser<TouchState> parser = PARSER;
               if (parser == null) {
                  synchronized (TouchState.class) {
                    parser = PARSER;
                    if (parser == null) {
                       parser = 
                           new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<TouchState>(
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

    public static final TouchState DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<TouchState> PARSER;

    static {
      // new instance
      DEFAULT_INSTANCE  = new TouchState();
      // register DEFAULT_INSTANCE for reflection
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          TouchState.class, DEFAULT_INSTANCE);
    }

    public static TouchState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TouchState, Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
      // Construct using com.google.vr.photos.viewer.FlatViewerTouch.TouchState.newBuilder()
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Adds the position of a finger on the touchscreen.
       */
      public final Builder addFingers(
         TouchPosition value) {
        copyOnWrite();
        instance.addFingers(value);
        return this;
      }
    }
  }
}
