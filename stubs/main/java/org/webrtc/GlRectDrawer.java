package org.webrtc;

/**
 * Stand-in for the WebRTC library's GlRectDrawer, which draws a texture onto a rectangle. A
 * renderer is not rebuilt: the stand-in draws nothing.
 */
public class GlRectDrawer implements RendererCommon.GlDrawer {
  @Override
  public void drawOes(int oesTextureId, float[] texMatrix, int frameWidth, int frameHeight,
      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {}

  @Override
  public void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight,
      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {}

  @Override
  public void drawYuv(int[] yuvTextures, float[] texMatrix, int frameWidth, int frameHeight,
      int viewportX, int viewportY, int viewportWidth, int viewportHeight) {}

  /**
   * Frees nothing; the library deletes its shader programs here.
   */
  @Override
  public void release() {}
}
