package com.google.vr180;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public  final class CameraApi$Media extends
    com.google.protobuf.GeneratedMessageLite.ExtendableMessage<
      CameraApi$Media, CameraApi$Media.Builder> implements
    MessageLiteOrBuilder  {
  private CameraApi$Media() {
    memoizedIsInitialized = (byte) 2;
    filename_ = "";
    checksum_ = emptyProtobufList();
  }
  public int bitField0_;
  private byte memoizedIsInitialized;
  public String filename_;
  public final String getFilename() {
    return filename_;
  }

  public long size_;
  public final long getSize() {
    return size_;
  }

  public long timestamp_;
  public final long getTimestamp() {
    return timestamp_;
  }

  public long duration_;
  public final boolean hasDuration() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  public final long getDuration() {
    return duration_;
  }

  public Internal.ProtobufList<CameraApi$FileChecksum> checksum_;
  public final int getChecksumCount() {
    return checksum_.size();
  }
  // Returns the checksum at the given index.
  public final CameraApi$FileChecksum getChecksum(int index) {
    return checksum_.get(index);
  }

  public long width_;
  public final long getWidth() {
    return width_;
  }

  public long height_;
  public final long getHeight() {
    return height_;
  }

  public static com.google.vr180.CameraApi$Media parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static CameraApi$Media.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CameraApi$Media();
      }
      case NEW_BUILDER: {
        return new CameraApi$Media.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "filename_",
            "size_",
            "timestamp_",
            "duration_",
            "checksum_",
            com.google.vr180.CameraApi$FileChecksum.class,
            "width_",
            "height_",
          };
          // Encoded field layout read by the protobuf runtime.
          String info =
              "\u0001\u0007\u0000\u0001\u0001\b\u0007\u0000\u0001\u0000\u0001\b\u0000\u0002\u0002" +
              "\u0001\u0003\u0002\u0002\u0004\u0002\u0003\u0005\u001b\u0007\u0002\u0004\b\u0002" +
              "\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CameraApi$Media> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$Media.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CameraApi$Media>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return memoizedIsInitialized;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final CameraApi$Media DEFAULT_INSTANCE;
  static {
    CameraApi$Media defaultInstance = new CameraApi$Media();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CameraApi$Media.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<CameraApi$Media> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.ExtendableBuilder<
        CameraApi$Media, CameraApi$Media.Builder> implements
      MessageLiteOrBuilder {
    // Construct using CameraApi$Media.newBuilder()
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setFilename(
        String value) {
      copyOnWrite();
      value.getClass();
      instance.bitField0_ |= 0x00000001;
      instance.filename_ = value;
      return this;
    }
    public final Builder setSize(long value) {
      copyOnWrite();
      instance.bitField0_ |= 0x00000002;
      instance.size_ = value;
      return this;
    }
    public final Builder setTimestamp(long value) {
      copyOnWrite();
      instance.bitField0_ |= 0x00000004;
      instance.timestamp_ = value;
      return this;
    }
    public final Builder setDuration(long value) {
      copyOnWrite();
      instance.bitField0_ |= 0x00000008;
      instance.duration_ = value;
      return this;
    }
    public final Builder setWidth(long value) {
      copyOnWrite();
      instance.bitField0_ |= 0x00000010;
      instance.width_ = value;
      return this;
    }
    public final Builder setHeight(long value) {
      copyOnWrite();
      instance.bitField0_ |= 0x00000020;
      instance.height_ = value;
      return this;
    }
  }


}
