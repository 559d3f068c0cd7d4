/*
 * Draws a live video feed onto a SurfaceView through its own EGL context on a dedicated render
 * thread. The constructor starts that thread and creates the EGL base there before returning. The
 * surface callbacks hand the Android surface to the render thread, which builds the EGL surface
 * from it. Each incoming frame updates the measured size on the main thread and is handed to the
 * render thread as a single pending frame. There the frame is cleared, cropped by the current crop
 * strategy's matrix, drawn and swapped.
 */
package com.google.vr.wally.eva.capture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.vr.wally.eva.common.HandlerThreadFactory;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.common.logging.Log;

import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.RendererCommon;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameDrawer;
import org.webrtc.VideoSink;

/** Renders a viewfinder feed onto a SurfaceView. */
public class ViewfinderRenderer
    extends SurfaceView implements VideoSink {
  /**
   * Fits the cropped frame size inside the measure specs while keeping its aspect ratio.
   */
  private final RendererCommon.VideoLayoutMeasure videoLayoutMeasure =
      new RendererCommon.VideoLayoutMeasure();
  public EglBase eglBase;
  public final VideoFrameDrawer frameDrawer = new VideoFrameDrawer();
  public final RendererCommon.GlDrawer drawer = new GlRectDrawer();
  public final Object frameLock = new Object();
  public final Object surfaceLock = new Object();
  /**
   * Runs on the render thread; makeCurrent binds the EGL context to that thread, which the GLES
   * calls in the draw runnable need.
   */
  public final Runnable initSurfaceRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized(surfaceLock) {
        // A surface that already exists is not created again, so posting this runnable more than
        // once is harmless.
        if (surface == null || eglBase == null || eglBase.hasSurface()) {
          // Surface not available or already initialized.
          return;
        }
        eglBase.createSurface(surface);
        eglBase.makeCurrent();
        // Read pixel rows without padding.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
      }
    }
  };

  public final Handler renderThreadHandler;
  public boolean paused;
  /**
   * Holds only the newest frame not yet drawn; it is read and written only under frameLock.
   */
  public VideoFrame pendingFrame;

  /**
   * Written only on the main thread by the update posted from onFrame; read by onMeasure.
   */
  public int rotatedFrameWidth;
  public int rotatedFrameHeight;

  public ViewfinderCropStrategy cropStrategy = new ViewfinderCropStrategy.NoCrop();

  public Surface surface;

  public ViewfinderRenderer(Context context) {
    this(context, null);
  }

  public ViewfinderRenderer(Context context, AttributeSet attrs) {
    super(context, attrs);

    videoLayoutMeasure.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
    getHolder().addCallback(new SurfaceCallbacks());
    InstanceMap.get(HandlerThreadFactory.class);
    HandlerThread handlerThread = new HandlerThread("ViewfinderRenderer");
    handlerThread.start();

    renderThreadHandler = new Handler(handlerThread.getLooper());
    // Blocks until eglBase exists, so it is set before any runnable posted later to the render
    // thread reads it.
    ThreadUtils.invokeAtFrontUninterruptibly(renderThreadHandler, new Runnable() {
      @Override
      public void run() {
        InstanceMap.get(EglBaseFactory.class);
        eglBase = EglBase.createEgl10(EglBase.CONFIG_PLAIN);
      }
    });
  }

  /** The render thread and its EGL context end with the view. */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Runs on the render thread, so myLooper is that thread's looper; quitting it ends the thread,
    // and runnables posted afterwards are not run.
    renderThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        eglBase.release();
        eglBase = null;
        Looper.myLooper().quit();
      }
    });
  }

  /** Sets the crop strategy for the renderer. */
  public final void setCropStrategy(ViewfinderCropStrategy strategy) {
    cropStrategy = strategy;

    // Triggers an onMeasure call.
    requestLayout();
  }

  // SurfaceView override

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}

  /**
   * The crop is applied before aspect fitting, so the layout matches what is drawn; e.g. a
   * 1920x1080 feed under StereoCrop is left-right because 1920 >= 1080, giving 960x1080.
   */
  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    // Apply viewfinder crop strategy to frame size.
    Point croppedFrameSize = cropStrategy.getCroppedFrameSize(
        new Point(rotatedFrameWidth, rotatedFrameHeight));

    Point size = videoLayoutMeasure.measure(
        widthSpec, heightSpec, croppedFrameSize.x, croppedFrameSize.y);

    setMeasuredDimension(size.x, size.y);
  }

  // VideoSink interface

  @Override
  public void onFrame(VideoFrame frame) {
    // Compared on the calling thread against fields that are only updated once the main-thread
    // runnable runs, so a frame arriving before that can post the same update again.
    final boolean dimensionsChanged = frame.getRotatedWidth() != rotatedFrameWidth ||
        frame.getRotatedHeight() != rotatedFrameHeight;

    if (dimensionsChanged) {
      final int rotatedWidth = frame.getRotatedWidth();
      final int rotatedHeight = frame.getRotatedHeight();

      final Runnable updateDimensions = new Runnable() {
        @Override
        public void run() {
          rotatedFrameWidth = rotatedWidth;
          rotatedFrameHeight = rotatedHeight;

          // Triggers onMeasure and onLayout calls.
          requestLayout();
        }
      };

      // Dimensions are updated on the main thread.
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
        updateDimensions.run();
      } else {
        post(updateDimensions);
      }
    }

    // Replacing the pending frame releases the one it displaces, so at most one frame waits.
    // Several posted runnables can then share one frame: the first takes it, and the rest find
    // null and return.
    synchronized (frameLock) {
      if (pendingFrame != null) {
        pendingFrame.release();
      }
      pendingFrame = frame;
      // The retain keeps the frame valid after onFrame returns; each path in the runnable below
      // releases it exactly once.
      pendingFrame.retain();
      renderThreadHandler.post(new Runnable() {
        public void run() {
          VideoFrame videoFrame = null;
          synchronized (frameLock) {
            if (pendingFrame == null) {
              return;
            }
            videoFrame = pendingFrame;
            pendingFrame = null;
          }

          // Frames that arrive before the EGL surface exists, or after it is released, are dropped
          // rather than queued.
          if (eglBase == null || !eglBase.hasSurface()) {
            Log.d("ViewfinderRenderer", "Dropping frame. Surface not ready.");
            videoFrame.release();
            return;
          }

          // While paused, frames are still taken and released so they are not held.
          if (paused) {
            videoFrame.release();
            return;
          }

          // Clear the surface.
          GLES20.glClearColor(0, 0, 0, 0);
          GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

          // Uses the frame's own dimensions rather than rotatedFrameWidth and rotatedFrameHeight,
          // which may not yet reflect this frame.
          final Matrix options = cropStrategy.getDrawMatrix(
              new Point(videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight()));

          // Draw the frame.
          frameDrawer.drawFrame(
              videoFrame,
              drawer,
              options,
              0,
              0,
              eglBase.surfaceWidth(),
              eglBase.surfaceHeight());

          eglBase.swapBuffers();
          videoFrame.release();
        }
      });
    }
  }

  // Setters

  final void setSurface(Surface value) {
    // The lock keeps initSurfaceRunnable from seeing the surface change between its null check and
    // createSurface.
    synchronized(surfaceLock) {
      surface = value;
    }
  }

  final class SurfaceCallbacks implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
      setSurface(holder.getSurface());
      renderThreadHandler.post(initSurfaceRunnable);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      setSurface(null);
      if (renderThreadHandler == null) {
        return;
      }
      // Drops a surface initialization that has not run yet, so it cannot build an EGL surface
      // from the surface being destroyed.
      renderThreadHandler.removeCallbacks(initSurfaceRunnable);
      // Waits for the render thread to release the EGL surface before returning, since the Android
      // surface is no longer valid once surfaceDestroyed returns.
      ThreadUtils.invokeAtFrontUninterruptibly(renderThreadHandler, new Runnable() {
        @Override
        public void run() {
          if (eglBase != null) {
            eglBase.detachCurrent();
            eglBase.releaseSurface();
          }
        }
      });
    }
  }
}
