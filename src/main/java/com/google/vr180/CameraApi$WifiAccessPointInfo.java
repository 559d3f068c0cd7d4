/*
 * Holds a Wi-Fi network's credentials as a protobuf-lite message with three string fields, each
 * guarded by a bit in bitField0_: 0x1 for the SSID, 0x2 for the password and 0x4 for the owner MAC
 * address. The builder sets only the SSID and password; the owner MAC address is read through
 * hasOwnerMacAddress and getOwnerMacAddress. The protobuf runtime creates instances, builders and
 * the parser through dynamicMethod, all based on DEFAULT_INSTANCE.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A Wi-Fi network's name and password, and its owner's MAC address when known. */
public final class CameraApi$WifiAccessPointInfo extends GeneratedMessageLite<CameraApi$WifiAccessPointInfo, CameraApi$WifiAccessPointInfo.Builder>
    implements MessageLiteOrBuilder {
  public int bitField0_;
  public String ssid_ = "";
  public String password_ = "";
  public String ownerMacAddress_ = "";

  private CameraApi$WifiAccessPointInfo() {
  }

  public final String getSsid() {
    return ssid_;
  }

  public final String getPassword() {
    return password_;
  }

  public final boolean hasOwnerMacAddress() {
    // Presence is read from bit 0x4, not from the string, so it does not depend on the string's
    // content; getOwnerMacAddress returns the field's initial value when the bit is clear.
    return (bitField0_ & 0x4) != 0;
  }

  public final String getOwnerMacAddress() {
    return ownerMacAddress_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$WifiAccessPointInfo();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "ssid_", "password_", "ownerMacAddress_"});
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

  public static final CameraApi$WifiAccessPointInfo DEFAULT_INSTANCE = new CameraApi$WifiAccessPointInfo();
  private static final Parser<CameraApi$WifiAccessPointInfo> PARSER = new DefaultInstanceBasedParser<CameraApi$WifiAccessPointInfo>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(CameraApi$WifiAccessPointInfo.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$WifiAccessPointInfo}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$WifiAccessPointInfo, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setSsid(String value) {
      copyOnWrite();
      // Rejects null with NullPointerException; copyOnWrite has already run, so the builder holds
      // its own copy even then.
      value.getClass();
      instance.ssid_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final Builder setPassword(String value) {
      copyOnWrite();
      value.getClass();
      instance.password_ = value;
      // Bit 0x2 marks the password as set, independent of the SSID's bit 0x1.
      instance.bitField0_ |= 0x2;
      return this;
    }
  }
}
