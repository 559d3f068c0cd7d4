package org.webrtc;

/** Stand-in for the WebRTC library's VideoEncoder. The stand-in encodes nothing: no members. */
public interface VideoEncoder {}
