package com.google.vr.photos.video;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protos for a video rendered on a mesh.
 */
public class MeshOuterClass {
  public MeshOuterClass(int layout, int padding) {
  }

  public static final class Mesh extends
      GeneratedMessageLite<Mesh, Mesh.Builder> implements
      MessageLiteOrBuilder {
    private Mesh() {
      eyeMapping_ = 1;
      geometry_ = 1;
      vertexBuffer_ = emptyProtobufList();
      indexList_ = emptyIntList();
    }
    /**
     * How the mesh is mapped to either the left eye, right eye, or both eyes for a
     * stereoscopic video.
     */
    public enum EyeMapping implements Internal.EnumLite {
      /**
       * Both eyes.
       */
      BOTH(1),
      /**
       * Left eye only.
       */
      LEFT_ONLY(2),
      /**
       * Right eye only.
       */
      RIGHT_ONLY(3),
      ;

      @Override
      public final int getNumber() {
        return value;
      }

      public static EyeMapping forNumber(int value) {
        switch (value) {
          case 1: return BOTH;
          case 2: return LEFT_ONLY;
          case 3: return RIGHT_ONLY;
          default: return null;
        }
      }

      public static Internal.EnumVerifier internalGetVerifier() {
        return MeshEyeMappingVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName()
            + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + getNumber()
            + " name=" + name()
            + ">";
      }

      private final int value;

      private EyeMapping(int value) {
        this.value = value;
      }
    }

    /**
     * How the list of indices forms the triangles of a mesh.
     */
    public enum GeometryType implements Internal.EnumLite {
      TRIANGLES(1),
      TRIANGLE_STRIP(2),
      TRIANGLE_FAN(3),
      ;

      @Override
      public final int getNumber() {
        return value;
      }

      public static GeometryType forNumber(int value) {
        switch (value) {
          case 1: return TRIANGLES;
          case 2: return TRIANGLE_STRIP;
          case 3: return TRIANGLE_FAN;
          default: return null;
        }
      }

      public static Internal.EnumVerifier internalGetVerifier() {
        return MeshGeometryTypeVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName()
            + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + getNumber()
            + " name=" + name()
            + ">";
      }

      private final int value;

      private GeometryType(int value) {
        this.value = value;
      }
    }

    public int bitField0_;
    public int eyeMapping_;
    public int geometry_;
    /**
     * @return The geometry, or TRIANGLES if the stored number is unknown.
     */
    public GeometryType getGeometry() {
      GeometryType result = GeometryType.forNumber(geometry_);
      return result == null ? GeometryType.TRIANGLES : result;
    }

    public static final class Vertex extends
        GeneratedMessageLite<Vertex, Vertex.Builder> implements
        MessageLiteOrBuilder {
      private Vertex() {
      }
      public int bitField0_;
      public float x_;
      /**
       * @return The x.
       */
      public float getX() {
        return x_;
      }

      public float y_;
      /**
       * @return The y.
       */
      public float getY() {
        return y_;
      }

      public float z_;
      /**
       * @return The z.
       */
      public float getZ() {
        return z_;
      }

      public float u_;
      /**
       * @return The u.
       */
      public float getU() {
        return u_;
      }

      public float v_;
      /**
       * @return The v.
       */
      public float getV() {
        return v_;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Vertex, Builder> implements
          MessageLiteOrBuilder {
        // Construct using com.google.vr.photos.video.MeshOuterClass.Mesh.Vertex.newBuilder()
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * @param value The x to set.
         * @return This builder, for chaining.
         */
        public Builder setX(float value) {
          copyOnWrite();
          Vertex message = this.instance;
          message.bitField0_ |= 0x00000001;
          message.x_ = value;
          return this;
        }

        /**
         * @param value The y to set.
         * @return This builder, for chaining.
         */
        public Builder setY(float value) {
          copyOnWrite();
          Vertex message = this.instance;
          message.bitField0_ |= 0x00000002;
          message.y_ = value;
          return this;
        }

        /**
         * @param value The z to set.
         * @return This builder, for chaining.
         */
        public Builder setZ(float value) {
          copyOnWrite();
          Vertex message = this.instance;
          message.bitField0_ |= 0x00000004;
          message.z_ = value;
          return this;
        }

        /**
         * @param value The u to set.
         * @return This builder, for chaining.
         */
        public Builder setU(float value) {
          copyOnWrite();
          Vertex message = this.instance;
          message.bitField0_ |= 0x00000008;
          message.u_ = value;
          return this;
        }

        /**
         * @param value The v to set.
         * @return This builder, for chaining.
         */
        public Builder setV(float value) {
          copyOnWrite();
          Vertex message = this.instance;
          message.bitField0_ |= 0x00000010;
          message.v_ = value;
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
            return new Vertex();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "x_",
                "y_",
                "z_",
                "u_",
                "v_",
              };
              String info =
                  "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0001\u0000" +
                  "\u0002\u0001\u0001\u0003\u0001\u0002\u0004\u0001\u0003\u0005\u0001\u0004";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Vertex> parser = PARSER;
            if (parser == null) {
              synchronized (Vertex.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Vertex>(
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


      public static final Vertex DEFAULT_INSTANCE;
      static {
        Vertex defaultInstance = new Vertex();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Vertex.class, defaultInstance);
      }

      private static volatile Parser<Vertex> PARSER;

    }

    public Internal.ProtobufList<Vertex> vertexBuffer_;
    /**
     * @return The count of vertexBuffer.
     */
    public int getVertexBufferCount() {
      return vertexBuffer_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The vertexBuffer at the given index.
     */
    public Vertex getVertexBuffer(int index) {
      return vertexBuffer_.get(index);
    }

    public Internal.IntList indexList_;
    /**
     * @return The count of indexList.
     */
    public int getIndexListCount() {
      return indexList_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The indexList at the given index.
     */
    public int getIndexList(int index) {
      return indexList_.getInt(index);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Mesh, Builder> implements
        MessageLiteOrBuilder {
      // Construct using com.google.vr.photos.video.MeshOuterClass.Mesh.newBuilder()
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * @param value The eyeMapping to set.
       * @return This builder, for chaining.
       */
      public Builder setEyeMapping(EyeMapping value) {
        copyOnWrite();
        Mesh message = this.instance;
        message.eyeMapping_ = value.getNumber();
        message.bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * @param value The geometry to set.
       * @return This builder, for chaining.
       */
      public Builder setGeometry(GeometryType value) {
        copyOnWrite();
        Mesh message = this.instance;
        message.geometry_ = value.getNumber();
        message.bitField0_ |= 0x00000002;
        return this;
      }

      /**
       * @param value The vertexBuffer to add.
       * @return This builder, for chaining.
       */
      public Builder addVertexBuffer(Vertex value) {
        copyOnWrite();
        Mesh message = this.instance;
        value.getClass();
        if (!message.vertexBuffer_.isModifiable()) {
          message.vertexBuffer_ =
              GeneratedMessageLite.mutableCopy(message.vertexBuffer_);
        }
        message.vertexBuffer_.add(value);
        return this;
      }

      /**
       * @param value The indexList to add.
       * @return This builder, for chaining.
       */
      public Builder addIndexList(int value) {
        copyOnWrite();
        Mesh message = this.instance;
        if (!message.indexList_.isModifiable()) {
          message.indexList_ =
              GeneratedMessageLite.mutableCopy(message.indexList_);
        }
        message.indexList_.addInt(value);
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
          return new Mesh();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "eyeMapping_",
              EyeMapping.internalGetVerifier(),
              "geometry_",
              GeometryType.internalGetVerifier(),
              "vertexBuffer_",
              Vertex.class,
              "indexList_",
            };
            String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0000\u0001\f\u0000\u0002" +
                "\f\u0001\u0003\u001b\u0004\u001d";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Mesh> parser = PARSER;
          if (parser == null) {
            synchronized (Mesh.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Mesh>(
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


    public static final Mesh DEFAULT_INSTANCE;
    static {
      Mesh defaultInstance = new Mesh();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          Mesh.class, defaultInstance);
    }

    private static volatile Parser<Mesh> PARSER;

  }

}
