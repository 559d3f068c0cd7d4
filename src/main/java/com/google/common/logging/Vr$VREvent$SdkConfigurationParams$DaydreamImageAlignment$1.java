/*
 * Maps a wire number to its DaydreamImageAlignment constant for protobuf by passing it straight to
 * forNumber, so a null result comes back unchanged.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$SdkConfigurationParams$DaydreamImageAlignment$1 implements Internal.EnumLiteMap
{
    @Override
    public final Internal.EnumLite findValueByNumber(final int n) {
        return Vr$VREvent.SdkConfigurationParams.DaydreamImageAlignment.forNumber(n);
    }
}
