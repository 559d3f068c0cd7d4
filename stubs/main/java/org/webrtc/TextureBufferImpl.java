package org.webrtc;

import android.graphics.Matrix;
import android.os.Handler;

/**
 * Stand-in for the WebRTC library's TextureBufferImpl: a texture frame buffer whose release
 * callback runs when its last holder releases it.
 */
public class TextureBufferImpl implements VideoFrame.TextureBuffer {
  private final int width;
  private final int height;
  private final Type type;
  private final int id;
  private final Matrix transformMatrix;
  private final Handler toI420Handler;
  private final YuvConverter yuvConverter;
  private final Runnable releaseCallback;
  private int refCount = 1;

  public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix,
      Handler toI420Handler, YuvConverter yuvConverter, Runnable releaseCallback) {
    this.width = width;
    this.height = height;
    this.type = type;
    this.id = id;
    this.transformMatrix = transformMatrix;
    this.toI420Handler = toI420Handler;
    this.yuvConverter = yuvConverter;
    this.releaseCallback = releaseCallback;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  /** The size of the texture itself; this stand-in never crops or scales, so it is the size. */
  public int getUnscaledWidth() {
    return width;
  }

  public int getUnscaledHeight() {
    return height;
  }

  @Override
  public Type getType() {
    return type;
  }

  @Override
  public int getTextureId() {
    return id;
  }

  @Override
  public Matrix getTransformMatrix() {
    return transformMatrix;
  }

  public Handler getToI420Handler() {
    return toI420Handler;
  }

  public YuvConverter getYuvConverter() {
    return yuvConverter;
  }

  @Override
  public synchronized void retain() {
    ++refCount;
  }

  @Override
  public void release() {
    boolean last;
    synchronized (this) {
      // Extra releases push the count below zero silently, and a retain after the last release
      // revives it; the library throws IllegalStateException for both.
      last = --refCount == 0;
    }
    if (last && releaseCallback != null) {
      releaseCallback.run();
    }
  }
}
