/*
 * Checks that an int matches a defined LiveStreamError constant, handing the lookup to forNumber
 * and exposing one shared instance.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$Capture$LiveStreamStats$LiveStreamError$LiveStreamErrorVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE;
    
    static {
        // The static block sets INSTANCE once when the class loads, just as a field initializer
        // would.
        INSTANCE = new Vr$VREvent$Eva$Capture$LiveStreamStats$LiveStreamError$LiveStreamErrorVerifier();
    }
    
    private Vr$VREvent$Eva$Capture$LiveStreamStats$LiveStreamError$LiveStreamErrorVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.Capture.LiveStreamStats.LiveStreamError.forNumber(n) != null;
    }
}
