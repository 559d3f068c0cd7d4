/*
 * Wraps an encoder input buffer and writes one converted frame into it by absolute index, so the
 * buffer's position never advances; the placement of the chroma bytes follows the color format
 * given at construction.
 */
package com.google.vr.wally.eva.encoder;

import android.media.MediaCodecInfo.CodecCapabilities;

import java.nio.ByteBuffer;

/**
 * A YUV 4:2:0 frame in an encoder's input buffer: the Y plane, then either the U and V planes
 * (planar) or interleaved U/V pairs (semi-planar), as the color format says.
 */
public final class Yuv420Image {
  private final ByteBuffer buffer;
  private final int width;
  private final int height;
  private final int colorFormat;

  public Yuv420Image(ByteBuffer buffer, int width, int height, int colorFormat) {
    this.buffer = buffer;
    this.width = width;
    this.height = height;
    this.colorFormat = colorFormat;
  }

  /** Converts width x height ARGB pixels (BT.601, video range) into the buffer. */
  public void setArgb(int[] argb) {
    int ySize = width * height;
    // Each chroma plane is a quarter of the Y plane, since every 2x2 block of pixels shares one U
    // and one V.
    int chromaSize = ySize / 4;
    // clear raises the limit to capacity, so the absolute puts below stay inside it.
    buffer.clear();
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int c = argb[y * width + x];
        int r = (c >> 16) & 0xff;
        int g = (c >> 8) & 0xff;
        int b = c & 0xff;
        // Integer BT.601 coefficients scaled by 256, with +128 to round before the shift. Example:
        // white (255, 255, 255) gives ((220 * 255 + 128) >> 8) + 16 = 235.
        buffer.put(y * width + x, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
        // Chroma is taken from the top-left pixel of each 2x2 block, not averaged over the block.
        if ((x & 1) == 0 && (y & 1) == 0) {
          byte u = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
          byte v = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
          // Example: with width 4, pixel (2, 2) maps to chroma index 1 * 2 + 1 = 3.
          int chroma = (y / 2) * (width / 2) + x / 2;
          if (colorFormat == CodecCapabilities.COLOR_FormatYUV420Planar) {
            buffer.put(ySize + chroma, u);
            buffer.put(ySize + chromaSize + chroma, v);
          } else {
            buffer.put(ySize + 2 * chroma, u);
            buffer.put(ySize + 2 * chroma + 1, v);
          }
        }
      }
    }
  }
}
