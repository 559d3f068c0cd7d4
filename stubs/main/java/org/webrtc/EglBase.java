package org.webrtc;

import android.view.Surface;

import javax.microedition.khronos.egl.EGL10;

/**
 * Stand-in for the WebRTC library's EglBase: an EGL context and the window surface it draws to.
 * A renderer is not rebuilt, so no EGL objects are made; the stand-in keeps only which surface is
 * attached and checks calls against it as the library does.
 */
public class EglBase {
  /** The EGL context one EglBase can share with another. */
  public interface Context {}

  /** Config attributes for a plain RGB888 OpenGL ES 2 surface. */
  public static final int[] CONFIG_PLAIN = {
    EGL10.EGL_RED_SIZE, 8,
    EGL10.EGL_GREEN_SIZE, 8,
    EGL10.EGL_BLUE_SIZE, 8,
    EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
    EGL10.EGL_NONE
  };

  private Surface surface;

  /** Creates an EGL 1.0 base with a new context and the given config attributes. */
  public static EglBase createEgl10(int[] configAttributes) {
    return new EglBase();
  }

  public void createSurface(Surface surface) {
    if (this.surface != null) {
      throw new RuntimeException("Already has an EGLSurface");
    }
    this.surface = surface;
  }

  public boolean hasSurface() {
    return surface != null;
  }

  public int surfaceWidth() {
    return 0;
  }

  public int surfaceHeight() {
    return 0;
  }

  public void makeCurrent() {
    checkSurface("make current");
  }

  public void detachCurrent() {}

  public void swapBuffers() {
    checkSurface("swap buffers");
  }

  public void releaseSurface() {
    surface = null;
  }

  /** Releases the surface and the context; the base is not used after this. */
  public void release() {
    releaseSurface();
  }

  private void checkSurface(String what) {
    if (surface == null) {
      throw new RuntimeException("No EGLSurface - can't " + what);
    }
  }
}
