package com.google.webrtc.gldrawer;

import org.webrtc.GlShader;
import org.webrtc.RendererCommon;

/**
 * Stand-in for the internal WebRTC drawer library's GlGenericDrawer: a drawer with its own
 * fragment shader body and callbacks for its uniforms. A renderer is not rebuilt: the stand-in
 * makes one shader, tells the callbacks about it and before each draw, and draws nothing.
 */
public class GlGenericDrawer implements RendererCommon.GlDrawer {
  private final String fragmentShader;
  private final GlGenericDrawer$ShaderCallbacks shaderCallbacks;
  private GlShader shader;

  public GlGenericDrawer(String fragmentShader, GlGenericDrawer$ShaderCallbacks shaderCallbacks) {
    this.fragmentShader = fragmentShader;
    this.shaderCallbacks = shaderCallbacks;
  }

  @Override
  public void drawOes(int oesTextureId, float[] texMatrix, int frameWidth, int frameHeight,
      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    prepareShader(texMatrix, frameWidth, frameHeight);
  }

  @Override
  public void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight,
      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    prepareShader(texMatrix, frameWidth, frameHeight);
  }

  @Override
  public void drawYuv(int[] yuvTextures, float[] texMatrix, int frameWidth, int frameHeight,
      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    prepareShader(texMatrix, frameWidth, frameHeight);
  }

  @Override
  public void release() {
    // Drops the shader without GlShader.release(), which the real drawer calls.
    shader = null;
  }

  private void prepareShader(float[] texMatrix, int frameWidth, int frameHeight) {
    // One shader serves all frame kinds here; the real drawer rebuilds it when the kind changes.
    if (shader == null) {
      shader = new GlShader(fragmentShader);
      shaderCallbacks.onNewShader(shader);
    }
    shaderCallbacks.onPrepareShader(texMatrix, frameWidth, frameHeight);
  }
}
