/*
 * An RxJava two-argument function that combines a camera with a Boolean flag for this
 * DemandManager's camera.
 */
package com.google.vr.wally.eva.camera;

import rx.functions.Func2;

// True when the given camera is this manager's camera and the given flag is set.

final class CameraActiveFilter implements Func2 {
    private final DemandManager manager;

    CameraActiveFilter(DemandManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call(Object cameraObject, Object activeObject) {
        DemandManager manager = this.manager;
        Camera camera = (Camera) cameraObject;
        // Compares by reference, so an equal but distinct Camera object yields false; the flag is
        // unboxed only when the camera matches.
        return Boolean.valueOf(camera == manager.camera && ((Boolean) activeObject).booleanValue());
    }
}
