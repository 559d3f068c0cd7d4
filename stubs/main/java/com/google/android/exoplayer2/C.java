package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's C: the constants the app reads. */
public final class C {
  /** What a read returns at the end of the input. */
  public static final int RESULT_END_OF_INPUT = -1;

  private C() {}
}
