/*
 * Checks whether a number is a defined Mesh geometry type; Mesh's message info uses it for the
 * geometry_ field.
 */
package com.google.vr.photos.video;

import com.google.protobuf.Internal;

final class MeshGeometryTypeVerifier implements Internal.EnumVerifier {
 public static final Internal.EnumVerifier INSTANCE = new MeshGeometryTypeVerifier();
private MeshGeometryTypeVerifier() {}

  @Override
  public final boolean isInRange(int number) {
    // Only 1 to 3 map to a type, so 0 or 4 give null and fail.
    return MeshOuterClass.Mesh.GeometryType.forNumber(number) != null;
  }

}
