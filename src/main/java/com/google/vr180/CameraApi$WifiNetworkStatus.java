/*
 * Reports the camera's Wi-Fi state as a protobuf-lite message with two repeated fields: the SSIDs
 * of configured networks and the WifiScanResult entries of the latest scan. The builder appends to
 * each list, and neither list uses a bit of bitField0_. Both lists start as the shared immutable
 * empty list and are replaced by a mutable copy on the first add, after copyOnWrite has given the
 * builder its own instance. The protobuf runtime handles construction and parsing through
 * dynamicMethod.
 */
package com.google.vr180;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/** The networks the camera has configured and the ones its last scan found. */
public final class CameraApi$WifiNetworkStatus extends GeneratedMessageLite<CameraApi$WifiNetworkStatus, CameraApi$WifiNetworkStatus.Builder>
    implements MessageLiteOrBuilder {
  public int bitField0_;
  public Internal.ProtobufList<String> configuredNetworkSsids_ = emptyProtobufList();
  public Internal.ProtobufList<CameraApi$WifiScanResult> scanResults_ = emptyProtobufList();

  private CameraApi$WifiNetworkStatus() {
  }

  public final List<String> getConfiguredNetworkSsidsList() {
    // Returns the stored list itself; its order is the order of the add calls.
    return configuredNetworkSsids_;
  }

  public final List<CameraApi$WifiScanResult> getScanResultsList() {
    return scanResults_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApi$WifiNetworkStatus();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "configuredNetworkSsids_", "scanResults_"});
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

  public static final CameraApi$WifiNetworkStatus DEFAULT_INSTANCE = new CameraApi$WifiNetworkStatus();
  private static final Parser<CameraApi$WifiNetworkStatus> PARSER = new DefaultInstanceBasedParser<CameraApi$WifiNetworkStatus>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(CameraApi$WifiNetworkStatus.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link CameraApi$WifiNetworkStatus}. */
  public static final class Builder extends GeneratedMessageLite.Builder<CameraApi$WifiNetworkStatus, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder addConfiguredNetworkSsids(String value) {
      copyOnWrite();
      if (!instance.configuredNetworkSsids_.isModifiable()) {
        // The shared empty list cannot be modified, so the first add swaps in a mutable copy.
        instance.configuredNetworkSsids_ = mutableCopy(instance.configuredNetworkSsids_);
      }
      // Duplicates are kept: nothing checks whether an SSID is already in the list.
      instance.configuredNetworkSsids_.add(value);
      return this;
    }

    public final Builder addScanResults(CameraApi$WifiScanResult value) {
      copyOnWrite();
      if (!instance.scanResults_.isModifiable()) {
        instance.scanResults_ = mutableCopy(instance.scanResults_);
      }
      // Stores the given message as it is; unlike addIceCandidate, it takes a built message rather
      // than a builder.
      instance.scanResults_.add(value);
      return this;
    }
  }
}
