/*
 * The contract between frame producers and the encoder: fixed dimensions and frame count, frames
 * drawn on demand by index, then close.
 */
package com.google.vr.wally.eva.encoder;

/** A fixed number of frames of one size that an encoder renders one at a time. */
public interface FrameSource {
  int getWidth();

  int getHeight();

  int getFrameCount();

  /** Writes frame {@code index} (0 to getFrameCount() - 1) into the image. */
  void renderFrame(int index, Yuv420Image image);

  /** Releases what the frames were made from. */
  void close();
}
