package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's Util: the call the app makes. */
public final class Util {
  private Util() {}

  /** The big-endian int of a string's first four characters (an ISO box type such as "moov"). */
  public static int getIntegerCodeForString(String string) {
    int code = 0;
    // This always reads exactly four characters: a shorter string throws and a longer one is cut,
    // while ExoPlayer's version takes up to four and rejects more.
    for (int i = 0; i < 4; i++) {
      code = code << 8 | string.charAt(i);
    }
    return code;
  }
}
