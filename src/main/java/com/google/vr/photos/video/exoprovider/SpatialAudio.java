package com.google.vr.photos.video.exoprovider;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.ext.gvr.GvrAudioProcessor;

/** Spatial audio rendering backed by a GvrAudioProcessor. */
public class SpatialAudio {

  /**
   * Kept so orientation updates reach the processor the player uses. Each call to
   * buildAudioProcessors replaces it.
   */
  public GvrAudioProcessor audioProcessor;

  /**
   * Retrieves an array of audio processors, one of which should be used by the player to render
   * audio.
   */
  public AudioProcessor[] buildAudioProcessors() {
    // Keep the processor so that its orientation can be updated later.
    audioProcessor = new GvrAudioProcessor();
    return new AudioProcessor[] { audioProcessor };
  }

  /** Updates the head orientation used by the audio processor, if one has been built. */
  public void updateOrientation(float w, float x, float y, float z) {
    // Before buildAudioProcessors has run, orientation updates are dropped.
    if (audioProcessor != null) {
      audioProcessor.updateOrientation(w, x, y, z);
    }
  }
}
