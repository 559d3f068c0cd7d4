/*
 * Decides whether an int is a known FailureType number for protobuf range checks; one instance
 * with no state is shared.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$ExportMedia$FailureType$FailureTypeVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$ExportMedia$FailureType$FailureTypeVerifier();
    
    private Vr$VREvent$Eva$ExportMedia$FailureType$FailureTypeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // False whenever forNumber yields null.
        return Vr$VREvent.Eva.ExportMedia.FailureType.forNumber(n) != null;
    }
}
