/*
 * Serves as the EnumLiteMap for TemperatureState, so protobuf resolves each wire number by calling
 * TemperatureState.forNumber and passes back whatever that returns.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CameraStatus$DeviceTemperatureStatus$TemperatureState$1 implements Internal.EnumLiteMap {
    DaydreamCamera$CameraStatus$DeviceTemperatureStatus$TemperatureState$1() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return DaydreamCamera$CameraStatus.DeviceTemperatureStatus.TemperatureState.forNumber(i);
    }
}
