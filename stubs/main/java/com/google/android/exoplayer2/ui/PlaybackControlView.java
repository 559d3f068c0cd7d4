package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for ExoPlayer's PlaybackControlView: the older name of PlayerControlView. */
public class PlaybackControlView extends PlayerControlView {
  public PlaybackControlView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
