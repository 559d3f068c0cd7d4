/*
 * Hosts a VR app on a GL surface view and passes activity lifecycle, key, memory, configuration
 * and touch events to a renderer built in startVrApp. startVrApp must run first and only once.
 * Most other entry points, directly or through the inner view's overrides, call checkStarted and
 * throw until the renderer exists. Most events are queued onto the GL thread, so the renderer and
 * gvrApi fields are volatile for cross-thread reads. On detach the renderer is shut down on that
 * thread while the calling thread waits up to two seconds.
 */
package com.google.vr.gvr.platform.android;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.vr.cardboard.CardboardGLSurfaceView;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.ndk.base.GvrLayout;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class VrAppViewImpl implements VrAppView {
    public static final String TAG = VrAppViewImpl.class.getSimpleName();
    private volatile GvrApi gvrApi;
    /**
     * Set on a touch down and cleared on up or cancel; while it is set, the surface view consumes
     * the gesture's other events instead of passing them to the superclass.
     */
    public boolean interceptingTouch;
    /**
     * Null until startVrApp runs; a non-null value marks the view as started.
     */
    public volatile VrAppRenderer renderer;
    private final VrAppSurfaceView vrAppSurfaceView;

    public VrAppViewImpl(Context context) {
        this.vrAppSurfaceView = new VrAppSurfaceView(context);
    }

    @Override
    public final void startVrApp(VrAppFactory vrAppFactory, GvrLayout gvrLayout) {
        // A second call throws, so one view hosts exactly one renderer for its lifetime.
        if (this.renderer != null) {
            throw new RuntimeException("VR app already started");
        }
        // Requests an OpenGL ES 2 context; this and the config choice are made before setRenderer.
        this.vrAppSurfaceView.setEGLContextClientVersion(2);
        // On the goldfish and ranchu emulator hardware, asks for 8-bit RGBA with a 16-bit depth
        // buffer and an 8-bit stencil buffer; elsewhere, 8-bit RGB with no alpha, depth or
        // stencil.
        if (Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")) {
            this.vrAppSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        } else {
            this.vrAppSurfaceView.setEGLConfigChooser(8, 8, 8, 0, 0, 0);
        }
        // Keeps the EGL context across a pause so GL resources need not be rebuilt on resume.
        this.vrAppSurfaceView.setPreserveEGLContextOnPause(true);
        this.gvrApi = gvrLayout.getGvrApi();
        this.renderer = new VrAppRenderer(vrAppFactory, gvrLayout);
        this.vrAppSurfaceView.setRenderer(this.renderer);
        // gvrApi must be taken from the layout before this check; the swap mode changes only when
        // async reprojection is enabled.
        if (this.gvrApi.getAsyncReprojectionEnabled()) {
            this.vrAppSurfaceView.setSwapMode(2);
        }
    }

    @Override
    public final void onResume() {
        this.vrAppSurfaceView.onResume();
    }

    @Override
    public final void onPause() {
        this.vrAppSurfaceView.onPause();
    }

    @Override
    public final void onLowMemory() {
        checkStarted();
        // Queued so the renderer handles low memory on the GL thread rather than the caller's
        // thread.
        this.vrAppSurfaceView.queueEvent(new Runnable() {
            public final void run() {
                VrAppViewImpl.this.renderer.onLowMemory();
            }
        });
    }

    @Override
    public final void onActivityKeyDown(final int keyCode, final KeyEvent event) {
        checkStarted();
        // keyCode and event are captured by the runnable, so the renderer receives them on the GL
        // thread after this method has returned.
        this.vrAppSurfaceView.queueEvent(new Runnable() {
            public final void run() {
                VrAppViewImpl.this.renderer.onKeyDown(keyCode, event);
            }
        });
    }

    @Override
    public final void onActivityKeyUp(final int keyCode, final KeyEvent event) {
        checkStarted();
        this.vrAppSurfaceView.queueEvent(new Runnable() {
            public final void run() {
                VrAppViewImpl.this.renderer.onKeyUp(keyCode, event);
            }
        });
    }

    @Override
    public final void setOnCloseButtonListener(Runnable runnable) {
        checkStarted();
        // Runs on the caller's thread, unlike the queued event methods.
        this.renderer.uiLayout.setCloseButtonListener(runnable);
    }

    @Override
    public final void setTransitionViewEnabled(boolean enabled) {
        checkStarted();
        // Stores the flag on the renderer and applies it to the UI layout in the same call, so the
        // two match.
        VrAppRenderer vrAppRenderer = this.renderer;
        vrAppRenderer.transitionViewEnabled = enabled;
        vrAppRenderer.uiLayout.setTransitionViewEnabled(enabled);
    }

    @Override
    public final VrAppSurfaceView getVrAppSurfaceView() {
        return this.vrAppSurfaceView;
    }

    /**
     * Throws IllegalStateException while renderer is still null.
     */
    final void checkStarted() {
        if (this.renderer == null) {
            throw new IllegalStateException("startVrApp must be called before any other methods.");
        }
    }

    final class VrAppSurfaceView extends CardboardGLSurfaceView {
        @Override
        public final void onConfigurationChanged(Configuration configuration) {
            VrAppViewImpl.this.checkStarted();
            // A configuration change queues a viewer profile refresh on the GL thread.
            queueEvent(new Runnable() {
                public final void run() {
                    VrAppViewImpl.this.renderer.refreshViewerProfile();
                }
            });
        }

        public final void onDetachedFromWindow() {
            VrAppViewImpl.this.checkStarted();
            // If the view is already marked detached, returns without queuing another shutdown.
            if (this.isDetached) {
                return;
            }
            final VrAppRenderer vrAppRenderer = VrAppViewImpl.this.renderer;
            if (vrAppRenderer == null) {
                super.onDetachedFromWindow();
                return;
            }
            // Shut the renderer down on the GL thread and wait briefly for it to finish.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            queueEvent(new Runnable() {
                public final void run() {
                    vrAppRenderer.shutdown();
                    countDownLatch.countDown();
                }
            });
            try {
                // Waits at most two seconds so a stalled GL thread cannot hold the caller; on
                // timeout or interrupt it logs and still detaches.
                if (!countDownLatch.await(2, TimeUnit.SECONDS)) {
                    Log.e(VrAppViewImpl.TAG, "Could not complete VrAppRenderer shutdown!  Leaking resources...");
                }
            } catch (InterruptedException e) {
                String tag = VrAppViewImpl.TAG;
                String message = String.valueOf(e);
                Log.e(tag, "Interrupted during shutdown: " + message);
            }
            super.onDetachedFromWindow();
        }

        public final void onPause() {
            VrAppViewImpl.this.checkStarted();
            // The renderer pauses before the surface view does; on resume it is resumed only after
            // the view.
            VrAppViewImpl.this.renderer.onPause();
            super.onPause();
        }

        public final void onResume() {
            super.onResume();
            VrAppViewImpl.this.checkStarted();
            VrAppViewImpl.this.renderer.onResume();
            // After resuming, the viewer profile is refreshed on the GL thread, as on a
            // configuration change.
            queueEvent(new Runnable() {
                public final void run() {
                    VrAppViewImpl.this.renderer.refreshViewerProfile();
                }
            });
        }

        // A touch down acts as a trigger; the rest of that gesture is consumed.
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            VrAppViewImpl.this.checkStarted();
            int actionMasked = motionEvent.getActionMasked();
            // Action 0 is ACTION_DOWN; 1 and 3 are ACTION_UP and ACTION_CANCEL, which end the
            // gesture and clear the flag.
            if (actionMasked != 0) {
                if (actionMasked == 1 || actionMasked == 3) {
                    VrAppViewImpl.this.interceptingTouch = false;
                    return true;
                } else if (VrAppViewImpl.this.interceptingTouch) {
                    return true;
                } else {
                    // Only events outside an intercepted gesture reach the superclass: a move
                    // after a down is consumed, while a move with the flag clear is passed on.
                    return super.onTouchEvent(motionEvent);
                }
            } else {
                // The trigger fires directly on this thread, not through queueEvent.
                VrAppViewImpl.this.interceptingTouch = true;
                VrAppViewImpl.this.renderer.onTrigger();
                return true;
            }
        }

        public VrAppSurfaceView(Context context) {
            super(context, null);
        }
    }
}
