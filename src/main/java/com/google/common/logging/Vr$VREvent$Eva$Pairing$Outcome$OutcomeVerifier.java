/*
 * Checks whether an int is a defined Pairing Outcome number through the enum's forNumber lookup.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$Pairing$Outcome$OutcomeVerifier implements Internal.EnumVerifier
{
    /**
     * One shared instance, which carries no state.
     */
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$Pairing$Outcome$OutcomeVerifier();
    
    private Vr$VREvent$Eva$Pairing$Outcome$OutcomeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.Pairing.Outcome.forNumber(n) != null;
    }
}
