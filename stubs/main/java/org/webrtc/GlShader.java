package org.webrtc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WebRTC library's GlShader, a linked GL program. A renderer is not rebuilt:
 * nothing is compiled; the stand-in hands out a location per uniform name.
 */
public class GlShader {
  private final Map<String, Integer> uniformLocations = new HashMap<>();

  public GlShader(String fragmentSource) {}

  public int getUniformLocation(String label) {
    Integer location = uniformLocations.get(label);
    if (location == null) {
      // Never fails; the library throws for a uniform its program lacks.
      location = uniformLocations.size();
      uniformLocations.put(label, location);
    }
    return location;
  }
}
