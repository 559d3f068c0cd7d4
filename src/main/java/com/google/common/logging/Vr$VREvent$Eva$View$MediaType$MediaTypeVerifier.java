/*
 * Answers whether an int is a defined View MediaType number by testing forNumber's result for
 * null.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$View$MediaType$MediaTypeVerifier implements Internal.EnumVerifier
{
    /**
     * One shared instance; construction is private.
     */
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$View$MediaType$MediaTypeVerifier();
    
    private Vr$VREvent$Eva$View$MediaType$MediaTypeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.View.MediaType.forNumber(n) != null;
    }
}
