package org.webrtc;

/**
 * Stand-in for the WebRTC library's YuvConverter, which reads textures back as I420. A renderer is
 * not rebuilt: texture buffers only carry it along.
 */
public class YuvConverter {}
