package org.webrtc;

import android.graphics.Matrix;

/** Stand-in for the WebRTC library's VideoFrame: a reference-counted buffer and its rotation. */
public class VideoFrame {
  /** The pixels of a frame; released when its last holder releases it. */
  public interface Buffer {
    int getWidth();

    int getHeight();

    void retain();

    void release();
  }

  /** A frame held in a GL texture. */
  public interface TextureBuffer extends Buffer {
    /** The kind of texture. */
    enum Type {
      OES,
      RGB
    }

    Type getType();

    int getTextureId();

    /** The transform from unit square to texture coordinates. */
    Matrix getTransformMatrix();
  }

  private final Buffer buffer;
  /** Clockwise rotation in degrees: 0, 90, 180 or 270. */
  private final int rotation;
  private final long timestampNs;

  public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
    // No checks here, unlike WebRTC, whose constructor rejects a null buffer or a rotation that is
    // not a multiple of 90.
    this.buffer = buffer;
    this.rotation = rotation;
    this.timestampNs = timestampNs;
  }

  public Buffer getBuffer() {
    return buffer;
  }

  public int getRotation() {
    return rotation;
  }

  public long getTimestampNs() {
    return timestampNs;
  }

  public int getRotatedWidth() {
    return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
  }

  public int getRotatedHeight() {
    return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
  }

  public void retain() {
    buffer.retain();
  }

  public void release() {
    buffer.release();
  }
}
