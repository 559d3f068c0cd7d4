package org.webrtc;

/** Stand-in for the WebRTC library's VideoSink: receives the frames of a track. */
public interface VideoSink {
  void onFrame(VideoFrame frame);
}
