package com.google.android.exoplayer2.ext.gvr;

import com.google.android.exoplayer2.audio.AudioProcessor;

/** Stand-in for ExoPlayer's GVR spatial audio processor: it keeps the listener's head orientation. */
public final class GvrAudioProcessor implements AudioProcessor {
  private final float[] orientation = {1f, 0f, 0f, 0f};

  /** Sets the head orientation as a quaternion. */
  public synchronized void updateOrientation(float w, float x, float y, float z) {
    // This only stores the quaternion, while ExoPlayer's processor also passes it on to the GVR
    // audio engine.
    orientation[0] = w;
    orientation[1] = x;
    orientation[2] = y;
    orientation[3] = z;
  }
}
