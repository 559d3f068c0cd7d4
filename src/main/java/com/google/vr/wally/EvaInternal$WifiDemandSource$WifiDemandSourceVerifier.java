/*
 * Checks whether an int is a known WifiDemandSource number by asking forNumber for a match,
 * sharing one stateless instance through INSTANCE.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class EvaInternal$WifiDemandSource$WifiDemandSourceVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE;

    static {
        INSTANCE = new EvaInternal$WifiDemandSource$WifiDemandSourceVerifier();
    }

    private EvaInternal$WifiDemandSource$WifiDemandSourceVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        // Any number outside 0 to 7 gets null from forNumber, so it returns false.
        return EvaInternal$WifiDemandSource.forNumber(number) != null;
    }
}
