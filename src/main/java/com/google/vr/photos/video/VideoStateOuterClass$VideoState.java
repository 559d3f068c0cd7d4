package com.google.vr.photos.video;

/**
 * The playback state a VideoProvider reports to its delegate (VideoProviderDelegate
 * .videoStateChanged); the renderer behind the delegate reads it.
 */
public final class VideoStateOuterClass$VideoState {}
