/*
 * Checks whether a wire number maps to a defined CameraType constant, using a single shared
 * instance that holds no state.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$CameraInfo$CameraType$CameraTypeVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$CameraInfo$CameraType$CameraTypeVerifier();
    
    private Vr$VREvent$Eva$CameraInfo$CameraType$CameraTypeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // A null from forNumber means the number is unknown.
        return Vr$VREvent.Eva.CameraInfo.CameraType.forNumber(n) != null;
    }
}
