/*
 * Defines the operations a video source must support: setup and teardown, loading a NativeMedia,
 * playback and seek control, volume, and orientation updates. Results flow back through the
 * delegate it is given.
 */
package com.google.vr.photos.video;

import com.google.vr.photos.core.NativeMedia;

public interface VideoProvider {
    void advanceFrame();
    void cleanup();
    void initialize();
    void loadMedia(NativeMedia nativeMedia);
    void pause();
    void play();
    void seekTo(long position);
    void setDelegate(VideoProviderDelegate videoProviderDelegate);
    void setVolume(float volume);
    void stop();
    void updateRelativeOrientation(float x, float y, float z, float w);
}
