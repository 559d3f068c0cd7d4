package com.google.protobuf;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

/** Stand-in for the protobuf-lite runtime's ByteString: an immutable run of bytes. */
public final class ByteString {
  public static final ByteString EMPTY = new ByteString(new byte[0]);
  private final byte[] bytes;

  private ByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  public static ByteString copyFrom(byte[] bytes) {
    return copyFrom(bytes, 0, bytes.length);
  }

  public static ByteString copyFrom(byte[] bytes, int offset, int size) {
    // An end past the array pads the copy with zero bytes, as Arrays.copyOfRange does. The
    // protobuf runtime throws IndexOutOfBoundsException instead.
    return new ByteString(Arrays.copyOfRange(bytes, offset, offset + size));
  }

  /** Takes the array without copying; only for arrays nobody else holds. */
  static ByteString wrap(byte[] bytes) {
    return new ByteString(bytes);
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }

  public int size() {
    return bytes.length;
  }

  public boolean isEmpty() {
    return bytes.length == 0;
  }

  /** These bytes followed by other's. */
  public ByteString concat(ByteString other) {
    byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
    System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
    return new ByteString(joined);
  }

  public InputStream newInput() {
    return new ByteArrayInputStream(bytes);
  }

  byte[] internalBytes() {
    return bytes;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    return "ByteString[size=" + bytes.length + "]";
  }
}
