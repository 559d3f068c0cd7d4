/*
 * Describes one network from a Wi-Fi scan as a protobuf-lite message: its SSID, a signal level and
 * an authentication type, flagged in bitField0_ by bits 0x1, 0x2 and 0x4. The auth type is kept as
 * its enum number and translated through AuthType in both directions. The builder copies the
 * shared instance before each write, and the protobuf runtime reaches construction, parsing and
 * defaults through dynamicMethod.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A network found by the camera's Wi-Fi scan. */
public final class CameraApi$WifiScanResult extends GeneratedMessageLite<CameraApi$WifiScanResult, CameraApi$WifiScanResult.Builder>
    implements MessageLiteOrBuilder {
  public int bitField0_;
  public String ssid_ = "";
  /**
   * Stored exactly as given; no range or unit is enforced here.
   */
  public int signalLevel_;
  /**
   * Enum number of AuthType; it may hold a number the enum does not list.
   */
  public int authType_;

  private CameraApi$WifiScanResult() {
  }

  public final String getSsid() {
    return ssid_;
  }

  public final int getSignalLevel() {
    return signalLevel_;
  }

  public final AuthType getAuthType() {
    AuthType result = AuthType.forNumber(authType_);
    // Unknown numbers fall back to OPEN: a stored 7 reads back as OPEN, the same as a stored 0.
    return result == null ? AuthType.OPEN : result;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$WifiScanResult();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "ssid_", "signalLevel_", "authType_"});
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

  public static final CameraApi$WifiScanResult DEFAULT_INSTANCE = new CameraApi$WifiScanResult();
  private static final Parser<CameraApi$WifiScanResult> PARSER = new DefaultInstanceBasedParser<CameraApi$WifiScanResult>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(CameraApi$WifiScanResult.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$WifiScanResult}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$WifiScanResult, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setSsid(String value) {
      copyOnWrite();
      value.getClass();
      instance.ssid_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final Builder setSignalLevel(int value) {
      // Any int, negative included, is stored unchanged.
      copyOnWrite();
      instance.signalLevel_ = value;
      instance.bitField0_ |= 0x2;
      return this;
    }

    public final Builder setAuthType(AuthType value) {
      copyOnWrite();
      // A null value throws NullPointerException here, after copyOnWrite but before the number or
      // bit 0x4 is written.
      instance.authType_ = value.getNumber();
      instance.bitField0_ |= 0x4;
      return this;
    }
  }

  /** Security of a scanned network; callers map it by this order. */
  public enum AuthType implements Internal.EnumLite {
    OPEN(0),
    WEP(1),
    WPA_PSK(2),
    WPA_EAP(3),
    WPA2_PSK(4),
    WPA2_EAP(5);

    private final int value;

    private AuthType(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return value;
    }

    /** The constant with this number, or null. */
    public static AuthType forNumber(int value) {
      switch (value) {
        case 0: return OPEN;
        case 1: return WEP;
        case 2: return WPA_PSK;
        case 3: return WPA_EAP;
        case 4: return WPA2_PSK;
        case 5: return WPA2_EAP;
        // 6 and above, or a negative number, returns null, which getAuthType turns into OPEN.
        default: return null;
      }
    }
  }
}
