/*
 * Keeps two TextureRotationTransformGenerator references fixed at construction. The getters return
 * them unchanged, including a null right mesh, so callers must do the null check themselves.
 */
package com.google.vr.photos.video;

import com.google.vr.photos.video.exoprovider.TextureRotationTransformGenerator;

/**
 * A stereo mesh projection as ErrorOuterClass keeps it: the left eye's mesh and, when each eye has
 * its own, the right eye's mesh (null when the left mesh is shared by both eyes).
 */
public class VideoStateOuterClass {
  private final TextureRotationTransformGenerator leftMesh;
  private final TextureRotationTransformGenerator rightMesh;

  public VideoStateOuterClass(
      TextureRotationTransformGenerator leftMesh, TextureRotationTransformGenerator rightMesh) {
    this.leftMesh = leftMesh;
    this.rightMesh = rightMesh;
  }

  public TextureRotationTransformGenerator getLeftMesh() {
    return leftMesh;
  }

  public TextureRotationTransformGenerator getRightMesh() {
    return rightMesh;
  }
}
