package com.google.vr.libraries.video;

/**
 * Mesh primitive containing concrete vertex, texture, and index data.
 */
public final class ProjectionScene$SubMesh {
  /**
   * Vertex buffer.
   */
  public final float[] vertexBuffer;
  /**
   * Texture coordinate buffer.
   */
  public final float[] textureCoordBuffer;
  /**
   * Vertex index buffer.
   */
  public final int[] vertexIndices;
  /**
   * Mode used for rendering the mesh.
   */
  public final int mode;

  /**
   * Keeps the caller's arrays without copying, so later writes to them show through; final only
   * fixes the references.
   */
  public ProjectionScene$SubMesh(
      float[] vertexBuffer, float[] textureCoordBuffer, int[] vertexIndices, int mode) {
    this.vertexBuffer = vertexBuffer;
    this.textureCoordBuffer = textureCoordBuffer;
    this.vertexIndices = vertexIndices;
    this.mode = mode;
  }
}
