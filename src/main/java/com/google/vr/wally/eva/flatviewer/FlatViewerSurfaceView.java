package com.google.vr.wally.eva.flatviewer;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;

import com.google.vr.internal.lullaby.Config;
import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.photos.core.CoreRegistrationHelper;
import com.google.vr.photos.video.VideoRegistrationHelper;
import com.google.vr.photos.viewer.FlatViewerTouch.TouchPosition;
import com.google.vr.photos.viewer.FlatViewerTouch.TouchState;
import com.google.vr.photos.viewer.ViewerRegistrationHelper;
import com.google.vr.wally.eva.viewer.EvaConfigGenerator;
import com.google.vr.wally.eva.viewer.EvaMediaDataProvider;
import com.google.vr.wally.eva.viewer.EvaVideoProvider;
import com.google.vr.wally.eva.viewer.EvaViewerHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Class for rendering a flat viewer. */
public class FlatViewerSurfaceView extends GLSurfaceView {

  static {
    // The native methods below bind to this library, so it must load before any instance is
    // created.
    System.loadLibrary("native");
  }

  // Native renderer methods.
  private native long nativeCreateRenderer(Context context, ClassLoader classLoader, AssetManager assetManager);

  private native void nativeDestroyRenderer(long nativeRenderer);

  private native void nativeOnPause(long nativeRenderer);

  private native void nativeOnResume(long nativeRenderer);

  final native void nativeOnSurfaceChanged(long nativeRenderer, int width, int height);

  private native void nativeOnSurfaceCreated(long nativeRenderer);

  final native long nativeOnDrawFrame(long nativeRenderer, int displayRotation, byte[] touchState);

  final native long nativeOnDoubleTap(long nativeRenderer, byte[] touchPosition);

  /** Gets a shared_ptr to the registry. */
  private native long nativeGetRegistrySharedPtr(long nativeRenderer);

  private native boolean nativeToggleMagicWindowMode(long nativeRenderer);

  private native int nativeGetFrameGrabWidth(long nativeRenderer);

  /**
   * The order matters. The registry comes from the native renderer, so providers and config are
   * registered only after nativeCreateRenderer. GLSurfaceView requires the EGL settings to be
   * applied before setRenderer.
   */
  public FlatViewerSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);

    new Handler(Looper.getMainLooper());

    doubleTapPosition = new AtomicReference<>();
    photoExporters = new ConcurrentLinkedQueue<>();

    gestureDetector = new GestureDetectorCompat(getContext(), new RenderSurfaceGestureListener());
    singleTapObservable = PublishSubject.create();
    mediaLoadFailedObservable = PublishSubject.create();
    mediaLoadFinishedObservable = PublishSubject.create();

    surfaceSize = new Point();
    lastTouchState = TouchState.getDefaultInstance();

    videoProvider = new EvaVideoProvider(context.getApplicationContext(), true, false);
    mediaDataProvider = new EvaMediaDataProvider(context.getApplicationContext());
    // Set up rendering in JNI.
    Context appContext = getContext().getApplicationContext();
    nativeRenderer = nativeCreateRenderer(appContext, getClass().getClassLoader(), appContext.getAssets());
    registry = Registry.createFromNativeSharedPtr(nativeGetRegistrySharedPtr(nativeRenderer));
    VideoRegistrationHelper.register(registry, videoProvider);
    CoreRegistrationHelper.register(registry, mediaDataProvider);
    ViewerRegistrationHelper.registerAndroidStringLocalizer(registry);

    // Load config into Lullaby.
    Config config = new Config(registry);
    config.set(EvaConfigGenerator.generateConfig());

    setEGLContextClientVersion(2);
    // RGBA with 8 bits per channel, a 16-bit depth buffer and no stencil. The alpha channel plus
    // the translucent holder format let transparent pixels show what lies behind the view.
    setEGLConfigChooser(8, 8, 8, 8, 16, 0);
    getHolder().setFormat(PixelFormat.TRANSLUCENT);
    // Asks GLSurfaceView to keep the GL context across pause, so native GL resources need not be
    // rebuilt on resume.
    setPreserveEGLContextOnPause(true);
    setRenderer(new RenderSurfaceRenderer());
  }

  @Override
  public void onPause() {
    // A nativeRenderer of 0 means destroyRenderer already ran, so the native call is skipped.
    if (nativeRenderer != 0) {
      nativeOnPause(nativeRenderer);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    if (nativeRenderer != 0) {
      nativeOnResume(nativeRenderer);
    }
    super.onResume();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every event goes to the gesture detector for taps. The touch state is then rebuilt from
    // scratch.
    gestureDetector.onTouchEvent(event);

    TouchState.Builder state = TouchState.newBuilder();
    // The lifted pointer is left out, so the renderer sees only fingers still down. On ACTION_UP
    // with one finger the state becomes empty.
    for (int i = 0; i < event.getPointerCount(); ++i) {
      // Ignore the pointer that's being lifted.
      if ((event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
              || event.getActionMasked() == MotionEvent.ACTION_UP)
          && event.getActionIndex() == i) {
        continue;
      }
      TouchPosition position = touchEventToPosition(event, i);
      state.addFingers(position);
    }
    // Written on the UI thread and read on the GL thread. The volatile field publishes each new
    // immutable state as a whole.
    lastTouchState = state.build();
    return true;
  }

  /** Reads the provided intent to determine what media to display. */
  public final void loadMedia(Intent intent) {
    EvaViewerHelper.loadMediaFromIntent(registry, intent);
  }

  /** Destroy the native renderer and its objects. */
  public final void destroyRenderer() {
    if (nativeRenderer != 0) {
      nativeDestroyRenderer(nativeRenderer);
      // Resetting to 0 turns repeated calls, and later pause or resume, into no-ops.
      nativeRenderer = 0;
    }
  }

  /** Toggle in and out of magic window mode. */
  public final boolean toggleMagicWindowMode() {
    return nativeToggleMagicWindowMode(nativeRenderer);
  }

  /** Return the frame grab width of the media's frame buffer. */
  public final int getFrameGrabWidth() {
    return nativeGetFrameGrabWidth(nativeRenderer);
  }

  /**
   * Notifies the native renderer that the surface was created and listens for media load events.
   */
  final void initializeNativeRenderer() {
    nativeOnSurfaceCreated(nativeRenderer);
    Dispatcher dispatcher = new Dispatcher(registry);
    Dispatcher.Owner owner = new Dispatcher.Owner();
    dispatcher.connectGlobal(
        owner,
        "vr_photos::viewer::MediaLoadFailedEvent",
        data -> {
          // The event payload is ignored. Subscribers only learn that the event happened.
          mediaLoadFailedObservable.onNext(Irrelevant.INSTANCE);
        });
    dispatcher.connectGlobal(
        owner,
        "vr_photos::viewer::MediaLoadedEvent",
        data -> {
          mediaLoadFinishedObservable.onNext(Irrelevant.INSTANCE);
        });
  }

  /** Maps the display rotation to the rotation in degrees passed to the native renderer. */
  final int getScreenRotationDegree() {
    // Display rotation maps as follows: ROTATION_0 gives 90, ROTATION_90 gives 0, ROTATION_180
    // gives 270, ROTATION_270 gives 180. Any other value gives 0.
    switch (getDisplay().getRotation()) {
      case Surface.ROTATION_0:
        return 90;
      case Surface.ROTATION_180:
        return 270;
      case Surface.ROTATION_270:
        return 180;
      case Surface.ROTATION_90:
      default:
        return 0;
    }
  }

  /** Convert a pair of MotionEvent coordinates into a TouchPosition struct. */
  final TouchPosition touchEventToPosition(MotionEvent motionEvent, int index) {
    // Convert positions to a [-0.5, 0.5] range with origin at the screen's center, and
    // positive x-axis to the right and positive y-axis going downwards.
    float x = motionEvent.getX(index) / getWidth() - 0.5f;
    // Example: in a 1080 px wide view, x = 810 gives 810 / 1080 - 0.5 = 0.25. A zero width or
    // height yields Infinity or NaN, not an exception.
    float y = motionEvent.getY(index) / getHeight() - 0.5f;
    // The pointer id, unlike the index, stays the same for a finger across events.
    int fingerId = motionEvent.getPointerId(index);

    TouchPosition.Builder position = TouchPosition.newBuilder();
    position.setX(x);
    position.setY(y);
    position.setFingerId(fingerId);

    return position.build();
  }

  /**
   * Renders one frame at the given size for export, then restores the surface size.
   */
  final void renderExportFrame(int frameGrabWidth, int frameGrabHeight) {
    // Must run on the GL thread. The native surface is resized to the grab size for one frame,
    // then set back to the view size. The pointer returned by the draw is discarded.
    nativeOnSurfaceChanged(nativeRenderer, frameGrabWidth, frameGrabHeight);
    nativeOnDrawFrame(nativeRenderer, getScreenRotationDegree(), lastTouchState.toByteArray());
    nativeOnSurfaceChanged(nativeRenderer, surfaceSize.x, surfaceSize.y);
  }

  /** Handles tap gestures on the flat viewer surface. */
  final class RenderSurfaceGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onDoubleTap(MotionEvent event) {
      // Only the latest double tap is kept. The next frame consumes it.
      doubleTapPosition.set(touchEventToPosition(event, 0));
      return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
      singleTapObservable.onNext(event);
      return true;
    }
  }

  /** Forwards GL surface callbacks to the native renderer. */
  private class RenderSurfaceRenderer implements Renderer {

    @Override
    public final void onSurfaceCreated(GL10 unusedGl, EGLConfig eglConfig) {
      initializeNativeRenderer();
    }

    @Override
    public final void onSurfaceChanged(GL10 unusedGl, int width, int height) {
      // The size is only stored here. onDrawFrame passes it to native at the start of every frame.
      surfaceSize.set(width, height);
    }

    @Override
    public final void onDrawFrame(GL10 unusedGl) {
      // Reapplied every frame, which also undoes any size change left by an export render.
      nativeOnSurfaceChanged(nativeRenderer, surfaceSize.x, surfaceSize.y);
      synchronized (doubleTapPosition) {
        // getAndSet(null) delivers each double tap to the renderer exactly once.
        TouchPosition p = doubleTapPosition.getAndSet(null);
        if (p != null) {
          nativeOnDoubleTap(nativeRenderer, p.toByteArray());
        }
      }
      long hybridViewerSharedPtrPointer = nativeOnDrawFrame(nativeRenderer,
          getScreenRotationDegree(), lastTouchState.toByteArray());
      // At most one exporter is served per frame. It receives the pointer returned by this frame's
      // draw.
      final GlPhotoExporter photoExporter = photoExporters.poll();
      if (photoExporter != null) {
        photoExporter.onNewFrameBuffer(hybridViewerSharedPtrPointer);
      }
    }
  }

  /** Provides media data to the viewer. */
  private EvaMediaDataProvider mediaDataProvider;
  /** Provides video playback to the viewer. */
  public EvaVideoProvider videoProvider;
  /** Pointer to the renderer object that lives in JNI. */
  public long nativeRenderer;
  /** The registry object used by Lullaby. */
  public Registry registry;
  /** Detects single and double taps on the surface. */
  private final GestureDetectorCompat gestureDetector;
  /** Holds the latest touch state. */
  public volatile TouchState lastTouchState;
  /** The last known double-tap "position", if any, for the viewer. */
  public final AtomicReference<TouchPosition> doubleTapPosition;
  /** An observable sequence that produces when the renderer processes a single tap touch event. */
  public final PublishSubject<MotionEvent> singleTapObservable;
  /**
   * An observable sequence that produces when the renderer fails to load the media for a photo.
   */
  public final PublishSubject<Object> mediaLoadFailedObservable;
  /** An observable sequence that produces when the renderer completes loading a new photo. */
  public final PublishSubject<Object> mediaLoadFinishedObservable;
  /** Queue for exporting photos. */
  public final ConcurrentLinkedQueue<GlPhotoExporter> photoExporters;
  /** The size of the surface that this view is rendering to. */
  public final Point surfaceSize;

  /** Placeholder value emitted by the media load observables. */
  enum Irrelevant {
    INSTANCE
  }
}
