/*
 * Decides whether an int is a defined WigglegramGeneration Status number, handing the lookup to
 * forNumber on one shared instance.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$WigglegramGeneration$Status$StatusVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$WigglegramGeneration$Status$StatusVerifier();
    
    private Vr$VREvent$Eva$WigglegramGeneration$Status$StatusVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // Returns false whenever forNumber returns null.
        return Vr$VREvent.Eva.WigglegramGeneration.Status.forNumber(n) != null;
    }
}
