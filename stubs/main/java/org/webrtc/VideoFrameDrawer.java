package org.webrtc;

import android.graphics.Matrix;

/**
 * Stand-in for the WebRTC library's VideoFrameDrawer: hands texture frames to a GlDrawer with the
 * frame's rotation and the extra matrix applied. A renderer is not rebuilt: frames in memory
 * (I420) are not uploaded, so they are not drawn.
 */
public class VideoFrameDrawer {
  /** Draws a texture buffer; the render matrix works on unit-square coordinates. */
  public static void drawTexture(RendererCommon.GlDrawer drawer, VideoFrame.TextureBuffer buffer,
      Matrix renderMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY,
      int viewportWidth, int viewportHeight) {
    Matrix matrix = new Matrix(buffer.getTransformMatrix());
    matrix.preConcat(renderMatrix);
    float[] values = new float[9];
    matrix.getValues(values);
    // The 3x3 affine matrix in the column-major 4x4 form GL shaders take.
    float[] texMatrix = {
      values[0], values[3], 0, values[6],
      values[1], values[4], 0, values[7],
      0, 0, 1, 0,
      values[2], values[5], 0, values[8]
    };
    if (buffer.getType() == VideoFrame.TextureBuffer.Type.OES) {
      drawer.drawOes(buffer.getTextureId(), texMatrix, frameWidth, frameHeight,
          viewportX, viewportY, viewportWidth, viewportHeight);
    } else {
      drawer.drawRgb(buffer.getTextureId(), texMatrix, frameWidth, frameHeight,
          viewportX, viewportY, viewportWidth, viewportHeight);
    }
  }

  /** Returns the buffer to draw for a viewport of the given size, retained for the caller. */
  public VideoFrame.Buffer prepareBufferForViewportSize(
      VideoFrame.Buffer buffer, int width, int height) {
    buffer.retain();
    return buffer;
  }

  public void drawFrame(VideoFrame frame, RendererCommon.GlDrawer drawer,
      Matrix additionalRenderMatrix, int viewportX, int viewportY, int viewportWidth,
      int viewportHeight) {
    VideoFrame.Buffer buffer =
        prepareBufferForViewportSize(frame.getBuffer(), viewportWidth, viewportHeight);
    if (buffer instanceof VideoFrame.TextureBuffer) {
      Matrix renderMatrix = new Matrix();
      renderMatrix.preTranslate(0.5f, 0.5f);
      renderMatrix.preRotate(frame.getRotation());
      renderMatrix.preTranslate(-0.5f, -0.5f);
      if (additionalRenderMatrix != null) {
        renderMatrix.preConcat(additionalRenderMatrix);
      }
      drawTexture(drawer, (VideoFrame.TextureBuffer) buffer, renderMatrix,
          frame.getRotatedWidth(), frame.getRotatedHeight(),
          viewportX, viewportY, viewportWidth, viewportHeight);
    }
    buffer.release();
  }

  /**
   * Empty in this stub; WebRTC's release frees the drawer's GL resources.
   */
  public void release() {}
}
