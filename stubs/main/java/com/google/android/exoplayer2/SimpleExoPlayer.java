package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer. No frames or sound are rendered: prepare loads the
 * source on a loader thread (through the app's data source), the player then goes from BUFFERING
 * to READY with the duration the source found, and while playWhenReady is set and it is READY its
 * position follows the clock up to the duration, where it ENDS. Listeners hear each change on the
 * application looper.
 */
public class SimpleExoPlayer implements Player {
  private static final long TIME_UNSET = -9223372036854775807L;

  private final Looper looper;
  private final Handler handler;
  private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
  private final Runnable endAction = this::onEnded;
  private int state = STATE_IDLE;
  private boolean playWhenReady;
  private long durationMs = TIME_UNSET;
  /** Position at clockBaseMs; the position moves on from there while the player advances. */
  private long positionMs;
  private long clockBaseMs;
  /** Bumped by each prepare and stop, so a load that finishes late is ignored. */
  private int loadGeneration;
  private float volume = 1f;

  SimpleExoPlayer(Looper looper) {
    this.looper = looper;
    this.handler = new Handler(looper);
  }

  @Override
  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(EventListener listener) {
    listeners.remove(listener);
  }

  @Override
  public Looper getApplicationLooper() {
    return looper;
  }

  /** Starts loading the source; the player is BUFFERING until the source has been read. */
  public void prepare(ExtractorMediaSource mediaSource) {
    final int generation = ++loadGeneration;
    freezePosition();
    positionMs = 0;
    durationMs = TIME_UNSET;
    setState(STATE_BUFFERING);
    new Thread(
            () -> {
              try {
                long loadedDurationMs = mediaSource.load();
                handler.post(() -> onLoaded(generation, loadedDurationMs));
              } catch (IOException e) {
                handler.post(() -> onLoaded(generation, null));
              }
            },
            "ExoPlayer:Loader")
        .start();
  }

  private void onLoaded(int generation, Long loadedDurationMs) {
    if (generation != loadGeneration) {
      return;
    }
    // A failed load only returns to IDLE here; the library also tells listeners of the error
    // through onPlayerError.
    if (loadedDurationMs == null) {
      setState(STATE_IDLE);
      return;
    }
    durationMs = loadedDurationMs;
    for (EventListener listener : listeners) {
      listener.onTimelineChanged(new Timeline(durationMs), null, TIMELINE_CHANGE_REASON_PREPARED);
    }
    setState(STATE_READY);
  }

  @Override
  public int getPlaybackState() {
    return state;
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    if (this.playWhenReady == playWhenReady) {
      return;
    }
    freezePosition();
    this.playWhenReady = playWhenReady;
    notifyStateChanged();
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override
  public void seekTo(long positionMs) {
    freezePosition();
    this.positionMs = Math.max(0, durationMs == TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
    // Seeking after the end goes straight to READY here; the library reports BUFFERING first.
    if (state == STATE_ENDED) {
      state = STATE_READY;
      notifyStateChanged();
    } else {
      scheduleEnd();
    }
    for (EventListener listener : listeners) {
      listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
    }
  }

  /** Stops loading and playing; the player goes back to IDLE. */
  public void stop() {
    loadGeneration++;
    setState(STATE_IDLE);
  }

  public void release() {
    stop();
    listeners.clear();
  }

  /**
   * Only stored: no sound is played, so the volume has no effect.
   */
  public void setVolume(float volume) {
    this.volume = volume;
  }

  @Override
  public long getDuration() {
    return durationMs;
  }

  @Override
  public long getCurrentPosition() {
    if (!isAdvancing()) {
      return positionMs;
    }
    long position = positionMs + SystemClock.elapsedRealtime() - clockBaseMs;
    return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
  }

  /** The whole source is loaded once READY, so everything up to the duration is buffered. */
  @Override
  public long getBufferedPosition() {
    boolean loaded = state == STATE_READY || state == STATE_ENDED;
    return loaded && durationMs != TIME_UNSET ? durationMs : getCurrentPosition();
  }

  private boolean isAdvancing() {
    return playWhenReady && state == STATE_READY;
  }

  private void freezePosition() {
    positionMs = getCurrentPosition();
    clockBaseMs = SystemClock.elapsedRealtime();
  }

  private void setState(int newState) {
    if (state == newState) {
      return;
    }
    freezePosition();
    state = newState;
    notifyStateChanged();
  }

  private void notifyStateChanged() {
    scheduleEnd();
    for (EventListener listener : listeners) {
      listener.onPlayerStateChanged(playWhenReady, state);
    }
  }

  private void scheduleEnd() {
    handler.removeCallbacks(endAction);
    clockBaseMs = SystemClock.elapsedRealtime();
    if (isAdvancing() && durationMs != TIME_UNSET) {
      handler.postDelayed(endAction, Math.max(0, durationMs - positionMs));
    }
  }

  private void onEnded() {
    positionMs = durationMs;
    setState(STATE_ENDED);
  }
}
