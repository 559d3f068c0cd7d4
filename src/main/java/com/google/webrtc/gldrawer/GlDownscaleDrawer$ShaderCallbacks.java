/*
 * Supplies the downscaling shader with per-texel step vectors, scaled by the sampling factor and
 * turned by the texture matrix, plus the sampling factor itself when it exceeds 2. onNewShader
 * caches the step uniform locations that onPrepareShader later writes, so it must run first.
 */
package com.google.webrtc.gldrawer;

import android.opengl.GLES20;

import org.webrtc.GlShader;

/** Shader callbacks for the downscaling drawer, setting the sampling step uniforms. */
public final class GlDownscaleDrawer$ShaderCallbacks implements GlGenericDrawer$ShaderCallbacks {
  // Downscale sampling factor; passed to the shader only when greater than 2.
  private final int samplingFactor;
  private int xUnitLoc;
  private int yUnitLoc;

  public GlDownscaleDrawer$ShaderCallbacks(int samplingFactor) {
    this.samplingFactor = samplingFactor;
  }

  @Override
  public final void onNewShader(GlShader shader) {
    xUnitLoc = shader.getUniformLocation("xUnit");
    yUnitLoc = shader.getUniformLocation("yUnit");
    if (samplingFactor > 2) {
      GLES20.glUniform1i(shader.getUniformLocation("samplingFactor"), samplingFactor);
    }
  }

  @Override
  public final void onPrepareShader(
      float[] texMatrix, int frameWidth, int frameHeight) {
    // The step shrinks as the factor grows; for example a 1280-wide frame with factor 2 gives
    // xUnit 1/2560, which is then rotated and scaled by the matrix's first column.
    float xUnit = 1.0f / (frameWidth * samplingFactor);
    float yUnit = 1.0f / (frameHeight * samplingFactor);
    GLES20.glUniform2f(xUnitLoc, xUnit * texMatrix[0], xUnit * texMatrix[1]);
    GLES20.glUniform2f(yUnitLoc, yUnit * texMatrix[4], yUnit * texMatrix[5]);
  }
}
