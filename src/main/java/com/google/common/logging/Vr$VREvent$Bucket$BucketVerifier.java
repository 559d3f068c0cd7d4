/*
 * Tells protobuf whether an int is a known Bucket value, through one shared instance that holds no
 * state.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Bucket$BucketVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Bucket$BucketVerifier();
    
    private Vr$VREvent$Bucket$BucketVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // A null lookup result means out of range.
        return Vr$VREvent.Bucket.forNumber(n) != null;
    }
}
