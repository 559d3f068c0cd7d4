package com.google.webrtc.gldrawer;

import android.opengl.GLES20;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.RendererCommon;

/** Downscales a texture frame into an RGB frame buffer using a downscaling drawer. */
public final class FrameBufferDownscaler {
  // The frame buffer that the downscaled texture will be stored in.
  public final GlTextureFrameBuffer frameBuffer =
      new GlTextureFrameBuffer(GLES20.GL_RGB);
  // The shader drawer used to perform the downscaling.
  public RendererCommon.GlDrawer glDownscaleDrawer;
  // The maximum side of the downscaled texture.
  public int targetSide;
  // The scale factor the current shader drawer was created for.
  private int currentScaleFactor;

  public FrameBufferDownscaler(int pixelFormat) {}

  // Resizes and binds the output frame buffer for the input frame dimensions and creates a drawer for the
  // needed scale factor, releasing the previous one if the factor changed.
  final void prepareShaderAndOutputFrameBuffer(int frameWidth, int frameHeight) {
    // Capped at 1, so frames within targetSide are never upscaled. Example: targetSide 480 on
    // 1920x1080 gives 0.25 and a 480x270 buffer.
    float scaleRatio = Math.min(1f, (float) targetSide / Math.max(frameWidth, frameHeight));
    frameBuffer.setSize(Math.round(scaleRatio * frameWidth), Math.round(scaleRatio * frameHeight));
    // Left bound so the next draw writes into this buffer; callers unbind it.
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBufferId());
    int incomingScaleFactor;
    if (frameBuffer.getWidth() >= frameWidth) {
      incomingScaleFactor = 1;
    } else {
      // 1920 into 480 gives 4, halved to 2 because both divisions are exact and 4 is even; 1920
      // into 640 stays 3.
      int scaleFactor = frameWidth / frameBuffer.getWidth();
      if (frameWidth % frameBuffer.getWidth() == 0 &&
          frameHeight % frameBuffer.getHeight() == 0 &&
          scaleFactor % 2 == 0) {
        scaleFactor /= 2;
      }
      incomingScaleFactor = Math.min(8, scaleFactor);
    }
    // A drawer built for the same factor is reused.
    if (glDownscaleDrawer != null && incomingScaleFactor != currentScaleFactor) {
      // Release drawer if different downscale factor.
      glDownscaleDrawer.release();
      glDownscaleDrawer = null;
    }
    if (glDownscaleDrawer == null) {
      glDownscaleDrawer = WifiNoopPolicy.create(incomingScaleFactor);
      currentScaleFactor = incomingScaleFactor;
    }
  }
}
