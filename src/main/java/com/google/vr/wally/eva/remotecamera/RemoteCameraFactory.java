/*
 * Camera.Factory that builds a RemoteCamera for a paired camera id, passing along the Context it
 * holds and the given CameraManager.
 */
package com.google.vr.wally.eva.remotecamera;

import android.content.Context;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr180.CameraPairingApi$CameraId;

/** A camera factory which instantiates new RemoteCamera objects. */
public final class RemoteCameraFactory implements Camera.Factory {
  private final Context context;

  public RemoteCameraFactory(Context context) {
    this.context = context;
  }

  @Override
  public final Camera create(CameraPairingApi$CameraId id, CameraManager cameraManager) {
    // Each call returns a new instance; nothing is cached per id.
    return new RemoteCamera(context, id, cameraManager);
  }
}
