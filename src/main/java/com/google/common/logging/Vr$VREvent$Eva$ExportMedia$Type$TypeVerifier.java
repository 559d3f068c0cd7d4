/*
 * Checks an int against the defined ExportMedia Type numbers by calling forNumber and testing the
 * result for null.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$ExportMedia$Type$TypeVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$ExportMedia$Type$TypeVerifier();
    
    /**
     * Private, so INSTANCE stays the only one.
     */
    private Vr$VREvent$Eva$ExportMedia$Type$TypeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.ExportMedia.Type.forNumber(n) != null;
    }
}
