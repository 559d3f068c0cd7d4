package com.google.vr.libraries.video;

import com.google.android.exoplayer2.Format;

/**
 * Stand-in for the VR video library's spherical video renderer (the renderer is not rebuilt):
 * the input format it plays and the listener told when that format's projection changes.
 */
public class SphericalV2MediaCodecVideoRenderer {
  public Format inputFormat;
  public SphericalV2ProjectionDataListener projectionListener;
}
