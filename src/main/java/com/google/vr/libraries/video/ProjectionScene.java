/*
 * Pairs an integer crc with a two-slot mesh array whose slots start out null.
 */
package com.google.vr.libraries.video;

public final class ProjectionScene {
    public int crc;
    public ProjectionScene$Mesh[] meshes;

    public ProjectionScene(int crc) {
        this.crc = crc;
        this.meshes = new ProjectionScene$Mesh[2];
    }
}
