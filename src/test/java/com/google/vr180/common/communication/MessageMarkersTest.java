/*
 * Frames random messages of 0, 45 and 300 bytes with MessageMarkers.encode and feeds each frame
 * back 20 bytes at a time. It checks that messageComplete is true exactly once, on the last piece.
 * It also checks that decode of the collected bytes returns the message. The empty message shows
 * that even a frame with no payload completes.
 */
package com.google.vr180.common.communication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.vr180.common.crypto.CryptoUtilities;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;

/** A framed message arriving in 20-byte notifications, as the Bluetooth endpoint collects it. */
@RunWith(JUnit4.class)
public final class MessageMarkersTest {
  @Test
  public void messageIsCompleteOnlyAtItsLastPieceAndDecodesToItself() {
    for (int length : new int[] {0, 45, 300}) {
      byte[] message = CryptoUtilities.generateRandom(length);
      byte[] frame = MessageMarkers.encode(message);
      ByteArrayOutputStream received = new ByteArrayOutputStream();
      int completeAt = -1;
      for (int offset = 0; offset < frame.length; offset += 20) {
        // The last piece can be shorter than 20 bytes; Math.min keeps the write inside the frame.
        received.write(frame, offset, Math.min(20, frame.length - offset));
        if (MessageMarkers.messageComplete(ByteString.copyFrom(received.toByteArray()))) {
          assertEquals("complete twice", -1, completeAt);
          completeAt = received.size();
        }
      }
      assertEquals(frame.length, completeAt);
      assertArrayEquals(message, MessageMarkers.decode(received.toByteArray()));
    }
  }
}
