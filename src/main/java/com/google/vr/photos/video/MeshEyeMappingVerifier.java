/*
 * Checks whether a number is a defined Mesh eye mapping; Mesh's message info uses it for the
 * eyeMapping_ field.
 */
package com.google.vr.photos.video;

import com.google.protobuf.Internal;

final class MeshEyeMappingVerifier implements Internal.EnumVerifier {
 public static final Internal.EnumVerifier INSTANCE = new MeshEyeMappingVerifier();
private MeshEyeMappingVerifier() {}

  @Override
  public final boolean isInRange(int number) {
    // Only 1 to 3 map to a mapping, so 0 or 4 give null and fail.
    return MeshOuterClass.Mesh.EyeMapping.forNumber(number) != null;
  }

}
