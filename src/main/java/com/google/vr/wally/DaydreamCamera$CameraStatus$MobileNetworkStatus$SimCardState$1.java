/*
 * Supplies protobuf's number-to-constant lookup for SimCardState, handing each integer to
 * SimCardState.forNumber and returning its answer as is.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CameraStatus$MobileNetworkStatus$SimCardState$1 implements Internal.EnumLiteMap {
    DaydreamCamera$CameraStatus$MobileNetworkStatus$SimCardState$1() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return DaydreamCamera$CameraStatus.MobileNetworkStatus.SimCardState.forNumber(i);
    }
}
