/*
 * Adapts protobuf's EnumLiteMap lookup to BackupState, passing each decoded wire number straight
 * to the forNumber switch and returning its result.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$BackupState$1 implements Internal.EnumLiteMap {
    DaydreamCamera$BackupState$1() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return DaydreamCamera$BackupState.forNumber(i);
    }
}
