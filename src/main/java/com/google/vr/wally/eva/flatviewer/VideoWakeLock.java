/*
 * Holds a bright-screen wake lock while the player wants to play and drops it otherwise, driven by
 * player state events as an event listener. release is public, so it can also be called directly
 * outside those events.
 */
package com.google.vr.wally.eva.flatviewer;

import android.content.Context;
import android.os.PowerManager;

import com.google.android.exoplayer2.Player;

/** Keeps the screen on while video playback is requested. */
public final class VideoWakeLock extends Player.DefaultEventListener {

  private final PowerManager.WakeLock wakeLock;

  public VideoWakeLock(Context c) {
    PowerManager powerManager =
        (PowerManager) c.getSystemService(Context.POWER_SERVICE);
    wakeLock = powerManager.newWakeLock(
        PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoWakeLock");
    // Not reference counted, so the acquire repeated on every state change while playing is undone
    // by a single release.
    wakeLock.setReferenceCounted(false);
  }

  public final void release() {
    if (wakeLock.isHeld()) {
      wakeLock.release();
    }
  }

  @Override
  public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    if (playWhenReady) {
      wakeLock.acquire();
    } else {
      release();
    }
  }
}
