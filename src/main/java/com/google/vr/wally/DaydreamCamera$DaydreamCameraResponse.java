package com.google.vr.wally;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DaydreamCamera$DaydreamCameraResponse extends GeneratedMessageLite<DaydreamCamera$DaydreamCameraResponse, DaydreamCamera$DaydreamCameraResponse.Builder>
  implements MessageLiteOrBuilder {
  public static final class ConnectionTestResponse extends GeneratedMessageLite<ConnectionTestResponse, ConnectionTestResponse.Builder>
    implements MessageLiteOrBuilder {
    public static final ConnectionTestResponse DEFAULT_INSTANCE;
    private static volatile Parser<ConnectionTestResponse> PARSER;
    public int bitField0_;
    public int httpResponseCode_;

    static {
      ConnectionTestResponse connectionTestResponse = new ConnectionTestResponse();
      DEFAULT_INSTANCE = connectionTestResponse;
      GeneratedMessageLite.registerDefaultInstance(ConnectionTestResponse.class, connectionTestResponse);
    }


    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<ConnectionTestResponse, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(
      MethodToInvoke protoMethodToInvoke, Object arg0, Object arg1
    ) {
      Object object;
      switch (protoMethodToInvoke.ordinal()) {
        case 0:
          object = (byte) 1;
          break;
        case 1:
          object = null;
          break;
        case 2:
          object = newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u0004\0", new Object[]{"bitField0_", "httpResponseCode_"});
          break;
        case 3:
          object = new ConnectionTestResponse();
          break;
        case 4:
          object = new Builder();
          break;
        case 5:
          object = DEFAULT_INSTANCE;
          break;
        case 6:
          object = PARSER;
          if ((object == null)) {
            Object object2;
            synchronized(ConnectionTestResponse.class) {
              Object object3 = PARSER;
              if ((object3 == null)) {
                Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
                object3 = parser;
              }
              object2 = object3;
            }
            object = object2;
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return object;
    }
    private ConnectionTestResponse() {
    }
  }

  public static final class KeyExchangeResponse extends GeneratedMessageLite<KeyExchangeResponse, KeyExchangeResponse.Builder>
    implements MessageLiteOrBuilder {
    public static final KeyExchangeResponse DEFAULT_INSTANCE;
    private static volatile Parser<KeyExchangeResponse> PARSER;
    public int bitField0_;
    public ByteString publicKey_;
    public ByteString salt_;

    static {
      KeyExchangeResponse keyExchangeResponse = new KeyExchangeResponse();
      DEFAULT_INSTANCE = keyExchangeResponse;
      GeneratedMessageLite.registerDefaultInstance(KeyExchangeResponse.class, keyExchangeResponse);
    }


    private KeyExchangeResponse() {
      ByteString byteString;
      byteString = ByteString.EMPTY;
      this.salt_ = byteString;
      this.publicKey_ = byteString;
    }
    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<KeyExchangeResponse, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(
      MethodToInvoke protoMethodToInvoke, Object arg0, Object arg1
    ) {
      Object object;
      switch (protoMethodToInvoke.ordinal()) {
        case 0:
          object = (byte) 1;
          break;
        case 1:
          object = null;
          break;
        case 2:
          object = newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\n\0\u0002\n\u0001", new Object[]{"bitField0_", "publicKey_", "salt_"});
          break;
        case 3:
          object = new KeyExchangeResponse();
          break;
        case 4:
          object = new Builder();
          break;
        case 5:
          object = DEFAULT_INSTANCE;
          break;
        case 6:
          object = PARSER;
          if ((object == null)) {
            Object object2;
            synchronized(KeyExchangeResponse.class) {
              Object object3 = PARSER;
              if ((object3 == null)) {
                Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
                object3 = parser;
              }
              object2 = object3;
            }
            object = object2;
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return object;
    }
  }

  public static final class ListMediaResponse extends GeneratedMessageLite<ListMediaResponse, ListMediaResponse.Builder>
    implements MessageLiteOrBuilder {
    public static final ListMediaResponse DEFAULT_INSTANCE;
    private static volatile Parser<ListMediaResponse> PARSER;
    public int bitField0_;
    public long lastModifiedTime_;
    public Internal.ProtobufList<DaydreamCamera$Media> media_ = emptyProtobufList();
    public long totalCount_;

    static {
      ListMediaResponse listMediaResponse = new ListMediaResponse();
      DEFAULT_INSTANCE = listMediaResponse;
      GeneratedMessageLite.registerDefaultInstance(ListMediaResponse.class, listMediaResponse);
    }


    private ListMediaResponse() {
    }
    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<ListMediaResponse, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(
      MethodToInvoke protoMethodToInvoke, Object arg0, Object arg1
    ) {
      Object object;
      switch (protoMethodToInvoke.ordinal()) {
        case 0:
          object = (byte) 1;
          break;
        case 1:
          object = null;
          break;
        case 2:
          object = newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\u0001\0\u0001\u0002\0\u0002\u0002\u0001\u0003\u001b", new Object[]{"bitField0_", "lastModifiedTime_", "totalCount_", "media_", DaydreamCamera$Media.class});
          break;
        case 3:
          object = new ListMediaResponse();
          break;
        case 4:
          object = new Builder();
          break;
        case 5:
          object = DEFAULT_INSTANCE;
          break;
        case 6:
          object = PARSER;
          if ((object == null)) {
            Object object2;
            synchronized(ListMediaResponse.class) {
              Object object3 = PARSER;
              if ((object3 == null)) {
                Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
                object3 = parser;
              }
              object2 = object3;
            }
            object = object2;
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return object;
    }
  }

  public static final class Sv3DBoxResponse extends GeneratedMessageLite<Sv3DBoxResponse, Sv3DBoxResponse.Builder>
    implements MessageLiteOrBuilder {
    public static final Sv3DBoxResponse DEFAULT_INSTANCE;
    private static volatile Parser<Sv3DBoxResponse> PARSER;
    public int bitField0_;
    public int checksum_;
    public ByteString data_;
    public int totalSize_;

    static {
      Sv3DBoxResponse sv3DBoxResponse = new Sv3DBoxResponse();
      DEFAULT_INSTANCE = sv3DBoxResponse;
      GeneratedMessageLite.registerDefaultInstance(Sv3DBoxResponse.class, sv3DBoxResponse);
    }


    private Sv3DBoxResponse() {
      this.data_ = ByteString.EMPTY;
    }
    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<Sv3DBoxResponse, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(
      MethodToInvoke protoMethodToInvoke, Object arg0, Object arg1
    ) {
      Object object;
      switch (protoMethodToInvoke.ordinal()) {
        case 0:
          object = (byte) 1;
          break;
        case 1:
          object = null;
          break;
        case 2:
          object = newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\n\0\u0002\u000b\u0001\u0003\u0004\u0002", new Object[]{"bitField0_", "data_", "checksum_", "totalSize_"});
          break;
        case 3:
          object = new Sv3DBoxResponse();
          break;
        case 4:
          object = new Builder();
          break;
        case 5:
          object = DEFAULT_INSTANCE;
          break;
        case 6:
          object = PARSER;
          if ((object == null)) {
            Object object2;
            synchronized(Sv3DBoxResponse.class) {
              Object object3 = PARSER;
              if ((object3 == null)) {
                Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
                object3 = parser;
              }
              object2 = object3;
            }
            object = object2;
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return object;
    }
  }

  public static final class ThumbnailResponse extends GeneratedMessageLite<ThumbnailResponse, ThumbnailResponse.Builder>
    implements MessageLiteOrBuilder {
    public static final ThumbnailResponse DEFAULT_INSTANCE;
    private static volatile Parser<ThumbnailResponse> PARSER;
    public int bitField0_;
    public int checksum_;
    public ByteString data_;
    public int totalSize_;

    static {
      ThumbnailResponse thumbnailResponse = new ThumbnailResponse();
      DEFAULT_INSTANCE = thumbnailResponse;
      GeneratedMessageLite.registerDefaultInstance(ThumbnailResponse.class, thumbnailResponse);
    }


    private ThumbnailResponse() {
      this.data_ = ByteString.EMPTY;
    }
    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<ThumbnailResponse, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(
      MethodToInvoke protoMethodToInvoke, Object arg0, Object arg1
    ) {
      Object object;
      switch (protoMethodToInvoke.ordinal()) {
        case 0:
          object = (byte) 1;
          break;
        case 1:
          object = null;
          break;
        case 2:
          object = newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\n\0\u0002\u000b\u0001\u0003\u0004\u0002", new Object[]{"bitField0_", "data_", "checksum_", "totalSize_"});
          break;
        case 3:
          object = new ThumbnailResponse();
          break;
        case 4:
          object = new Builder();
          break;
        case 5:
          object = DEFAULT_INSTANCE;
          break;
        case 6:
          object = PARSER;
          if ((object == null)) {
            Object object2;
            synchronized(ThumbnailResponse.class) {
              Object object3 = PARSER;
              if ((object3 == null)) {
                Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
                object3 = parser;
              }
              object2 = object3;
            }
            object = object2;
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return object;
    }
  }

  private static volatile Parser<DaydreamCamera$DaydreamCameraResponse> PARSER;
  public static final DaydreamCamera$DaydreamCameraResponse DEFAULT_INSTANCE;

  static {
    DaydreamCamera$DaydreamCameraResponse daydreamCamera = new DaydreamCamera$DaydreamCameraResponse();
    DEFAULT_INSTANCE = daydreamCamera;
    GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$DaydreamCameraResponse.class, daydreamCamera);
  }
  
  private DaydreamCamera$DaydreamCameraResponse() {
    this.debugLogs_ = emptyProtobufList();
    this.thumbnail_ = emptyProtobufList();
    this.deleteMediaStatus_ = emptyProtobufList();
  }
  public int bitField0_;
  public DaydreamCamera$CameraStatus cameraStatus_;
  public DaydreamCamera$CameraCapabilities capabilities_;
  public ConnectionTestResponse connectionTestResponse_;
  public Internal.ProtobufList<DaydreamCamera$DebugLogMessage> debugLogs_;
  public Internal.ProtobufList<ResponseStatus> deleteMediaStatus_;
  public KeyExchangeResponse keyExchangeResponse_;
  public ListMediaResponse media_;
  public long requestId_;
  public ResponseStatus responseStatus_;
  public Sv3DBoxResponse sv3DBoxResponse_;
  public Internal.ProtobufList<ThumbnailResponse> thumbnail_;
  public DaydreamCamera$WebRtcSessionDescription webrtcAnswer_;
  public DaydreamCamera$WifiNetworkStatus wifiNetworkStatus_;

  /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$DaydreamCameraResponse, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
  @Override
  protected final Object dynamicMethod(
    MethodToInvoke i, Object arg0, Object arg1
  ) {
    Object object;
    switch (i.ordinal()) {
      case 0:
        object = (byte)1;
        break;
      case 1:
        object = null;
        break;
      case 2:
        object = newMessageInfo(DEFAULT_INSTANCE, "\u0001\r\0\u0001\u0001\u0011\r\0\u0003\0\u0001\t\0\u0002\u0002\u0001\u0003\t\u0002\u0004\t\u0003\u0006\u001b\u0007\t\u0004\b\t\u0005\t\u001b\u000b\t\u0007\r\u001b\u000e\t\b\u000f\t\t\u0011\t\u000b", new Object[]{"bitField0_", "responseStatus_", "requestId_", "cameraStatus_", "keyExchangeResponse_", "debugLogs_", DaydreamCamera$DebugLogMessage.class, "capabilities_", "media_", "thumbnail_", ThumbnailResponse.class, "webrtcAnswer_", "deleteMediaStatus_", ResponseStatus.class, "wifiNetworkStatus_", "connectionTestResponse_", "sv3DBoxResponse_"});
        break;
      case 3:
        object = new DaydreamCamera$DaydreamCameraResponse();
        break;
      case 4:
        object = new Builder();
        break;
      case 5:
        object = DEFAULT_INSTANCE;
        break;
      case 6:
        object = PARSER;
        if ((object == null)) {
          Object object2;
          synchronized(DaydreamCamera$DaydreamCameraResponse.class) {
            Object object3 = PARSER;
            if ((object3 == null)) {
              Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
              object3 = parser;
            }
            object2 = object3;
          }
          object = object2;
        }
        break;
      default:
        throw new UnsupportedOperationException();
    }
    return object;
  }

  public static final class ResponseStatus extends GeneratedMessageLite<ResponseStatus, ResponseStatus.Builder>
    implements MessageLiteOrBuilder {
    public static final ResponseStatus DEFAULT_INSTANCE;
    private static volatile Parser<ResponseStatus> PARSER;
    public int bitField0_;
    public int statusCode_;

    static {
      ResponseStatus responseStatus = new ResponseStatus();
      DEFAULT_INSTANCE = responseStatus;
      GeneratedMessageLite.registerDefaultInstance(ResponseStatus.class, responseStatus);
    }

    public enum StatusCode implements Internal.EnumLite {
      OK(0),
      NOT_SUPPORTED(1),
      INVALID_REQUEST(2),
      ERROR(3),
      ERROR_PAIRING_MODE_ACTIVE(4),
      UNKNOWN_RESPONSE_STATUS(5),
      CRITICALLY_LOW_BATTERY(6),
      INSUFFICIENT_STORAGE(7),
      THERMAL_ERROR(8),
      UNAUTHORIZED_REQUEST(9);
      
      public static final Internal.EnumLiteMap<StatusCode> internalValueMap;
      private final int value;

      static {
        internalValueMap = new DaydreamCamera$DaydreamCameraResponse$ResponseStatus$StatusCode$1();
      }

      @Override
      public final int getNumber() {
        return value;
      }

      public static StatusCode forNumber(int value) {
        switch (value) {
          case 0:
            return OK;
          case 1:
            return NOT_SUPPORTED;
          case 2:
            return INVALID_REQUEST;
          case 3:
            return ERROR;
          case 4:
            return ERROR_PAIRING_MODE_ACTIVE;
          case 5:
            return UNKNOWN_RESPONSE_STATUS;
          case 6:
            return CRITICALLY_LOW_BATTERY;
          case 7:
            return INSUFFICIENT_STORAGE;
          case 8:
            return THERMAL_ERROR;
          case 9:
            return UNAUTHORIZED_REQUEST;
          default:
            return null;
        }
      }

      StatusCode(int value) {
        this.value = value;
      }
    }

    private ResponseStatus() {
      this.statusCode_ = 5;
    }
    /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<ResponseStatus, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
    @Override
    protected final Object dynamicMethod(
      MethodToInvoke protoMethodToInvoke, Object arg0, Object arg1
    ) {
      Object object;
      switch (protoMethodToInvoke.ordinal()) {
        case 0:
          object = (byte) 1;
          break;
        case 1:
          object = null;
          break;
        case 2:
          object = newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\f\0", new Object[]{"bitField0_", "statusCode_", StatusCode.internalValueMap});
          break;
        case 3:
          object = new ResponseStatus();
          break;
        case 4:
          object = new Builder();
          break;
        case 5:
          object = DEFAULT_INSTANCE;
          break;
        case 6:
          object = PARSER;
          if ((object == null)) {
            Object object2;
            synchronized(ResponseStatus.class) {
              Object object3 = PARSER;
              if ((object3 == null)) {
                Parser parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
                object3 = parser;
              }
              object2 = object3;
            }
            object = object2;
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return object;
    }
  }
}
