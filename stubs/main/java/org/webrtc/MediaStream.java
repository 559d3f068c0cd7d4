package org.webrtc;

/** Stand-in for the WebRTC library's MediaStream; its tracks are not modelled yet. */
public class MediaStream {}
