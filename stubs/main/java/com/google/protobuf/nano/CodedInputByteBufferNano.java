package com.google.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for the protobuf-nano runtime's CodedInputByteBufferNano: reads fields from an array
 * within a stack of length limits.
 */
public final class CodedInputByteBufferNano {
  private final byte[] buffer;
  private int position;
  private int limit;

  CodedInputByteBufferNano(byte[] buffer) {
    this.buffer = buffer;
    this.limit = buffer.length;
  }

  /** The next tag, or 0 at the current limit. */
  public int readTag() throws IOException {
    if (position == limit) {
      return 0;
    }
    int tag = readRawVarint32();
    if (tag == 0) {
      throw new IOException("Protocol message contained an invalid tag (zero).");
    }
    return tag;
  }

  public boolean readBool() throws IOException {
    return readRawVarint64() != 0;
  }

  public int readInt32() throws IOException {
    return (int) readRawVarint64();
  }

  public long readInt64() throws IOException {
    return readRawVarint64();
  }

  public String readString() throws IOException {
    int length = readRawVarint32();
    if (length < 0 || length > limit - position) {
      throw new IOException("Truncated message");
    }
    position += length;
    return new String(buffer, position - length, length, StandardCharsets.UTF_8);
  }

  public void readMessage(MessageNano message) throws IOException {
    int length = readRawVarint32();
    int oldLimit = pushLimit(length);
    message.mergeFrom(this);
    if (position != limit) {
      throw new IOException("Message ended before its length");
    }
    popLimit(oldLimit);
  }

  public int readRawVarint32() throws IOException {
    return (int) readRawVarint64();
  }

  public int readRawLittleEndian32() throws IOException {
    int result = 0;
    for (int i = 0; i < 4; i++) {
      result |= (readRawByte() & 0xff) << (8 * i);
    }
    return result;
  }

  /** Limits reading to the next length bytes; returns the limit to restore. */
  public int pushLimit(int length) throws IOException {
    if (length < 0 || length > limit - position) {
      throw new IOException("Truncated message");
    }
    int old = limit;
    limit = position + length;
    return old;
  }

  public void popLimit(int oldLimit) {
    limit = oldLimit;
  }

  public int getPosition() {
    return position;
  }

  public void rewindToPosition(int position) {
    this.position = position;
  }

  byte[] getData(int offset, int length) {
    return Arrays.copyOfRange(buffer, offset, offset + length);
  }

  /** Skips the value after tag; false for an end-group tag. */
  boolean skipField(int tag) throws IOException {
    switch (tag & 7) {
      case 0:
        readRawVarint64();
        return true;
      case 1:
        skip(8);
        return true;
      case 2:
        skip(readRawVarint32());
        return true;
      case 3:
        while (true) {
          int inner = readTag();
          if (inner == 0 || !skipField(inner)) {
            return true;
          }
        }
      case 4:
        return false;
      case 5:
        skip(4);
        return true;
      default:
        throw new IOException("Protocol message tag had invalid wire type.");
    }
  }

  private void skip(int count) throws IOException {
    if (count < 0 || count > limit - position) {
      throw new IOException("Truncated message");
    }
    position += count;
  }

  private long readRawVarint64() throws IOException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = readRawByte();
      result |= (long) (b & 0x7f) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw new IOException("Malformed varint");
  }

  private byte readRawByte() throws IOException {
    if (position == limit) {
      throw new IOException("Truncated message");
    }
    return buffer[position++];
  }
}
