package org.webrtc;

/** Stand-in for the WebRTC library's VideoDecoder. The stand-in decodes nothing: no members. */
public interface VideoDecoder {}
