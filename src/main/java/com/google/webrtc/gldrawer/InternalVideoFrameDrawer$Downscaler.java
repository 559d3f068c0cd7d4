/*
 * A GlDrawer that renders into a texture. Each draw call first has the FrameBufferDownscaler size
 * and bind its RGB frame buffer and pick a drawer for the input size. It then draws the whole
 * input into that buffer through that drawer and restores the default frame buffer. bufferInUse
 * marks that the output texture is handed out, and release frees the buffer and the drawer.
 */
package com.google.webrtc.gldrawer;

import android.opengl.GLES20;

import org.webrtc.RendererCommon;
import org.webrtc.ThreadUtils;

/** GlDrawer that draws the input texture downscaled into the frame buffer of a {@link FrameBufferDownscaler}. */
final class InternalVideoFrameDrawer$Downscaler
    implements RendererCommon.GlDrawer {
  /**
   * Replaces the caller's texMatrix so the output keeps the input's texture layout;
   * InternalVideoFrameDrawer carries the original transform on the buffer it returns.
   */
  private static final float[] IDENTITY_MATRIX = new float[] {
      1f, 0f, 0f, 0f,
      0f, 1f, 0f, 0f,
      0f, 0f, 1f, 0f,
      0f, 0f, 0f, 1f
  };
  public final FrameBufferDownscaler frameBufferDownscaler =
      new FrameBufferDownscaler(GLES20.GL_RGB);
  /**
   * Set when the output texture is handed out and cleared by that buffer's release callback, so it
   * is not overwritten while still in use.
   */
  public volatile boolean bufferInUse;
  public final ThreadUtils.ThreadChecker threadChecker =
      new ThreadUtils.ThreadChecker();

  public InternalVideoFrameDrawer$Downscaler() {
    // Allow the downscaler to be created on one thread and used and released from another.
    threadChecker.detachThread();
  }

  @Override
  public final void drawOes(int oesTextureId, float[] texMatrix, int inputFrameWidth,
                           int inputFrameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    // texMatrix is ignored; the identity matrix is used instead.
    frameBufferDownscaler.prepareShaderAndOutputFrameBuffer(inputFrameWidth, inputFrameHeight);
    // prepareShaderAndOutputFrameBuffer always leaves a non-null drawer. The viewport spans the
    // whole output buffer from 0,0, and the caller's viewport arguments are ignored.
    frameBufferDownscaler.glDownscaleDrawer.drawOes(
        oesTextureId, IDENTITY_MATRIX, inputFrameWidth, inputFrameHeight, 0, 0,
        frameBufferDownscaler.frameBuffer.getWidth(), frameBufferDownscaler.frameBuffer.getHeight());
    // Rebinds the default frame buffer so later drawing does not land in the downscale buffer.
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }

  @Override
  public final void drawRgb(int textureId, float[] texMatrix, int inputFrameWidth,
                           int inputFrameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    // texMatrix is ignored; the identity matrix is used instead.
    frameBufferDownscaler.prepareShaderAndOutputFrameBuffer(inputFrameWidth, inputFrameHeight);
    frameBufferDownscaler.glDownscaleDrawer.drawRgb(
        textureId, IDENTITY_MATRIX, inputFrameWidth, inputFrameHeight, 0, 0,
        frameBufferDownscaler.frameBuffer.getWidth(), frameBufferDownscaler.frameBuffer.getHeight());
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }

  @Override
  public final void drawYuv(int[] yuvTextures, float[] texMatrix, int inputFrameWidth,
                           int inputFrameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    // texMatrix is ignored; the identity matrix is used instead.
    frameBufferDownscaler.prepareShaderAndOutputFrameBuffer(inputFrameWidth, inputFrameHeight);
    frameBufferDownscaler.glDownscaleDrawer.drawYuv(
        yuvTextures, IDENTITY_MATRIX, inputFrameWidth, inputFrameHeight, 0, 0,
        frameBufferDownscaler.frameBuffer.getWidth(), frameBufferDownscaler.frameBuffer.getHeight());
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }

  @Override
  public final void release() {
    // The thread check here, followed by detachThread, lets a later user attach from a different
    // thread.
    threadChecker.checkIsOnValidThread();
    frameBufferDownscaler.frameBuffer.release();
    // The drawer only exists after the first draw call.
    if (frameBufferDownscaler.glDownscaleDrawer != null) {
      frameBufferDownscaler.glDownscaleDrawer.release();
    }
    threadChecker.detachThread();
  }
}
