/*
 * Decides whether an int matches a ShareApp constant by calling forNumber and treating null as out
 * of range.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$Share$ShareApp$ShareAppVerifier implements Internal.EnumVerifier
{
    /**
     * The only instance.
     */
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$Share$ShareApp$ShareAppVerifier();
    
    private Vr$VREvent$Eva$Share$ShareApp$ShareAppVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        return Vr$VREvent.Eva.Share.ShareApp.forNumber(n) != null;
    }
}
