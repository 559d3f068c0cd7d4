/*
 * Tells whether an int names a defined FileTransfer Outcome, returning true only when forNumber
 * returns a constant.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$FileTransfer$Outcome$OutcomeVerifier implements Internal.EnumVerifier
{
    /**
     * One instance serves all callers.
     */
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$FileTransfer$Outcome$OutcomeVerifier();
    
    private Vr$VREvent$Eva$FileTransfer$Outcome$OutcomeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.FileTransfer.Outcome.forNumber(n) != null;
    }
}
