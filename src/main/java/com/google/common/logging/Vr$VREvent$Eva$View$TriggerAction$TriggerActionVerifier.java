/*
 * Reports whether an int names a defined TriggerAction constant; the check hands the lookup to
 * forNumber and holds no state.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$View$TriggerAction$TriggerActionVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$View$TriggerAction$TriggerActionVerifier();
    
    private Vr$VREvent$Eva$View$TriggerAction$TriggerActionVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // Returns false when forNumber gives null.
        return Vr$VREvent.Eva.View.TriggerAction.forNumber(n) != null;
    }
}
