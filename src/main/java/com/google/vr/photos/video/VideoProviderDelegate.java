/*
 * Receives a video source's updates: positions and duration, errors, motion transforms with
 * timestamps, new texture ids with their sizes, and changes to the VideoConfig or playback state.
 */
package com.google.vr.photos.video;

public interface VideoProviderDelegate {
    void bufferedPositionChanged(long position);
    void durationChanged(long duration);
    void errorOccurred(ErrorOuterClass.Error error);
    void motionTransformChanged(float[] transform, long timestamp);
    void playbackPositionChanged(long position);
    void textureChanged(int textureId, int width, int height);
    void videoConfigChanged(VideoConfigOuterClass.VideoConfig videoConfig);
    void videoStateChanged(VideoStateOuterClass$VideoState videoState);
}
