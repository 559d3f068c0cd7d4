package com.google.android.flexbox;

/** Stand-in for flexbox's JustifyContent values. */
public final class JustifyContent {
  public static final int FLEX_START = 0;
  public static final int SPACE_AROUND = 4;

  private JustifyContent() {}
}
