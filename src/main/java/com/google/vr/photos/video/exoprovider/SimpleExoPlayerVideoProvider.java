/*
 * Passes work between threads in two ways. Player commands go to the main looper through
 * mainHandler, and delegate work goes into advanceFrameTasks, which advanceFrame drains on the
 * renderer's thread. Commands return before the player changes state, and the Handler runs them in
 * the order they were posted. cleanup posts release behind any commands already queued.
 */
package com.google.vr.photos.video.exoprovider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.vr.photos.video.VideoProvider;
import com.google.vr.photos.video.VideoProviderDelegate;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A VideoProvider playing through a SimpleExoPlayer on the main thread. Calls from the renderer
 * are posted to the main thread; what the delegate must hear is queued as tasks that run on the
 * renderer's next advanceFrame. Subclasses load the media.
 */
public abstract class SimpleExoPlayerVideoProvider implements VideoProvider {
  /** Work for the delegate, run on the renderer's thread at the next frame. */
  public interface AdvanceFrameTask {
    void run(VideoProviderDelegate delegate);
  }

  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final SimpleExoPlayer exoPlayer;
  /** Run on the main thread once cleanup is done. */
  public Runnable cleanupDoneHandler;
  private final SpatialAudio spatialAudio;
  /**
   * ConcurrentLinkedQueue lets any thread add tasks while advanceFrame polls them, without
   * locking.
   */
  private final ConcurrentLinkedQueue<AdvanceFrameTask> advanceFrameTasks =
      new ConcurrentLinkedQueue<>();
  /**
   * Volatile because setDelegate and advanceFrame may run on different threads.
   */
  private volatile VideoProviderDelegate delegate;

  protected SimpleExoPlayerVideoProvider(
      Context context, boolean supportsUpdateTexImage, SpatialAudio spatialAudio) {
    this.spatialAudio = spatialAudio;
    if (spatialAudio != null) {
      spatialAudio.buildAudioProcessors();
    }
    exoPlayer = ExoPlayerFactory.newSimpleInstance(context);
    new TimesPoller(mainHandler, exoPlayer, new TimesListener(this));
  }

  public final void addAdvanceFrameTask(AdvanceFrameTask task) {
    advanceFrameTasks.add(task);
  }

  @Override
  public void setDelegate(VideoProviderDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void initialize() {}

  @Override
  public void advanceFrame() {
    // Read once into a local, so a setDelegate during the drain cannot switch delegates mid-loop;
    // with no delegate, the tasks stay queued for a later frame.
    VideoProviderDelegate delegate = this.delegate;
    if (delegate == null) {
      return;
    }
    // Polls until the queue is empty, so a task added while draining can run in this same call
    // rather than at the next frame.
    for (AdvanceFrameTask task; (task = advanceFrameTasks.poll()) != null; ) {
      task.run(delegate);
    }
  }

  @Override
  public void play() {
    mainHandler.post(() -> exoPlayer.setPlayWhenReady(true));
  }

  @Override
  public void pause() {
    mainHandler.post(() -> exoPlayer.setPlayWhenReady(false));
  }

  @Override
  public void seekTo(long position) {
    mainHandler.post(() -> exoPlayer.seekTo(position));
  }

  @Override
  public void setVolume(float volume) {
    mainHandler.post(() -> exoPlayer.setVolume(volume));
  }

  @Override
  public void stop() {
    mainHandler.post(() -> exoPlayer.stop());
  }

  /** Releases the player, then runs cleanupDoneHandler on the main thread. */
  @Override
  public void cleanup() {
    mainHandler.post(
        () -> {
          exoPlayer.release();
          // cleanupDoneHandler is read when the posted code runs, not when cleanup is called, so a
          // handler set just after cleanup still runs.
          if (cleanupDoneHandler != null) {
            cleanupDoneHandler.run();
          }
        });
  }

  @Override
  public void updateRelativeOrientation(float x, float y, float z, float w) {
    if (spatialAudio != null) {
      // Not posted, so it runs on the caller's thread; the quaternion is passed to SpatialAudio
      // with w first.
      spatialAudio.updateOrientation(w, x, y, z);
    }
  }
}
