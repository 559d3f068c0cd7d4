/*
 * Reports whether an int is a defined CaptureType number by handing the lookup to the enum's
 * forNumber.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$Capture$CaptureType$CaptureTypeVerifier implements Internal.EnumVerifier
{
    /**
     * This is the only instance, because the private constructor blocks any others.
     */
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$Capture$CaptureType$CaptureTypeVerifier();
    
    private Vr$VREvent$Eva$Capture$CaptureType$CaptureTypeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.Capture.CaptureType.forNumber(n) != null;
    }
}
