package org.webrtc;

/**
 * Stand-in for the WebRTC library's GlTextureFrameBuffer: a frame buffer backed by a texture of
 * the given pixel format. A renderer is not rebuilt: no GL objects are made, so both ids are 0;
 * the stand-in keeps the size.
 */
public class GlTextureFrameBuffer {
  private int width;
  private int height;

  /**
   * The format is unchecked; the library rejects formats other than RGB, RGBA and LUMINANCE.
   */
  public GlTextureFrameBuffer(int pixelFormat) {}

  public void setSize(int width, int height) {
    if (width <= 0 || height <= 0) {
      throw new IllegalArgumentException("Invalid size: " + width + "x" + height);
    }
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getFrameBufferId() {
    return 0;
  }

  public int getTextureId() {
    return 0;
  }

  public void release() {
    width = 0;
    height = 0;
  }
}
