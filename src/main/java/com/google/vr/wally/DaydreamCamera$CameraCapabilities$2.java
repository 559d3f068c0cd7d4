/*
 * Converts a boxed integer to a metering mode constant, returning UNKNOWN_METERING_MODE whenever
 * forNumber gives null for a number it has no constant for.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CameraCapabilities$2 implements Internal.ListAdapter.Converter {
    DaydreamCamera$CameraCapabilities$2() {
    }

    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object num) {
        DaydreamCamera$MeteringMode forNumber = DaydreamCamera$MeteringMode.forNumber((Integer) num);
        return forNumber == null ? DaydreamCamera$MeteringMode.UNKNOWN_METERING_MODE : forNumber;
    }
}
