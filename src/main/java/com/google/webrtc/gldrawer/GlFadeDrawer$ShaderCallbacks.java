package com.google.webrtc.gldrawer;

import android.opengl.GLES20;

import org.webrtc.GlShader;

/** Shader callbacks for {@link GlFadeDrawer} that let the caller set the fading multiplier coefficient.
 * <p>
 * @see GlFadeDrawer
 */
public final class GlFadeDrawer$ShaderCallbacks implements GlGenericDrawer$ShaderCallbacks {
  private int fadeFactorLocation;
  /** The multiplier value used for fading. */
  public volatile float fadeFactor = 1.0f;

  GlFadeDrawer$ShaderCallbacks() {}

  @Override
  public final void onNewShader(GlShader shader) {
    // Read again for each new shader, since the location belongs to that program.
    fadeFactorLocation = shader.getUniformLocation("fadeFactor");
  }

  @Override
  public final void onPrepareShader(
      float[] texMatrix, int frameWidth, int frameHeight) {
    // Uploaded on every draw, so a changed fadeFactor takes effect on the next frame.
    GLES20.glUniform1f(fadeFactorLocation, fadeFactor);
  }
}
