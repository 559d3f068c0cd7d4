/*
 * Gives each thread its own wrapper around the platform Choreographer, created on that thread's
 * first getInstance call. Callers subclass FrameCallback, which builds one platform callback that
 * forwards doFrame to the subclass. Post and remove both hand over that same object, so a removal
 * matches the earlier post.
 */
package com.google.android.libraries.material.animation;

import android.view.Choreographer;

/**
 * Wraps {@link android.view.Choreographer}, with one instance per thread.
 */
public abstract class ChoreographerCompat {
  /**
   * Each calling thread gets a separate RealChoreographer, so callbacks posted from a thread go to
   * that thread's Choreographer.
   */
  private static final ThreadLocal<ChoreographerCompat> threadInstance =
      new ThreadLocal<ChoreographerCompat>() {
        @Override
        protected final ChoreographerCompat initialValue() {
          return new RealChoreographer();
        }
      };

  public static ChoreographerCompat getInstance() {
    return threadInstance.get();
  }

  /** @see {@link android.view.Choreographer#postFrameCallback(android.view.Choreographer.FrameCallback)}. */
  public abstract void postFrameCallback(FrameCallback callback);

  /**
   * @see {@link
   * android.view.Choreographer#removeFrameCallback(android.view.Choreographer.FrameCallback)}
   */
  public abstract void removeFrameCallback(FrameCallback callback);

  /** @see {@link android.view.Choreographer.FrameCallback}. */
  public abstract static class FrameCallback {
    /**
     * Built once per FrameCallback and never replaced, so its identity stays the same between post
     * and remove.
     */
    private Choreographer.FrameCallback realCallback;

    public FrameCallback() {
      realCallback =
          new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
              FrameCallback.this.doFrame(frameTimeNanos);
            }
          };
    }

    /** @see {@link android.view.Choreographer.FrameCallback#doFrame(long)}. */
    public abstract void doFrame(long frameTimeNanos);

    protected Choreographer.FrameCallback getRealCallback() {
      return realCallback;
    }
  }

  static final class RealChoreographer extends ChoreographerCompat {
    /**
     * Captured when the wrapper is built on the thread calling getInstance; the platform call
     * needs that thread to have a Looper.
     */
    private Choreographer choreographer = Choreographer.getInstance();

    @Override
    public final void postFrameCallback(FrameCallback callback) {
      choreographer.postFrameCallback(callback.getRealCallback());
    }

    @Override
    public final void removeFrameCallback(FrameCallback callback) {
      choreographer.removeFrameCallback(callback.getRealCallback());
    }
  }
}
