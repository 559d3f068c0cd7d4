package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's ParsableByteArray: big-endian reads at a position in a byte array. */
public final class ParsableByteArray {
  public byte[] data;
  private int position;

  public ParsableByteArray(byte[] data) {
    this.data = data;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    // ExoPlayer bounds position by its limit; this stub, by data.length.
    if (position < 0 || position > data.length) {
      throw new IllegalArgumentException();
    }
    this.position = position;
  }

  public int readInt() {
    int value = (data[position] & 0xff) << 24 | (data[position + 1] & 0xff) << 16
        | (data[position + 2] & 0xff) << 8 | (data[position + 3] & 0xff);
    position += 4;
    return value;
  }
}
