package com.google.vr.sdk.base;

import com.google.vr.sdk.proto.CardboardDevice;

/**
 * Stand-in for the GVR GvrViewerParams: a viewer's vendor and model, empty when no viewer is
 * known.
 */
public class GvrViewerParams {
  private final String vendor;
  private final String model;

  public GvrViewerParams(CardboardDevice.DeviceParams params) {
    vendor = params == null ? "" : params.getVendor();
    model = params == null ? "" : params.getModel();
  }

  public String getVendor() {
    return vendor;
  }

  public String getModel() {
    return model;
  }
}
