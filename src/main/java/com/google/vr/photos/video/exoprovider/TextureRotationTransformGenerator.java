/*
 * Keeps an ordered, growable list of FlatViewerTouch sub-meshes; duplicates and null are accepted
 * because addSubMesh appends to an ArrayList unchecked.
 */
package com.google.vr.photos.video.exoprovider;

import com.google.vr.photos.viewer.FlatViewerTouch;

import java.util.ArrayList;
import java.util.List;

/** Holds the sub-meshes used for the texture rotation transform. */
public class TextureRotationTransformGenerator {
  public List<FlatViewerTouch> subMeshes = new ArrayList<FlatViewerTouch>();

  public void addSubMesh(FlatViewerTouch subMesh) {
    subMeshes.add(subMesh);
  }

  /**
   * Counts every added entry, duplicates included.
   */
  public int getSubMeshCount() {
    return subMeshes.size();
  }

  public FlatViewerTouch getSubMesh(int index) {
    return subMeshes.get(0);
  }
}
