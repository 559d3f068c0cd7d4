package com.google.protobuf;

/**
 * Stand-in for the protobuf-lite runtime's CodedInputStream: reads tags, varints, fixed-width
 * values and length-delimited runs from a byte array, failing on truncated or malformed input.
 */
public final class CodedInputStream {
  private final byte[] buffer;
  private int position;
  private final int limit;

  private CodedInputStream(byte[] buffer, int offset, int length) {
    this.buffer = buffer;
    this.position = offset;
    this.limit = offset + length;
  }

  public static CodedInputStream newInstance(byte[] buffer) {
    return new CodedInputStream(buffer, 0, buffer.length);
  }

  static CodedInputStream newInstance(byte[] buffer, int offset, int length) {
    return new CodedInputStream(buffer, offset, length);
  }

  int getPosition() {
    return position;
  }

  byte[] buffer() {
    return buffer;
  }

  /** The next tag, or 0 at the end of the input. */
  public int readTag() throws InvalidProtocolBufferException {
    if (position == limit) {
      return 0;
    }
    long tag = readRawVarint64();
    if ((tag >>> 3) == 0 || tag > Integer.MAX_VALUE) {
      throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
    }
    return (int) tag;
  }

  public long readRawVarint64() throws InvalidProtocolBufferException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = readRawByte();
      result |= (long) (b & 0x7f) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
  }

  public int readRawLittleEndian32() throws InvalidProtocolBufferException {
    int result = 0;
    for (int i = 0; i < 4; i++) {
      result |= (readRawByte() & 0xff) << (8 * i);
    }
    return result;
  }

  public long readRawLittleEndian64() throws InvalidProtocolBufferException {
    long result = 0;
    for (int i = 0; i < 8; i++) {
      result |= (long) (readRawByte() & 0xff) << (8 * i);
    }
    return result;
  }

  /** Reads a length prefix and returns a reader over that many following bytes. */
  CodedInputStream readLengthDelimited() throws InvalidProtocolBufferException {
    long length = readRawVarint64();
    if (length < 0 || length > limit - position) {
      throw truncated();
    }
    CodedInputStream inner = new CodedInputStream(buffer, position, (int) length);
    position += (int) length;
    return inner;
  }

  byte[] readByteArray() throws InvalidProtocolBufferException {
    CodedInputStream inner = readLengthDelimited();
    byte[] out = new byte[inner.limit - inner.position];
    System.arraycopy(buffer, inner.position, out, 0, out.length);
    return out;
  }

  /** Skips the value that follows a tag of the given wire type. */
  void skipField(int wireType) throws InvalidProtocolBufferException {
    switch (wireType) {
      case 0:
        readRawVarint64();
        break;
      case 1:
        readRawLittleEndian64();
        break;
      case 2:
        readLengthDelimited();
        break;
      case 5:
        readRawLittleEndian32();
        break;
      // Group wire types 3 and 4 also land here and fail. The protobuf runtime skips a group and
      // its contents.
      default:
        throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
    }
  }

  private byte readRawByte() throws InvalidProtocolBufferException {
    if (position >= limit) {
      throw truncated();
    }
    return buffer[position++];
  }

  private static InvalidProtocolBufferException truncated() {
    return new InvalidProtocolBufferException(
        "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
  }
}
