/*
 * Holds one Android MediaCodec and exposes its calls through an instance that other code can wrap
 * or replace. Most methods pass their arguments straight through and return the codec's result
 * unchanged. Callers must follow MediaCodec's own order: configure, then start, then exchange
 * input and output buffers, and finally stop and release.
 */
package com.google.webrtc.hwcodec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Wraps a {@link MediaCodec} and forwards calls to it.
 */
class MediaCodecWrapper {

  /**
   * The wrapped codec; it is public, so callers can also reach it directly.
   */
  public final MediaCodec mediaCodec;

  public MediaCodecWrapper(MediaCodec mediaCodec) {
    this.mediaCodec = mediaCodec;
  }

  public void configure(
      MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
    mediaCodec.configure(format, surface, null, flags);
  }

  public void start() {
    mediaCodec.start();
  }

  public void flush() {
    mediaCodec.flush();
  }

  public void stop() {
    mediaCodec.stop();
  }

  public void release() {
    mediaCodec.release();
  }

  /**
   * Returns the index of a free input buffer, or a negative value when none became free within
   * timeoutUs.
   */
  public int dequeueInputBuffer(long timeoutUs) {
    return mediaCodec.dequeueInputBuffer(timeoutUs);
  }

  public void queueInputBuffer(
      int index, int offset, int size, long presentationTimeUs, int flags) {
    mediaCodec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
  }

  /**
   * Fills info for the returned output buffer index; a negative result is one of MediaCodec's
   * INFO_ status codes, not a buffer index.
   */
  public int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
    return mediaCodec.dequeueOutputBuffer(info, timeoutUs);
  }

  /**
   * With render true the buffer is sent to the output surface given at configure time; with false
   * it is simply dropped.
   */
  public void releaseOutputBuffer(int index, boolean render) {
    mediaCodec.releaseOutputBuffer(index, render);
  }

  public MediaFormat getOutputFormat() {
    return mediaCodec.getOutputFormat();
  }

  public ByteBuffer[] getInputBuffers() {
    return mediaCodec.getInputBuffers();
  }

  public ByteBuffer[] getOutputBuffers() {
    return mediaCodec.getOutputBuffers();
  }

  /**
   * MediaCodec only allows this after configure and before start.
   */
  public Surface createInputSurface() {
    return mediaCodec.createInputSurface();
  }

  public void setParameters(Bundle params) {
    mediaCodec.setParameters(params);
  }
}
