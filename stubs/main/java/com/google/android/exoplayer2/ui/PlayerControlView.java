package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import java.util.Locale;

/**
 * Stand-in for ExoPlayer's PlayerControlView: a play/pause button and a "position / duration"
 * text bound to a player. Once shown it hides itself after five seconds.
 */
public class PlayerControlView extends FrameLayout {
  private static final int SHOW_TIMEOUT_MS = 5000;

  private final Button playPauseButton;
  private final TextView positionView;
  private final Runnable hideAction = this::hide;
  private final Runnable updateProgressAction = this::updateProgress;
  private final Player.EventListener componentListener =
      new Player.DefaultEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
          updateAll();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
          updateProgress();
        }
      };
  private Player player;

  public PlayerControlView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // One row with a button and a text is built in code, and the attributes go only to the
    // superclass, while ExoPlayer's view inflates a layout with more controls and a time bar and
    // reads its attributes.
    LinearLayout row = new LinearLayout(context);
    playPauseButton = new Button(context);
    positionView = new TextView(context);
    row.addView(playPauseButton);
    row.addView(positionView);
    addView(row);
    playPauseButton.setOnClickListener(
        v -> {
          if (player == null) {
            return;
          }
          if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
          }
          player.setPlayWhenReady(!player.getPlayWhenReady());
        });
    updateAll();
  }

  /** Binds the view to a player (or to none); the previous player's listener is removed. */
  public void setPlayer(Player player) {
    if (this.player == player) {
      return;
    }
    if (this.player != null) {
      this.player.removeListener(componentListener);
    }
    this.player = player;
    if (player != null) {
      player.addListener(componentListener);
    }
    updateAll();
  }

  public boolean isVisible() {
    return getVisibility() == VISIBLE;
  }

  /** Shows the controls and (re)starts the timeout that hides them. */
  public void show() {
    if (!isVisible()) {
      setVisibility(VISIBLE);
      updateAll();
      playPauseButton.requestFocus();
    }
    removeCallbacks(hideAction);
    postDelayed(hideAction, SHOW_TIMEOUT_MS);
  }

  public void hide() {
    if (isVisible()) {
      setVisibility(GONE);
      removeCallbacks(hideAction);
      removeCallbacks(updateProgressAction);
    }
  }

  private void updateAll() {
    boolean playing = player != null && player.getPlayWhenReady();
    playPauseButton.setText(playing ? "Pause" : "Play");
    playPauseButton.setEnabled(player != null);
    updateProgress();
  }

  private void updateProgress() {
    removeCallbacks(updateProgressAction);
    long position = player == null ? 0 : player.getCurrentPosition();
    long duration = player == null ? 0 : Math.max(0, player.getDuration());
    positionView.setText(format(position) + " / " + format(duration));
    if (player != null && isVisible() && player.getPlayWhenReady()
        && player.getPlaybackState() == Player.STATE_READY) {
      postDelayed(updateProgressAction, 1000);
    }
  }

  private static String format(long ms) {
    long seconds = ms / 1000;
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
  }
}
