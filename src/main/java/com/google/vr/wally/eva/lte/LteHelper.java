/*
 * Holds one Camera reference, set once at construction, with no behavior of its own.
 */
package com.google.vr.wally.eva.lte;

import com.google.vr.wally.eva.camera.Camera;

public final class LteHelper {
    public final Camera camera;

    public LteHelper(Camera camera) {
        this.camera = camera;
    }
}
