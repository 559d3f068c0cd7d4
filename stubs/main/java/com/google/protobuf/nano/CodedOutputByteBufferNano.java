package com.google.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Stand-in for the protobuf-nano runtime's CodedOutputByteBufferNano: writes fields into an array. */
public final class CodedOutputByteBufferNano {
  private final byte[] buffer;
  private int position;

  CodedOutputByteBufferNano(byte[] buffer) {
    this.buffer = buffer;
  }

  public static int computeTagSize(int fieldNumber) {
    return computeRawVarint32Size(fieldNumber << 3);
  }

  public static int computeBoolSize(int fieldNumber, boolean value) {
    return computeTagSize(fieldNumber) + 1;
  }

  public static int computeInt32Size(int fieldNumber, int value) {
    return computeTagSize(fieldNumber) + (value >= 0 ? computeRawVarint32Size(value) : 10);
  }

  public static int computeInt64Size(int fieldNumber, long value) {
    int size = 1;
    while ((value & ~0x7fL) != 0) {
      value >>>= 7;
      size++;
    }
    return computeTagSize(fieldNumber) + size;
  }

  public static int computeStringSize(int fieldNumber, String value) {
    int size = value.getBytes(StandardCharsets.UTF_8).length;
    return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
  }

  public static int computeMessageSize(int fieldNumber, MessageNano value) {
    int size = value.getSerializedSize();
    return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
  }

  static int computeRawVarint32Size(int value) {
    int size = 1;
    while ((value & ~0x7f) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }

  public void writeBool(int fieldNumber, boolean value) throws IOException {
    writeRawVarint32(fieldNumber << 3);
    writeRawByte(value ? 1 : 0);
  }

  public void writeInt32(int fieldNumber, int value) throws IOException {
    writeRawVarint32(fieldNumber << 3);
    writeRawVarint64(value);
  }

  public void writeInt64(int fieldNumber, long value) throws IOException {
    writeRawVarint32(fieldNumber << 3);
    writeRawVarint64(value);
  }

  public void writeFloat(int fieldNumber, float value) throws IOException {
    writeRawVarint32((fieldNumber << 3) | 5);
    int bits = Float.floatToIntBits(value);
    for (int i = 0; i < 4; i++) {
      writeRawByte(bits >>> (8 * i));
    }
  }

  public void writeString(int fieldNumber, String value) throws IOException {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeRawVarint32((fieldNumber << 3) | 2);
    writeRawVarint32(bytes.length);
    writeRawBytes(bytes);
  }

  public void writeMessage(int fieldNumber, MessageNano value) throws IOException {
    writeRawVarint32((fieldNumber << 3) | 2);
    writeRawVarint32(value.getCachedSize());
    value.writeTo(this);
  }

  void writeRawBytes(byte[] bytes) throws IOException {
    if (bytes.length > buffer.length - position) {
      throw new IOException("Out of space");
    }
    System.arraycopy(bytes, 0, buffer, position, bytes.length);
    position += bytes.length;
  }

  void writeRawVarint32(int value) throws IOException {
    writeRawVarint64(value & 0xffffffffL);
  }

  private void writeRawVarint64(long value) throws IOException {
    while ((value & ~0x7fL) != 0) {
      writeRawByte((int) (value & 0x7f) | 0x80);
      value >>>= 7;
    }
    writeRawByte((int) value);
  }

  private void writeRawByte(int value) throws IOException {
    if (position == buffer.length) {
      throw new IOException("Out of space");
    }
    buffer[position++] = (byte) value;
  }
}
