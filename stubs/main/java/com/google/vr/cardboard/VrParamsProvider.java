package com.google.vr.cardboard;

import com.google.vr.sdk.proto.CardboardDevice;

/** Stand-in for the GVR VrParamsProvider: where the paired viewer's parameters are read from. */
public interface VrParamsProvider {
  /** The paired viewer's parameters, or null when no viewer is known. */
  CardboardDevice.DeviceParams readDeviceParams();

  void close();
}
