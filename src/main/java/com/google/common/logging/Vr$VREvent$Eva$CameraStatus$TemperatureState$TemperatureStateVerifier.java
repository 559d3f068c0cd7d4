/*
 * Lets protobuf reject ints that match no TemperatureState constant; the one shared instance keeps
 * no state, so any caller can reuse it.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$CameraStatus$TemperatureState$TemperatureStateVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$CameraStatus$TemperatureState$TemperatureStateVerifier();
    
    private Vr$VREvent$Eva$CameraStatus$TemperatureState$TemperatureStateVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // A null from forNumber gives false.
        return Vr$VREvent.Eva.CameraStatus.TemperatureState.forNumber(n) != null;
    }
}
