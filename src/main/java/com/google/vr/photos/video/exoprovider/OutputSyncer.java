package com.google.vr.photos.video.exoprovider;

import android.graphics.SurfaceTexture;

import com.google.vr.libraries.video.SphericalV2MediaCodecVideoRenderer;
import com.google.vr.libraries.video.SphericalV2ProjectionDataListener;
import com.google.vr.photos.video.VideoConfigOuterClass;

/**
 * Holds the state of the input streams ({@link TextureTransformCalculator}, {@link
 * MotionTransformPoller}, and the metadata listener) used for each frame of video.
 */
public final class OutputSyncer {
  // Records when a new frame of video has been written to the SurfaceTexture.
  public final FrameAvailableListener frameAvailableListener =
      new FrameAvailableListener();

  // The metadata listener.
  public final SphericalV2ProjectionDataListener metadataListener =
      new SphericalV2ProjectionDataListener();

  // Calculates the texture transform.
  public final TextureTransformCalculator textureTransformCalculator = new TextureTransformCalculator();

  // Contains and manages data related to the MotionTransform.
  public final MotionTransformPoller motionTransformPoller = new MotionTransformPoller();

  // The raw texture transform of this video.
  public final float[] rawTextureTransform = new float[16];

  // The current SurfaceTexture that this video is being shaded in.
  public SurfaceTexture surfaceTexture = null;
  // The spherical video renderer.
  public SphericalV2MediaCodecVideoRenderer sphericalRenderer = null;

  // A copy of the texture transform data.
  public float[] currentTextureTransform;

  // The current VideoConfig.
  public VideoConfigOuterClass.VideoConfig currentVideoConfig;
}
