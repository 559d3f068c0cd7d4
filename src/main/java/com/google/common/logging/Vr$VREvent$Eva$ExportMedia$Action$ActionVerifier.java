/*
 * Reports whether an int is a defined ExportMedia Action number, returning true exactly when
 * forNumber finds a constant.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$ExportMedia$Action$ActionVerifier implements Internal.EnumVerifier
{
    /**
     * One shared instance that holds no state.
     */
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$ExportMedia$Action$ActionVerifier();
    
    private Vr$VREvent$Eva$ExportMedia$Action$ActionVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.ExportMedia.Action.forNumber(n) != null;
    }
}
