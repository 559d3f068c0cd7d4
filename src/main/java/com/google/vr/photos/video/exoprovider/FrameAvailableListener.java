/*
 * Records SurfaceTexture frame-available callbacks in a flag that readers test and clear.
 */
package com.google.vr.photos.video.exoprovider;

import android.graphics.SurfaceTexture;

final class FrameAvailableListener
    implements SurfaceTexture.OnFrameAvailableListener {
  // Indicates whether a frame is available.
  private boolean frameAvailable = false;

  @Override
  public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
    frameAvailable = true;
  }

  /**
   * Returns true once per batch of callbacks, clearing the flag under the same lock as the
   * callback.
   */
  public synchronized boolean getFrameAvailable() {
    if (!frameAvailable) {
      return false;
    }
    frameAvailable = false;
    return true;
  }
}
