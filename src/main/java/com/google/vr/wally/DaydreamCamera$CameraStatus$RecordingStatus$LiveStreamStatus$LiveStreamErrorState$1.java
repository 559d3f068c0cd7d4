/*
 * Lets protobuf decode a LiveStreamErrorState from its wire number by forwarding the integer to
 * LiveStreamErrorState.forNumber; any unmatched value is handled only by that method.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$CameraStatus$RecordingStatus$LiveStreamStatus$LiveStreamErrorState$1 implements Internal.EnumLiteMap {
    DaydreamCamera$CameraStatus$RecordingStatus$LiveStreamStatus$LiveStreamErrorState$1() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return DaydreamCamera$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState.forNumber(i);
    }
}
