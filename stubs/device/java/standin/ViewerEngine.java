// Stand-in for the app's native viewer engine (the "native" library behind FlatViewerSurfaceView
// and the VR viewer activities) and for the GL thread of GLSurfaceView, as Robolectric shadows
// (listed in src/test/resources/robolectric.properties). Nothing is drawn.
package standin;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.LullabyActivity;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.photos.core.CoreRegistrationHelper;
import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.core.NativeMediaDataProvider;
import com.google.vr.photos.io.IORegistrationHelper;
import com.google.vr.photos.io.NativeAccountManager;
import com.google.vr.photos.io.NativeAvatarProvider;
import com.google.vr.photos.io.NativeMediaProvider;
import com.google.vr.photos.io.NativeThumbnailProvider;
import com.google.vr.photos.video.ErrorOuterClass;
import com.google.vr.photos.video.VideoConfigOuterClass;
import com.google.vr.photos.video.VideoProvider;
import com.google.vr.photos.video.VideoProviderDelegate;
import com.google.vr.photos.video.VideoRegistrationHelper;
import com.google.vr.photos.video.VideoStateOuterClass$VideoState;
import com.google.vr.photos.viewer.ViewerEventHelper;
import com.google.vr.wally.eva.flatviewer.FlatViewerSurfaceView;
import com.google.vr.wally.eva.viewer.GalleryViewerActivity;
import com.google.vr.wally.eva.viewer.ViewerActivity;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * One engine per native renderer or VR app (its handle is also its registry's). It keeps what the
 * app hands it: the providers registered with its registry and the media it is asked to load. On
 * each drawn frame of the flat viewer it loads the requested media (a photo's bytes through the
 * media data provider, then MediaLoadedEvent or MediaLoadFailedEvent; a video through the video
 * provider, with the same events once it reports the duration or an error) and advances the video
 * provider, whose delegate it is. Destroying the renderer cleans the video provider up. {@link #of} gives tests the engine behind a registry.
 */
public final class ViewerEngine implements VideoProviderDelegate {
  private static final AtomicLong handles = new AtomicLong();
  private static final Map<Long, ViewerEngine> engines = new ConcurrentHashMap<>();

  public volatile VideoProvider video;
  public volatile NativeMediaDataProvider data;
  public volatile NativeMediaProvider media;
  public volatile NativeThumbnailProvider thumbnails;
  public volatile NativeAvatarProvider avatars;
  public volatile NativeAccountManager accounts;
  /** The last media asked for, and whether its photo bytes were read. */
  public volatile NativeMedia requested;
  public volatile boolean loaded;
  /** What the video provider reported. */
  public volatile long duration = -1;
  public volatile long position;
  public volatile ErrorOuterClass.Error error;
  private volatile Registry registry;
  private volatile NativeMedia pending;
  private volatile boolean videoReported;

  /** The engine behind the registry. */
  public static ViewerEngine of(Registry registry) {
    return engine(registry.nativeRegistry);
  }

  private static long create() {
    long handle = handles.incrementAndGet();
    engines.put(handle, new ViewerEngine());
    return handle;
  }

  private static ViewerEngine engine(long handle) {
    return engines.computeIfAbsent(handle, h -> new ViewerEngine());
  }

  private void draw() {
    NativeMedia media = pending;
    pending = null;
    if (media != null && media.category == NativeMedia.Category.VIDEO) {
      videoReported = false;
      video.loadMedia(media);
    } else if (media != null) {
      loaded = data.getMediaData(media) != null;
      sendLoadEvent(loaded);
    }
    if (video != null) {
      video.advanceFrame();
    }
  }

  @Override public void bufferedPositionChanged(long position) {}
  @Override public void durationChanged(long duration) {
    this.duration = duration;
    reportVideo(duration >= 0);
  }

  @Override public void errorOccurred(ErrorOuterClass.Error error) {
    this.error = error;
    reportVideo(false);
  }

  /** A video counts as loaded once the player knows its duration, as failed on its first error. */
  private void reportVideo(boolean loaded) {
    if (!videoReported) {
      videoReported = true;
      sendLoadEvent(loaded);
    }
  }

  private void sendLoadEvent(boolean loaded) {
    new Dispatcher(registry).send(new Event(loaded
        ? "vr_photos::viewer::MediaLoadedEvent" : "vr_photos::viewer::MediaLoadFailedEvent"));
  }
  @Override public void motionTransformChanged(float[] transform, long timestamp) {}
  @Override public void playbackPositionChanged(long position) { this.position = position; }
  @Override public void textureChanged(int textureId, int width, int height) {}
  @Override public void videoConfigChanged(VideoConfigOuterClass.VideoConfig videoConfig) {}
  @Override public void videoStateChanged(VideoStateOuterClass$VideoState videoState) {}

  /** The flat viewer's native renderer (on the GL thread below). */
  @Implements(FlatViewerSurfaceView.class)
  public static class Renderer extends GlThread {
    @Implementation
    protected long nativeCreateRenderer(Context context, ClassLoader loader, AssetManager assets) {
      return create();
    }

    @Implementation
    protected long nativeGetRegistrySharedPtr(long renderer) {
      return renderer;
    }

    @Implementation
    protected long nativeOnDrawFrame(long renderer, int rotation, byte[] touchState) {
      engine(renderer).draw();
      return renderer;
    }

    @Implementation
    protected void nativeDestroyRenderer(long renderer) {
      ViewerEngine engine = engines.remove(renderer);
      if (engine != null && engine.video != null) {
        engine.video.cleanup();
      }
    }
  }

  /** The single-media VR viewer's native app. */
  @Implements(ViewerActivity.class)
  public static class VrViewer extends VrApp {
    @Implementation
    protected static long nativeCreateVrApp(String args) {
      return create();
    }
  }

  /** The VR gallery's native app. */
  @Implements(GalleryViewerActivity.class)
  public static class VrGallery extends VrApp {
    @Implementation
    protected static long nativeCreateVrApp(String args) {
      return create();
    }
  }

  /** A VR app's registry. */
  @Implements(LullabyActivity.class)
  public static class VrApp extends ShadowActivity {
    @Implementation
    protected static long nativeGetRegistry(long app) {
      return app;
    }
  }

  /** Registration of the video provider; the engine becomes its delegate. */
  @Implements(VideoRegistrationHelper.class)
  public static class Video {
    @Implementation
    protected static void nativeRegisterVideoProvider(long registry, VideoProvider provider) {
      ViewerEngine engine = engine(registry);
      engine.video = provider;
      provider.setDelegate(engine);
      provider.initialize();
    }
  }

  @Implements(CoreRegistrationHelper.class)
  public static class Core {
    @Implementation
    protected static void nativeRegisterMediaDataProvider(long registry, NativeMediaDataProvider provider) {
      engine(registry).data = provider;
    }
  }

  @Implements(IORegistrationHelper.class)
  public static class Io {
    @Implementation
    protected static void nativeRegisterNativeMediaProvider(long registry, NativeMediaProvider provider) {
      engine(registry).media = provider;
    }

    @Implementation
    protected static void nativeRegisterNativeThumbnailProvider(long registry, NativeThumbnailProvider provider) {
      engine(registry).thumbnails = provider;
    }

    @Implementation
    protected static void nativeRegisterNativeAvatarProvider(long registry, NativeAvatarProvider provider) {
      engine(registry).avatars = provider;
    }

    @Implementation
    protected static void nativeRegisterNativeAccountManager(long registry, NativeAccountManager manager) {
      engine(registry).accounts = manager;
    }
  }

  /** A media to load: taken on the next frame. */
  @Implements(ViewerEventHelper.class)
  public static class Load {
    @Implementation
    protected static void sendLoadMediaEvent(Registry registry, NativeMedia media) {
      ViewerEngine engine = of(registry);
      engine.registry = registry;
      engine.requested = media;
      engine.pending = media;
    }
  }

  /**
   * The GL thread: once the view is attached and laid out (and while it is resumed) it calls the
   * renderer's onSurfaceCreated, onSurfaceChanged and onDrawFrame about every 20 ms, and runs the
   * queued events; it ends when the view is detached or the test's application is gone.
   */
  @Implements(GLSurfaceView.class)
  public static class GlThread extends ShadowGLSurfaceView {
    @RealObject private GLSurfaceView view;
    private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();
    private volatile boolean resumed = true;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
      Application app = RuntimeEnvironment.getApplication();
      // Each call starts another thread that drives the renderer, where the framework's view
      // throws IllegalStateException on a second setRenderer.
      Thread thread = new Thread(() -> run(renderer, app), "GLThread");
      thread.setDaemon(true);
      thread.start();
    }

    @Implementation
    protected void queueEvent(Runnable event) {
      events.add(event);
    }

    @Override
    @Implementation
    protected void onPause() {
      resumed = false;
    }

    @Override
    @Implementation
    protected void onResume() {
      resumed = true;
    }

    private void run(GLSurfaceView.Renderer renderer, Application app) {
      boolean created = false;
      boolean attached = false;
      int width = 0;
      int height = 0;
      while (RuntimeEnvironment.getApplication() == app && (!attached || view.isAttachedToWindow())) {
        attached |= view.isAttachedToWindow();
        for (Runnable event; (event = events.poll()) != null; ) {
          event.run();
        }
        if (attached && resumed && view.getWidth() > 0 && view.getHeight() > 0) {
          if (!created) {
            // The GL and config arguments are null here instead of the framework's GL10 and
            // EGLConfig, and onSurfaceCreated comes once per thread, while the framework calls it
            // again after a pause that loses the EGL context.
            renderer.onSurfaceCreated(null, null);
            created = true;
          }
          if (width != view.getWidth() || height != view.getHeight()) {
            width = view.getWidth();
            height = view.getHeight();
            renderer.onSurfaceChanged(null, width, height);
          }
          // A frame is drawn on every pass while attached, resumed and laid out, whatever the
          // render mode; the framework in RENDERMODE_WHEN_DIRTY draws only when asked.
          renderer.onDrawFrame(null);
        }
        try {
          Thread.sleep(20);
        } catch (InterruptedException e) {
          return;
        }
      }
    }
  }
}
