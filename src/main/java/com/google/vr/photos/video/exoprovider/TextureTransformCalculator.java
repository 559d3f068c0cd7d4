package com.google.vr.photos.video.exoprovider;

import android.opengl.Matrix;

import java.util.Arrays;

/**
 * Holds the raw texture transform and the inverse tkhd rotation, and tracks whether the texture
 * transform has changed.
 */
public final class TextureTransformCalculator {
  // The raw texture transform.
  public float[] rawTextureTransform = new float[16];

  /**
   * Starts as identity, so no inverse tkhd rotation applies until it is replaced.
   */
  public float[] tkhdRotationInverse = new float[16];

  // Whether there is a new texture transform available.
  public boolean hasNewTextureTransform = true;

  /**
   * hasNewTextureTransform starts true so the initial identity transform is reported once as new.
   */
  public TextureTransformCalculator() {
    Matrix.setIdentityM(rawTextureTransform, 0);
    Matrix.setIdentityM(tkhdRotationInverse, 0);
  }

  /** Updates the Texture transform in this buffer. */
  final void updateTransform(float[] oldTransformArray, float[] newTransformArray) {
    // Skip if the transform is identical to the current transform.
    if (Arrays.equals(oldTransformArray, newTransformArray)) {
      // An equal transform leaves the flag as it is. This method only ever sets it, never clears
      // it.
      return;
    }

    // Update the transform if it is new.
    System.arraycopy(newTransformArray, 0, oldTransformArray, 0, 16);
    // The copy goes into the existing array so holders of that array see the change. Both arrays
    // need at least 16 elements.
    hasNewTextureTransform = true;
  }
}
