package com.google.android.exoplayer2;

import java.io.IOException;

/** Stand-in for ExoPlayer's ParserException: media data that can't be parsed. */
public class ParserException extends IOException {
  public ParserException(String message) {
    super(message);
  }
}
