package com.google.vr.ndk.base;

/** Stand-in for the GVR GvrApi: a phone in a Cardboard viewer, with no async reprojection. */
public class GvrApi {
  public static final int VIEWER_TYPE_CARDBOARD = 0;

  public int getViewerType() {
    return VIEWER_TYPE_CARDBOARD;
  }

  public boolean getAsyncReprojectionEnabled() {
    return false;
  }
}
