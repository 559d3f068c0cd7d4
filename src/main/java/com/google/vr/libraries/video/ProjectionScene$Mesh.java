package com.google.vr.libraries.video;

import java.util.ArrayList;
import java.util.List;

/** A mesh made of a list of sub-meshes. */
public final class ProjectionScene$Mesh {
    /**
     * Starts empty; callers add sub-meshes to this list directly.
     */
    public List<ProjectionScene$SubMesh> subMeshes = new ArrayList<>();
}
