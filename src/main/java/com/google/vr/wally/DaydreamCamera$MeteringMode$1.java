/*
 * Resolves a wire number through DaydreamCamera$MeteringMode.forNumber and returns that result
 * unchanged.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$MeteringMode$1 implements Internal.EnumLiteMap {
    @Override public final Internal.EnumLite findValueByNumber(int number) {
        return DaydreamCamera$MeteringMode.forNumber(number);
    }
}
