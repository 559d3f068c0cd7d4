package com.google.android.exoplayer2.audio;

/** Stand-in for ExoPlayer's AudioProcessor: the type the app hands to the player; no audio is rendered. */
public interface AudioProcessor {}
