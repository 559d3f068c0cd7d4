/*
 * Wraps a frame source, keeping its size and multiplying its frame count by loops; each frame
 * request is mapped back into the inner range.
 */
package com.google.vr.wally.eva.encoder;

/** Plays another frame source a number of times in a row. */
public final class LoopingFrameSource implements FrameSource {
  private final FrameSource source;
  private final int loops;

  public LoopingFrameSource(FrameSource source, int loops) {
    this.source = source;
    this.loops = loops;
  }

  @Override
  public int getWidth() {
    return source.getWidth();
  }

  @Override
  public int getHeight() {
    return source.getHeight();
  }

  @Override
  public int getFrameCount() {
    return source.getFrameCount() * loops;
  }

  @Override
  public void renderFrame(int index, Yuv420Image image) {
    // Example: with 10 inner frames and 3 loops there are 30 frames, and index 23 renders inner
    // frame 3.
    source.renderFrame(index % source.getFrameCount(), image);
  }

  @Override
  public void close() {
    source.close();
  }
}
