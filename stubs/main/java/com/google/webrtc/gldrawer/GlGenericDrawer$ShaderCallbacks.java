package com.google.webrtc.gldrawer;

import org.webrtc.GlShader;

/**
 * Stand-in for the internal WebRTC drawer library's shader callbacks: a drawer tells them when it
 * has a new shader and before each draw, so they can set their uniforms.
 */
public interface GlGenericDrawer$ShaderCallbacks {
  void onNewShader(GlShader shader);

  void onPrepareShader(float[] texMatrix, int frameWidth, int frameHeight);
}
