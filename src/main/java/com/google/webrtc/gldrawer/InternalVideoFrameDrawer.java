/*
 * Wraps VideoFrameDrawer so that texture frames more than twice the viewport in both dimensions
 * are first rendered into a smaller RGB texture and then drawn normally. Other buffers pass
 * through with an extra retain, which the release of the wrapping frame in drawFrame balances.
 * Only one downscaled buffer may be outstanding at a time.
 */
package com.google.webrtc.gldrawer;

import android.graphics.Matrix;

import com.google.common.base.Preconditions;

import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.RendererCommon;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameDrawer;

/** Video frame drawer that downscales texture frames much larger than the viewport before drawing them. */
public final class InternalVideoFrameDrawer extends VideoFrameDrawer {
  private final InternalVideoFrameDrawer$Downscaler downscaler = new InternalVideoFrameDrawer$Downscaler();
  private volatile boolean enable = true;

  @Override
  public final VideoFrame.Buffer prepareBufferForViewportSize(
      VideoFrame.Buffer frameBuffer, int width, int height) {
    // Every return path hands back one reference that the caller must release.
    if (!enable || !(frameBuffer instanceof TextureBufferImpl)) {
      frameBuffer.retain();
      return frameBuffer;
    }
    TextureBufferImpl buffer = (TextureBufferImpl) frameBuffer;

    downscaler.threadChecker.checkIsOnValidThread();
    if (width <= 0 || height <= 0) {
      buffer.retain();
      return buffer;
    }

    int srcWidth = buffer.getUnscaledWidth();
    int srcHeight = buffer.getUnscaledHeight();
    // Shifting left by 1 doubles the viewport size. For a 640x360 viewport, a 1920x1080 source
    // downscales, but a 1280x720 source does not, because 1280 < 1280 is false.
    boolean targetDimensionHalvedRecursively = (width << 1) < srcWidth && (height << 1) < srcHeight;
    if (!targetDimensionHalvedRecursively) {
      buffer.retain();
      return buffer;
    }

    // With 640x360 over 1920x1080, the scale ratio is 640/1920, so the output buffer is 640x360.
    downscaler.frameBufferDownscaler.targetSide = Math.max(width, height);
    // Throws if the previous downscaled buffer has not been released yet, since its texture would
    // be overwritten.
    Preconditions.checkState(!downscaler.bufferInUse);
    downscaler.bufferInUse = true;
    // Draws the full unscaled texture with an identity matrix and routes it to the downscaler's
    // draw methods.
    VideoFrameDrawer.drawTexture(downscaler, buffer, new Matrix(),
        buffer.getUnscaledWidth(), buffer.getUnscaledHeight(), 0, 0,
        buffer.getUnscaledWidth(), buffer.getUnscaledHeight());
    GlTextureFrameBuffer fb = downscaler.frameBufferDownscaler.frameBuffer;
    // The new buffer starts with one reference. When it is released, the runnable clears
    // bufferInUse on the checked thread.
    return new TextureBufferImpl(fb.getWidth(), fb.getHeight(),
        VideoFrame.TextureBuffer.Type.RGB, fb.getTextureId(), buffer.getTransformMatrix(),
        buffer.getToI420Handler(), buffer.getYuvConverter(), new Runnable() {
      @Override
      public final void run() {
        downscaler.threadChecker.checkIsOnValidThread();
        downscaler.bufferInUse = false;
      }
    });
  }

  @Override
  public final void drawFrame(VideoFrame frame, RendererCommon.GlDrawer drawer,
                        Matrix additionalRenderMatrix, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    VideoFrame.Buffer newBuffer = prepareBufferForViewportSize(frame.getBuffer(),
        viewportWidth, viewportHeight);
    VideoFrame newFrame = new VideoFrame(newBuffer, frame.getRotation(), frame.getTimestampNs());
    super.drawFrame(newFrame, drawer, additionalRenderMatrix, viewportX, viewportY,
        viewportWidth, viewportHeight);
    newFrame.release();
  }

  @Override
  public final void release() {
    // Frees the downscaler's GL objects before the base drawer releases its own.
    downscaler.release();
    super.release();
  }
}
