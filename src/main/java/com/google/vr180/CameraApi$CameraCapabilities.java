package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class CameraApi$CameraCapabilities extends GeneratedMessageLite.ExtendableMessage<CameraApi$CameraCapabilities, CameraApi$CameraCapabilities.Builder> implements MessageLiteOrBuilder {
  public static final CameraApi$CameraCapabilities DEFAULT_INSTANCE;
  private static volatile Parser<CameraApi$CameraCapabilities> PARSER;
  public int bitField0_;
  public boolean supportsExposureValueAdjustment_;
  public boolean supportsFlatColor_;
  public UpdateCapability updateCapability_;
  public int wifiCapability_;
  private byte memoizedIsInitialized = 2;
  public String manufacturerName_ = "";
  public String modelName_ = "";
  public Internal.ProtobufList<CameraApi$VideoMode> supportedVideoModes_ = emptyProtobufList();
  public Internal.ProtobufList<CameraApi$PhotoMode> supportedPhotoModes_ = emptyProtobufList();
  public Internal.ProtobufList<CameraApi$VideoMode> supportedLiveModes_ = emptyProtobufList();
  public Internal.IntList supportedWhiteBalanceModes_ = emptyIntList();
  public Internal.IntList supportedIsoLevels_ = emptyIntList();

  static {
    CameraApi$CameraCapabilities capThis = new CameraApi$CameraCapabilities();
    DEFAULT_INSTANCE = capThis;
    GeneratedMessageLite.registerDefaultInstance(CameraApi$CameraCapabilities.class, capThis);
  }

  private CameraApi$CameraCapabilities() {
  }

  public enum WifiCapability implements Internal.EnumLite {
    UNKNOWN(0),
    WIFI_DIRECT_SUPPORTED(1),
    WIFI_AP_STA_COEXIST(2),
    WIFI_AP_STA_NO_COEXIST(3);

    private final int value;

    private WifiCapability(int value) {
      this.value = value;
    }

    public static WifiCapability forNumber(int value) {
      if (value == 0) {
        return UNKNOWN;
      }
      if (value == 1) {
        return WIFI_DIRECT_SUPPORTED;
      }
      if (value == 2) {
        return WIFI_AP_STA_COEXIST;
      }
      if (value != 3) {
        return null;
      }
      return WIFI_AP_STA_NO_COEXIST;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return CameraApi$CameraCapabilities$WifiCapability$WifiCapabilityVerifier.INSTANCE;
    }

    public final int getNumber() {
      return this.value;
    }

    public final String toString() {
      return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }
  }

  public final UpdateCapability getUpdateCapability() {
    UpdateCapability updateCapability = this.updateCapability_;
    return updateCapability == null ? UpdateCapability.DEFAULT_INSTANCE : updateCapability;
  }

  public final String getManufacturerName() {
    return this.manufacturerName_;
  }

  public final String getModelName() {
    return this.modelName_;
  }

  public final List<CameraApi$VideoMode> getSupportedVideoModesList() {
    return this.supportedVideoModes_;
  }

  public final int getSupportedVideoModesCount() {
    return this.supportedVideoModes_.size();
  }

  public final List<CameraApi$PhotoMode> getSupportedPhotoModesList() {
    return this.supportedPhotoModes_;
  }

  public final int getSupportedPhotoModesCount() {
    return this.supportedPhotoModes_.size();
  }

  public final List<CameraApi$VideoMode> getSupportedLiveModesList() {
    return this.supportedLiveModes_;
  }

  public final int getSupportedLiveModesCount() {
    return this.supportedLiveModes_.size();
  }

  public final List<CameraApi$WhiteBalanceMode> getSupportedWhiteBalanceModesList() {
    return new Internal.ListAdapter<>(this.supportedWhiteBalanceModes_, supportedWhiteBalanceModes_converter_);
  }

  public final int getSupportedWhiteBalanceModesCount() {
    return this.supportedWhiteBalanceModes_.size();
  }

  public final List<Integer> getSupportedIsoLevelsList() {
    return this.supportedIsoLevels_;
  }

  public final int getSupportedIsoLevelsCount() {
    return this.supportedIsoLevels_.size();
  }

  public final boolean getSupportsFlatColor() {
    return this.supportsFlatColor_;
  }

  public final boolean getSupportsExposureValueAdjustment() {
    return this.supportsExposureValueAdjustment_;
  }

  public final WifiCapability getWifiCapability() {
    WifiCapability forNumber = WifiCapability.forNumber(this.wifiCapability_);
    return forNumber == null ? WifiCapability.UNKNOWN : forNumber;
  }

  public static CameraApi$CameraCapabilities parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    boolean z = false;
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
        if (arg0 != null) {
          z = true;
        }
        this.memoizedIsInitialized = z ? (byte) 1 : (byte) 0;
        return null;
      case 2:
        // Field layout descriptor consumed by the protobuf lite runtime.
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000b\u0000\u0001\u0002\u0014\u000b\u0000\u0005\u0000\u0002\b\u0001\u0003\b\u0002\u0004\u001b\u0005\u001b\u0006\u001b\t\u001e\u000b\u0016\f\u0007\u0003\r\u0007\u0004\u0012\f\t\u0014\t\n", new Object[]{"bitField0_", "manufacturerName_", "modelName_", "supportedVideoModes_", CameraApi$VideoMode.class, "supportedPhotoModes_", CameraApi$PhotoMode.class, "supportedLiveModes_", CameraApi$VideoMode.class, "supportedWhiteBalanceModes_", CameraApi$WhiteBalanceMode.internalGetVerifier(), "supportedIsoLevels_", "supportsFlatColor_", "supportsExposureValueAdjustment_", "wifiCapability_", WifiCapability.internalGetVerifier(), "updateCapability_"});
      case 3:
        return new CameraApi$CameraCapabilities();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily created parser, guarded by double-checked locking.
        Parser<CameraApi$CameraCapabilities> parser = PARSER;
        if (parser == null) {
          synchronized (CameraApi$CameraCapabilities.class) {
            parser = PARSER;
            if (parser == null) {
              Parser<CameraApi$CameraCapabilities> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = defaultInstanceBasedParser;
              parser = defaultInstanceBasedParser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<CameraApi$CameraCapabilities, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(CameraApi$CameraCapabilities.DEFAULT_INSTANCE);
    }
  }

  static {
    supportedWhiteBalanceModes_converter_ = new WhiteBalanceModeConverter();
  }

  private static final Internal.ListAdapter.Converter<Integer, CameraApi$WhiteBalanceMode> supportedWhiteBalanceModes_converter_;

  public static CameraApi$CameraCapabilities getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class UpdateCapability extends GeneratedMessageLite<UpdateCapability, UpdateCapability.Builder> implements MessageLiteOrBuilder {
    public static final UpdateCapability DEFAULT_INSTANCE;
    private static volatile Parser<UpdateCapability> PARSER;
    public int bitField0_;
    public boolean supportsOtaUpdate_ = true;
    public boolean supportsPushUpdate_;
    public String updateDownloadUrl_ = "";

    static {
      UpdateCapability capThis = new UpdateCapability();
      DEFAULT_INSTANCE = capThis;
      GeneratedMessageLite.registerDefaultInstance(UpdateCapability.class, capThis);
    }

    private UpdateCapability() {
    }

    public final boolean getSupportsOtaUpdate() {
      return this.supportsOtaUpdate_;
    }

    public final boolean getSupportsPushUpdate() {
      return this.supportsPushUpdate_;
    }

    public final String getUpdateDownloadUrl() {
      return this.updateDownloadUrl_;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Field layout descriptor consumed by the protobuf lite runtime.
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0000\u0002\u0007\u0001\u0003\b\u0002", new Object[]{"bitField0_", "supportsOtaUpdate_", "supportsPushUpdate_", "updateDownloadUrl_"});
        case 3:
          return new UpdateCapability();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<UpdateCapability> parser = PARSER;
          if (parser == null) {
            synchronized (UpdateCapability.class) {
              parser = PARSER;
              if (parser == null) {
                Parser<UpdateCapability> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = defaultInstanceBasedParser;
                parser = defaultInstanceBasedParser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateCapability, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(UpdateCapability.DEFAULT_INSTANCE);
      }
    }
  }
}
