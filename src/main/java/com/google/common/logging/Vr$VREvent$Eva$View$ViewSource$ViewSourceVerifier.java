/*
 * Checks whether an int is a defined ViewSource number by asking forNumber and comparing the
 * result with null.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$View$ViewSource$ViewSourceVerifier implements Internal.EnumVerifier
{
    /**
     * One instance is shared by all callers.
     */
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$View$ViewSource$ViewSourceVerifier();
    
    private Vr$VREvent$Eva$View$ViewSource$ViewSourceVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.View.ViewSource.forNumber(n) != null;
    }
}
