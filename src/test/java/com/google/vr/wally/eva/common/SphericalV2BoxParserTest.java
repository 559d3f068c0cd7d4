/*
 * Builds ISO-style boxes by hand and feeds them to
 * SphericalV2BoxParser.parseSv3dMeshProjectionData. One case nests mshp inside proj inside sv3d
 * and expects the whole mshp box back, header included. The other cases expect a ParserException,
 * once for an outer box of the wrong type and once for a child whose size field is zero.
 */
package com.google.vr.wally.eva.common;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.exoplayer2.ParserException;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The live setup's sv3d parsing finds the mesh box the camera sends inside its projection box. */
public class SphericalV2BoxParserTest {

  /**
   * Layout is a 4-byte big-endian size that counts the 8-byte header, then the type, then the
   * children laid end to end; for example, box("mshp", five bytes) is 13 bytes long. The type must
   * be exactly four ASCII characters, since only 8 header bytes are allocated.
   */
  private static byte[] box(String type, byte[]... children) {
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    for (byte[] child : children) {
      content.write(child, 0, child.length);
    }
    return ByteBuffer.allocate(8 + content.size())
        .putInt(8 + content.size())
        .put(type.getBytes(StandardCharsets.US_ASCII))
        .put(content.toByteArray())
        .array();
  }

  @Test
  public void findsMeshBoxInsideProjectionBox() throws Exception {
    byte[] mshp = box("mshp", new byte[] {1, 2, 3, 4, 5});
    byte[] sv3d = box("sv3d", box("svhd", new byte[4]), box("proj", box("prhd", new byte[12]), mshp));

    assertArrayEquals(mshp, SphericalV2BoxParser.parseSv3dMeshProjectionData(sv3d));
  }

  @Test(expected = ParserException.class)
  public void rejectsBoxOfAnotherType() throws Exception {
    SphericalV2BoxParser.parseSv3dMeshProjectionData(box("st3d", new byte[1]));
  }

  @Test(timeout = 5000, expected = ParserException.class)
  public void rejectsChildBoxOfSizeZero() throws Exception {
    byte[] svhd = box("svhd", new byte[4]);
    // Overwrites the size field at offset 0 with zero. The timeout bounds the run, so a parser
    // stuck on this child fails the test instead of hanging.
    ByteBuffer.wrap(svhd).putInt(0, 0);
    SphericalV2BoxParser.parseSv3dMeshProjectionData(box("sv3d", svhd));
  }
}
