/*
 * Resolves SdCardStatus values for protobuf by delegating each decoded number to
 * SdCardStatus.forNumber, adding no checks or fallback of its own.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CameraStatus$StorageStatus$SdCardStatus$1 implements Internal.EnumLiteMap {
    DaydreamCamera$CameraStatus$StorageStatus$SdCardStatus$1() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return DaydreamCamera$CameraStatus.StorageStatus.SdCardStatus.forNumber(i);
    }
}
