/*
 * Wraps and unwraps payloads in a length-prefixed frame between fixed marker bytes. encode builds
 * the frame in one ByteBuffer; a receiver calls messageComplete on the bytes gathered so far until
 * it returns true, then calls decode, which checks the same conditions again and copies the
 * payload out.
 */
package com.google.vr180.common.communication;

import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Frames a message so that a receiver collecting it from small notifications knows where it ends:
 * a start marker, the payload length (4 bytes, big-endian), the payload, and an end marker.
 */
public final class MessageMarkers {
  private static final byte[] START = {(byte) 0xC7, (byte) 0x5A};
  private static final byte[] END = {(byte) 0xA5, (byte) 0x7C};
  /**
   * The start marker plus the 4-byte length, so the payload begins at index 6.
   */
  private static final int HEADER_LENGTH = START.length + 4;

  private MessageMarkers() {}

  public static byte[] encode(byte[] payload) {
    return ByteBuffer.allocate(HEADER_LENGTH + payload.length + END.length)
        .put(START)
        .putInt(payload.length)
        .put(payload)
        .put(END)
        .array();
  }

  /** Returns the payload of a complete frame; throws IllegalArgumentException for anything else. */
  public static byte[] decode(byte[] frame) {
    if (!messageComplete(frame)) {
      throw new IllegalArgumentException("Not a complete message");
    }
    return Arrays.copyOfRange(frame, HEADER_LENGTH, HEADER_LENGTH + payloadLength(frame));
  }

  /** Whether the bytes received so far hold the whole frame. */
  public static boolean messageComplete(ByteString received) {
    return messageComplete(received.toByteArray());
  }

  private static boolean messageComplete(byte[] data) {
    if (data.length < HEADER_LENGTH + END.length
        || data[0] != START[0]
        || data[1] != START[1]) {
      return false;
    }
    int payloadLength = payloadLength(data);
    // The long cast keeps the sum from overflowing when the length is near Integer.MAX_VALUE, and
    // a negative length is never complete.
    if (payloadLength < 0 || data.length < (long) HEADER_LENGTH + payloadLength + END.length) {
      return false;
    }
    // For a 3-byte payload the frame is 11 bytes and the end marker sits at indexes 9 and 10; any
    // bytes after it are ignored.
    int end = HEADER_LENGTH + payloadLength;
    return data[end] == END[0] && data[end + 1] == END[1];
  }

  private static int payloadLength(byte[] frame) {
    return ByteBuffer.wrap(frame, START.length, 4).getInt();
  }
}
