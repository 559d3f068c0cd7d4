/*
 * A stateless singleton reached through INSTANCE, since the private constructor allows no other
 * instance. isInRange only delegates, so adding a constant that WifiDemandStatus.State.forNumber
 * knows widens what it accepts with no change here.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/** Accepts exactly the numbers WifiDemandStatus.State.forNumber knows. */
final class EvaInternal$WifiDemandStatus$State$StateVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new EvaInternal$WifiDemandStatus$State$StateVerifier();

    private EvaInternal$WifiDemandStatus$State$StateVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return EvaInternal.WifiDemandStatus.State.forNumber(number) != null;
    }
}
