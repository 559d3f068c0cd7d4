package com.google.vr.libraries.video;

import com.google.vr.photos.video.ErrorOuterClass;
import com.google.vr.photos.video.VideoConfigOuterClass;
import com.google.vr.photos.video.VideoStateOuterClass;
import com.google.vr.photos.video.exoprovider.TextureRotationTransformGenerator;
import com.google.vr.photos.viewer.FlatViewerTouch;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Stand-in for the VR video library's Spherical Video V2 projection decoder. It walks the boxes
 * given ('sv3d', 'proj', or the boxes inside 'proj') and returns the first projection found: an
 * 'equi' box as its crop bounds (0.32 fixed point turned into fractions), an 'mshp' box as its
 * left mesh and, when a second mesh follows, the right one. Null when neither is there or the
 * mesh encoding is unknown.
 */
public final class ProjectionDecoderV2 {
  private static final int SV3D = 0x73763364;
  private static final int PROJ = 0x70726f6a;
  private static final int EQUI = 0x65717569;
  private static final int MSHP = 0x6d736870;
  private static final int MESH = 0x6d657368;
  private static final int RAW = 0x72617720;
  private static final int DFL8 = 0x64666c38;

  private ProjectionDecoderV2() {}

  public static ErrorOuterClass decode(byte[] data) {
    try {
      return decodeBoxes(ByteBuffer.wrap(data));
    } catch (DataFormatException e) {
      return null;
    }
  }

  private static ErrorOuterClass decodeBoxes(ByteBuffer in) throws DataFormatException {
    for (ByteBuffer box : children(in)) {
      int type = box.getInt(4);
      box.position(8);
      ErrorOuterClass found = null;
      if (type == SV3D || type == PROJ) {
        found = decodeBoxes(box.slice());
      } else if (type == EQUI) {
        box.getInt(); // version and flags
        float top = fraction(box.getInt());
        float bottom = fraction(box.getInt());
        found = new ErrorOuterClass(
            new VideoConfigOuterClass(top, bottom, fraction(box.getInt()), fraction(box.getInt())));
      } else if (type == MSHP) {
        found = decodeMeshes(box);
      }
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The boxes in a run of boxes, each from its size field to its end. */
  private static List<ByteBuffer> children(ByteBuffer in) {
    List<ByteBuffer> boxes = new ArrayList<>();
    int pos = 0;
    while (in.limit() - pos >= 8) {
      long size = in.getInt(pos) & 0xffffffffL;
      if (size == 0) {
        size = in.limit() - pos;
      }
      if (size < 8 || pos + size > in.limit()) {
        break;
      }
      in.position(pos).limit(pos + (int) size);
      boxes.add(in.slice());
      in.clear();
      pos += (int) size;
    }
    return boxes;
  }

  private static float fraction(int fixed) {
    return (float) ((fixed & 0xffffffffL) / 4294967296.0);
  }

  private static ErrorOuterClass decodeMeshes(ByteBuffer box) throws DataFormatException {
    box.getInt(); // version and flags
    box.getInt(); // crc
    int encoding = box.getInt();
    byte[] rest = new byte[box.remaining()];
    box.get(rest);
    if (encoding == DFL8) {
      Inflater inflater = new Inflater(true);
      inflater.setInput(rest);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] chunk = new byte[4096];
      while (!inflater.finished() && !inflater.needsInput()) {
        out.write(chunk, 0, inflater.inflate(chunk));
      }
      inflater.end();
      rest = out.toByteArray();
    } else if (encoding != RAW) {
      return null;
    }
    List<TextureRotationTransformGenerator> meshes = new ArrayList<>();
    for (ByteBuffer mesh : children(ByteBuffer.wrap(rest))) {
      if (mesh.getInt(4) == MESH) {
        byte[] payload = new byte[mesh.limit() - 8];
        mesh.position(8);
        mesh.get(payload);
        meshes.add(decodeMesh(new Bits(payload)));
      }
    }
    if (meshes.isEmpty()) {
      return null;
    }
    return new ErrorOuterClass(
        new VideoStateOuterClass(meshes.get(0), meshes.size() > 1 ? meshes.get(1) : null));
  }

  /**
   * A mesh: its coordinates, its vertices as zigzag deltas of five coordinate indices (x, y, z,
   * u, v), then its vertex lists (texture id, 0 triangles / 1 strip / 2 fan, zigzag index deltas).
   */
  private static TextureRotationTransformGenerator decodeMesh(Bits bits) {
    float[] coordinates = new float[bits.read(32)];
    for (int i = 0; i < coordinates.length; i++) {
      coordinates[i] = Float.intBitsToFloat(bits.read(32));
    }
    int vertexCount = bits.read(32);
    int coordinateBits = bitsFor(coordinates.length);
    float[] xyz = new float[vertexCount * 3];
    float[] uv = new float[vertexCount * 2];
    int[] index = new int[5];
    for (int v = 0; v < vertexCount; v++) {
      for (int k = 0; k < 5; k++) {
        index[k] += zigzag(bits.read(coordinateBits));
        if (k < 3) {
          xyz[v * 3 + k] = coordinates[index[k]];
        } else {
          uv[v * 2 + k - 3] = coordinates[index[k]];
        }
      }
    }
    bits.align();
    TextureRotationTransformGenerator mesh = new TextureRotationTransformGenerator();
    int listCount = bits.read(32);
    int vertexBits = bitsFor(vertexCount);
    for (int l = 0; l < listCount; l++) {
      bits.read(8); // texture id
      int glMode = 4 + bits.read(8); // GL_TRIANGLES, GL_TRIANGLE_STRIP, GL_TRIANGLE_FAN
      int[] indices = new int[bits.read(32)];
      int last = 0;
      for (int j = 0; j < indices.length; j++) {
        last += zigzag(bits.read(vertexBits));
        indices[j] = last;
      }
      bits.align();
      mesh.addSubMesh(new FlatViewerTouch(xyz, uv, indices, glMode));
    }
    return mesh;
  }

  /** ceil(log2(count * 2)): the width of an index delta among count values. */
  private static int bitsFor(int count) {
    return 32 - Integer.numberOfLeadingZeros(count * 2 - 1);
  }

  private static int zigzag(int value) {
    return (value >>> 1) ^ -(value & 1);
  }

  /** Reads unsigned fields of up to 32 bits, most significant bit first. */
  private static final class Bits {
    private final byte[] data;
    private long bitPos;

    Bits(byte[] data) {
      this.data = data;
    }

    int read(int count) {
      long value = 0;
      for (int i = 0; i < count; i++, bitPos++) {
        value = (value << 1) | ((data[(int) (bitPos >> 3)] >> (7 - (bitPos & 7))) & 1);
      }
      return (int) value;
    }

    void align() {
      bitPos = (bitPos + 7) & ~7L;
    }
  }
}
