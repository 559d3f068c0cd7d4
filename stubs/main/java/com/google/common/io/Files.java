package com.google.common.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for Guava's Files: whole-file reads, writes, copies and moves. */
public final class Files {
  private Files() {}

  public static ByteSource asByteSource(File file) {
    return new ByteSource(file, 0, Long.MAX_VALUE);
  }

  public static byte[] toByteArray(File file) throws IOException {
    try (InputStream in = new FileInputStream(file)) {
      return ByteStreams.toByteArray(in);
    }
  }

  /** Replaces the file's content with the bytes. */
  public static void write(byte[] from, File to) throws IOException {
    try (OutputStream out = new FileOutputStream(to)) {
      out.write(from);
    }
  }

  /** Copies the content of from into to, replacing what to held. */
  public static void copy(File from, File to) throws IOException {
    if (from.equals(to)) {
      throw new IllegalArgumentException("Source " + from + " and destination " + to + " are the same");
    }
    try (InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to)) {
      ByteStreams.copy(in, out);
    }
  }

  /** Renames from to to, or copies and deletes when a rename is not possible. */
  public static void move(File from, File to) throws IOException {
    if (from.equals(to)) {
      throw new IllegalArgumentException("Source " + from + " and destination " + to + " are the same");
    }
    if (!from.renameTo(to)) {
      copy(from, to);
      if (!from.delete()) {
        if (!to.delete()) {
          throw new IOException("Unable to delete " + to);
        }
        throw new IOException("Unable to delete " + from);
      }
    }
  }
}
