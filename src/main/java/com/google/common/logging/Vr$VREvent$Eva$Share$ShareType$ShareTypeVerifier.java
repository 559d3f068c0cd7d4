/*
 * Reports whether an int is a defined ShareType number, letting forNumber do the lookup.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$Share$ShareType$ShareTypeVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$Share$ShareType$ShareTypeVerifier();
    
    private Vr$VREvent$Eva$Share$ShareType$ShareTypeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // True only when forNumber finds a constant, false on null.
        return Vr$VREvent.Eva.Share.ShareType.forNumber(n) != null;
    }
}
