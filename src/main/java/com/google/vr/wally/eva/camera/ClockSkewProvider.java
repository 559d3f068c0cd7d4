/*
 * Supplies a clock skew value for the camera, which may be null.
 */
package com.google.vr.wally.eva.camera;

import android.support.annotation.Nullable;

public interface ClockSkewProvider {
    @Nullable
    Long getClockSkew();
}
