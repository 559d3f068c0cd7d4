/*
 * Turns spherical-video metadata into fields on a VideoConfig proto. stereoModeForST3DConstant
 * maps an integer stereo format to a StereoMode. applyProjection decodes raw projection bytes with
 * ProjectionDecoderV2 and writes either an equirect crop or a mesh projection into the caller's
 * builder, changing it in place. It uses createMesh to turn each eye's single sub-mesh into a Mesh
 * proto.
 */
package com.google.vr.photos.video.parser;

import com.google.vr.libraries.video.ProjectionDecoderV2;
import com.google.vr.photos.video.ErrorOuterClass;
import com.google.vr.photos.video.MeshOuterClass.Mesh;
import com.google.vr.photos.video.MeshOuterClass.Mesh.EyeMapping;
import com.google.vr.photos.video.MeshOuterClass.Mesh.GeometryType;
import com.google.vr.photos.video.VideoConfigOuterClass;
import com.google.vr.photos.video.VideoConfigOuterClass.MeshProjection;
import com.google.vr.photos.video.VideoConfigOuterClass.VideoConfig;
import com.google.vr.photos.video.VideoStateOuterClass;
import com.google.vr.photos.video.exoprovider.TextureRotationTransformGenerator;
import com.google.vr.photos.viewer.FlatViewerTouch;

public class SphericalV2MetadataParser {
  /**
   * Any value not handled below, such as 0 or 7, gives MONO.
   */
  public static VideoConfig.StereoMode stereoModeForST3DConstant(int st3dStereoFormat) {
    switch (st3dStereoFormat) {
      case 1: // st3dStereoFormat=1 means top & bottom
        return VideoConfig.StereoMode.TOP_BOTTOM;
      case 2: // st3dStereoFormat=2 means left & right
        return VideoConfig.StereoMode.LEFT_RIGHT;
      case 3: // st3dStereoFormat=3 means custom
        return VideoConfig.StereoMode.STEREO_CUSTOM;
      case 0:
      default:
        return VideoConfig.StereoMode.MONO;
    }
  }

  /**
   * When the decode result is null, or when both getters return null, the builder is left
   * unchanged. An equirect crop is checked first, so a mesh is used only when there is no crop.
   */
  public static void applyProjection(VideoConfig.Builder videoConfigBuilder, byte[] projectionMetadata) {
    ErrorOuterClass error = ProjectionDecoderV2.decode(projectionMetadata);
    if (error == null) {
      return;
    }

    if (error.getEquirectProjection() != null) {
      VideoConfigOuterClass crop = error.getEquirectProjection();
      VideoConfigOuterClass.EquirectCrop.Builder equirectCrop = VideoConfigOuterClass.EquirectCrop.newBuilder();
      equirectCrop.setBoundsTop(crop.top);
      equirectCrop.setBoundsBottom(crop.bottom);
      equirectCrop.setBoundsLeft(crop.left);
      equirectCrop.setBoundsRight(crop.right);
      videoConfigBuilder.setEquirectProjection(equirectCrop.build());
      return;
    } else if (error.getMeshProjection() != null) {
      VideoStateOuterClass meshState = error.getMeshProjection();
      MeshProjection.Builder meshProjectionBuilder = MeshProjection.newBuilder();
      TextureRotationTransformGenerator leftMesh = meshState.getLeftMesh();
      TextureRotationTransformGenerator rightMesh = meshState.getRightMesh();

      // A mesh projection without a left mesh is rejected, even when a right mesh is present.
      if (leftMesh == null) {
        throw new IllegalArgumentException("StereoMeshConfig with mesh must have a left eye mesh!");
      }

      // With two meshes, the left one is added first and then the right one, each mapped to a
      // single eye. With only a left mesh, one entry mapped to BOTH serves both eyes.
      if (rightMesh != null) {
        meshProjectionBuilder.addMeshes(createMesh(leftMesh, EyeMapping.LEFT_ONLY));
        meshProjectionBuilder.addMeshes(createMesh(rightMesh, EyeMapping.RIGHT_ONLY));
      } else {
        meshProjectionBuilder.addMeshes(createMesh(leftMesh, EyeMapping.BOTH));
      }

      videoConfigBuilder.setMeshProjection(meshProjectionBuilder.build());
      return;
    }
  }

  /**
   * Requires exactly one sub-mesh. Builds a Mesh from its draw mode, its interleaved per-vertex
   * position and texture values, and its indices.
   */
  private static Mesh createMesh(TextureRotationTransformGenerator mesh, EyeMapping eyeMapping) {
    if (mesh.getSubMeshCount() != 1) {
      throw new IllegalArgumentException("There should be only a single submesh");
    }
    FlatViewerTouch subMesh = mesh.getSubMesh(0);

    Mesh.Builder meshBuilder = Mesh.newBuilder();
    meshBuilder.setEyeMapping(eyeMapping);

    // GL draw modes: 4 = TRIANGLES, 5 = TRIANGLE_STRIP, 6 = TRIANGLE_FAN.
    switch(subMesh.getMode()) {
      case 4:
        meshBuilder.setGeometry(GeometryType.TRIANGLES);
        break;
      case 5:
        meshBuilder.setGeometry(GeometryType.TRIANGLE_STRIP);
        break;
      case 6:
        meshBuilder.setGeometry(GeometryType.TRIANGLE_FAN);
        break;
      // Any other mode, for example 1, makes the mesh invalid.
      default:
        throw new IllegalArgumentException("Unexpected mesh mode "
          + subMesh.getMode());
    }

    float[] vertexBuffer = subMesh.getVertexBuffer();
    float[] textureCoordBuffer = subMesh.getTextureCoordBuffer();

    final int vertexStride = 3;
    final int textureCoordStride = 2;

    // The vertex count is vertexBuffer.length / 3 using integer division, so 12 floats give 4
    // vertices and 13 floats also give 4. Vertex i reads positions 3i to 3i+2 and texture values
    // 2i to 2i+1. The texture buffer must therefore hold at least two floats for each counted
    // vertex.
    for (int i = 0; i < vertexBuffer.length / vertexStride; i++) {
      Mesh.Vertex.Builder vertex = Mesh.Vertex.newBuilder();
      vertex.setX(vertexBuffer[i * vertexStride]);
      vertex.setY(vertexBuffer[i * vertexStride + 1]);
      vertex.setZ(vertexBuffer[i * vertexStride + 2]);
      vertex.setU(textureCoordBuffer[i * textureCoordStride]);
      vertex.setV(textureCoordBuffer[i * textureCoordStride + 1]);
      meshBuilder.addVertexBuffer(vertex.build());
    }

    // Indices are copied unchanged and refer to vertices in the order added above.
    for (int i : subMesh.getVertexIndices()) {
      meshBuilder.addIndexList(i);
    }
    return meshBuilder.build();
  }
}
