/*
 * Lets protobuf map a wire number to a BackupCapability constant through its forNumber checks,
 * which return null for anything but 0, 1 or 2.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CameraCapabilities$BackupCapability$1 implements Internal.EnumLiteMap {
    DaydreamCamera$CameraCapabilities$BackupCapability$1() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return DaydreamCamera$CameraCapabilities.BackupCapability.forNumber(i);
    }
}
