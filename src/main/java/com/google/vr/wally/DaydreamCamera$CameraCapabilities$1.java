/*
 * Converts each integer in the supported white balance mode list to its enum constant. When
 * forNumber finds no constant and gives null, UNKNOWN_WHITE_BALANCE_MODE is returned instead, so
 * this converter never yields null.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CameraCapabilities$1 implements Internal.ListAdapter.Converter {
    DaydreamCamera$CameraCapabilities$1() {
    }

    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object num) {
        DaydreamCamera$WhiteBalanceMode forNumber = DaydreamCamera$WhiteBalanceMode.forNumber((Integer) num);
        return forNumber == null ? DaydreamCamera$WhiteBalanceMode.UNKNOWN_WHITE_BALANCE_MODE : forNumber;
    }
}
