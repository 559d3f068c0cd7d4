package com.google.common.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for Guava's ByteStreams: copying and reading whole streams (neither is closed). */
public final class ByteStreams {
  private ByteStreams() {}

  /** Copies everything left in from to to; returns the number of bytes copied. */
  public static long copy(InputStream from, OutputStream to) throws IOException {
    byte[] buffer = new byte[8192];
    long total = 0;
    int n;
    while ((n = from.read(buffer)) != -1) {
      to.write(buffer, 0, n);
      total += n;
    }
    return total;
  }

  public static byte[] toByteArray(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    copy(in, out);
    return out.toByteArray();
  }
}
