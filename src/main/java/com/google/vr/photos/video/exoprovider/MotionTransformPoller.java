package com.google.vr.photos.video.exoprovider;

import android.opengl.Matrix;

import com.google.vr.libraries.video.CameraMotionMetadataRendererV2;

/** Contains and manages data related to the MotionTransform. */
public final class MotionTransformPoller {
  // Renderer that provides MotionTransforms.
  public CameraMotionMetadataRendererV2 motionRenderer;
  // The last-recorded MotionTransform returned by the motion renderer.
  public final float[] lastMotionTransform = new float[16];
  // An identity matrix.
  public final float[] identityMatrix = new float[16];

  /**
   * Both matrices start as identity, so until a motion transform is recorded the last transform
   * applies no rotation.
   */
  public MotionTransformPoller() {
    Matrix.setIdentityM(identityMatrix, 0);
    Matrix.setIdentityM(lastMotionTransform, 0);
  }
}
