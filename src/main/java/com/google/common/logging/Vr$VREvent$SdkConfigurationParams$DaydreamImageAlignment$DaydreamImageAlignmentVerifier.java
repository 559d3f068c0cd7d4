/*
 * Tells protobuf whether an int is a defined DaydreamImageAlignment number, running the same
 * forNumber lookup as the enum's number map but reducing the result to a boolean.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$SdkConfigurationParams$DaydreamImageAlignment$DaydreamImageAlignmentVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE;
    
    static {
        // Built once when the class loads, then shared by every caller.
        INSTANCE = new Vr$VREvent$SdkConfigurationParams$DaydreamImageAlignment$DaydreamImageAlignmentVerifier();
    }
    
    private Vr$VREvent$SdkConfigurationParams$DaydreamImageAlignment$DaydreamImageAlignmentVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.SdkConfigurationParams.DaydreamImageAlignment.forNumber(n) != null;
    }
}
