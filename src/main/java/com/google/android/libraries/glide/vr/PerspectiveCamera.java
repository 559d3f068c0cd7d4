/*
 * Holds a pinhole projection for a viewport: principal point at the centre, focal length u0 /
 * tan(50°) (width 512 gives about 214.8), and clamp ranges reaching half a viewport past each
 * edge.
 */
package com.google.android.libraries.glide.vr;

final class PerspectiveCamera {
    public final float focalLength;
    public final float[] limitX;
    public final float[] limitY;
    public final float u0;
    public final float v0;

    PerspectiveCamera(float viewportWidth, float viewportHeight) {
        this.u0 = viewportWidth / 2.0f;
        this.v0 = viewportHeight / 2.0f;
        this.focalLength = (float) (((double) this.u0) / Math.tan(Math.toRadians(50.0d)));
        this.limitX = new float[]{(-viewportWidth) / 2.0f, (viewportWidth * 3.0f) / 2.0f};
        this.limitY = new float[]{(-viewportHeight) / 2.0f, (viewportHeight * 3.0f) / 2.0f};
    }
}
