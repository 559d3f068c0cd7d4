/*
 * Walks boxes, each made of a 4-byte big-endian size followed by a 4-byte type, to pull the mshp
 * box out of an sv3d box. It scans the children of sv3d for proj and copies that whole box, then
 * scans the children of proj the same way for mshp. Size and type are checked at both levels, and
 * a missing box at either level yields null.
 */
package com.google.vr.wally.eva.common;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

/** Utility class with static methods for parsing spherical v2 metadata. */
public final class SphericalV2BoxParser {

  private static final int TYPE_ST3D = Util.getIntegerCodeForString("st3d");
  private static final int TYPE_SV3D = Util.getIntegerCodeForString("sv3d");
  private static final int TYPE_PROJ = Util.getIntegerCodeForString("proj");
  private static final int TYPE_MSHP = Util.getIntegerCodeForString("mshp");

  /**
   * Returns the mshp box found inside the proj box of the given sv3d box, or null if there is
   * none.
   */
  public static byte[] parseSv3dMeshProjectionData(
      byte[] data) throws ParserException {
    byte[] rawMeshProjectionBox = null;

    ParsableByteArray parsableByteArray = new ParsableByteArray(data);
    // The size field counts the whole box including its 8-byte header, so it must equal the array
    // length.
    int size = parsableByteArray.readInt();
    if (size != data.length) {
      throw new ParserException(
          "sv3d box has incorrect length (" + size + " vs " + data.length + ")");
    }
    int type = parsableByteArray.readInt();
    if (type != TYPE_SV3D) {
      throw new ParserException(
          "sv3d box data has incorrect atom type " + type);
    }

    // Children start right after the 8-byte header; for example, in a 100-byte sv3d box a 20-byte
    // child at offset 8 moves the scan to 28.
    int pos = parsableByteArray.getPosition();
    while (pos < size) {
      parsableByteArray.setPosition(pos);
      int boxSize = parsableByteArray.readInt();
      // A zero or negative size would stop pos from advancing and the loop would never end.
      if (boxSize <= 0) {
        throw new ParserException("sv3d child box has invalid size " + boxSize);
      }
      if (parsableByteArray.readInt() == TYPE_PROJ) {
        // The copy keeps the child's header, so the second pass can check its size and type again.
        rawMeshProjectionBox = Arrays.copyOfRange(parsableByteArray.data, pos, pos + boxSize);
        break;
      }
      pos += boxSize;
    }

    // No proj box, so there is no mshp box either.
    if (rawMeshProjectionBox == null) {
      return null;
    }

    ParsableByteArray meshParsableByteArray = new ParsableByteArray(rawMeshProjectionBox);
    int projSize = meshParsableByteArray.readInt();
    if (projSize != rawMeshProjectionBox.length) {
      throw new ParserException(
        "proj box has incorrect length (" + projSize + " vs " + rawMeshProjectionBox.length + ")");
    }
    int projType = meshParsableByteArray.readInt();
    if (projType != TYPE_PROJ) {
      throw new ParserException(
          "proj box data has incorrect atom type " + projType);
    }

    byte[] meshboxContent = null;
    pos = meshParsableByteArray.getPosition();
    while (pos < projSize) {
      meshParsableByteArray.setPosition(pos);
      int boxSize = meshParsableByteArray.readInt();
      if (boxSize <= 0) {
        throw new ParserException("proj child box has invalid size " + boxSize);
      }
      int meshBoxType = meshParsableByteArray.readInt();
      if (meshBoxType == TYPE_MSHP) {
        // The returned array is the full mshp box with its header included.
        meshboxContent = Arrays.copyOfRange(meshParsableByteArray.data, pos, pos + boxSize);
        break;
      }
      pos += boxSize;
    }

    return meshboxContent;
  }
}
