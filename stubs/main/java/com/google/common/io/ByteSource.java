package com.google.common.io;

import java.io.IOException;

/** Stand-in for Guava's ByteSource: a readable span of a file's bytes. */
public final class ByteSource {
  private final java.io.File file;
  private final long offset;
  private final long length;

  ByteSource(java.io.File file, long offset, long length) {
    this.file = file;
    this.offset = offset;
    this.length = length;
  }

  /** The part of this source that starts offset bytes in and is at most length bytes long. */
  public ByteSource slice(long offset, long length) {
    if (offset < 0 || length < 0) {
      throw new IllegalArgumentException("offset " + offset + ", length " + length);
    }
    long start = Math.min(this.offset + offset, this.offset + this.length);
    return new ByteSource(file, start, Math.min(length, this.offset + this.length - start));
  }

  /** Reads the span; it is shorter when the file ends first. */
  public byte[] read() throws IOException {
    try (java.io.RandomAccessFile in = new java.io.RandomAccessFile(file, "r")) {
      long available = Math.max(0, Math.min(length, in.length() - offset));
      byte[] bytes = new byte[(int) available];
      in.seek(offset);
      in.readFully(bytes);
      return bytes;
    }
  }
}
