package com.google.vr.cardboard;

import android.content.Context;

import com.google.vr.sdk.proto.CardboardDevice;

/**
 * Stand-in for the GVR VrParamsProviderFactory. No viewer app runs here, so the provider it makes
 * knows no paired viewer.
 */
public final class VrParamsProviderFactory {
  private VrParamsProviderFactory() {}

  public static VrParamsProvider create(Context context) {
    return new VrParamsProvider() {
      @Override
      public CardboardDevice.DeviceParams readDeviceParams() {
        return null;
      }

      @Override
      public void close() {}
    };
  }
}
