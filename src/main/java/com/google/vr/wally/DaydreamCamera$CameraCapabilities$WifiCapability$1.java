/*
 * Resolves wire numbers to WifiCapability constants for protobuf by calling forNumber, which knows
 * only 0 through 3 and returns null otherwise.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CameraCapabilities$WifiCapability$1 implements Internal.EnumLiteMap {
    DaydreamCamera$CameraCapabilities$WifiCapability$1() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return DaydreamCamera$CameraCapabilities.WifiCapability.forNumber(i);
    }
}
