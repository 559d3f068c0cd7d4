/*
 * Reports whether an int maps to a defined ViewType constant, using forNumber as the lookup.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$View$ViewType$ViewTypeVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$View$ViewType$ViewTypeVerifier();
    
    private Vr$VREvent$Eva$View$ViewType$ViewTypeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // A null result means out of range.
        return Vr$VREvent.Eva.View.ViewType.forNumber(n) != null;
    }
}
