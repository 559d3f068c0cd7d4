/*
 * Gives protobuf the CaptureType number lookup, returning exactly what CaptureType.forNumber
 * yields for each decoded integer.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CaptureMode$CaptureType$1 implements Internal.EnumLiteMap {
    DaydreamCamera$CaptureMode$CaptureType$1() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return DaydreamCamera$CaptureMode.CaptureType.forNumber(i);
    }
}
