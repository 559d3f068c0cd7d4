/*
 * Checks whether an int is a known VideoInfo Codec number for protobuf, using one shared instance
 * that holds no state.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$VideoInfo$Codec$CodecVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$VideoInfo$Codec$CodecVerifier();
    
    private Vr$VREvent$Eva$VideoInfo$Codec$CodecVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // A null lookup yields false.
        return Vr$VREvent.Eva.VideoInfo.Codec.forNumber(n) != null;
    }
}
