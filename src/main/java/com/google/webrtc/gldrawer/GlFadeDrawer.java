/*
 * A generic drawer whose fragment shader multiplies each sampled color, alpha included, by a
 * fadeFactor uniform written on every draw preparation.
 */
package com.google.webrtc.gldrawer;

/** A drawer that multiplies the sampled color by a fade factor. */
public final class GlFadeDrawer extends GlGenericDrawer {
  private final static String FRAGMENT_SHADER_STRING =
      "uniform float fadeFactor;\n"
          + "void main() {\n"
          + "  gl_FragColor = fadeFactor * sample(tc);\n"
          + "}\n";

  public final GlFadeDrawer$ShaderCallbacks shaderCallbacks;

  public GlFadeDrawer() {
    this(new GlFadeDrawer$ShaderCallbacks());
  }

  /**
   * The same callbacks instance goes to the base drawer and to the public field, so setting
   * fadeFactor affects drawing.
   */
  private GlFadeDrawer(GlFadeDrawer$ShaderCallbacks shaderCallbacks) {
    super(FRAGMENT_SHADER_STRING, shaderCallbacks);
    this.shaderCallbacks = shaderCallbacks;
  }
}
