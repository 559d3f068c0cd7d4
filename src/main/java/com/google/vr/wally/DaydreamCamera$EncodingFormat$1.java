/*
 * Resolves a wire number to its EncodingFormat constant through forNumber, giving null when
 * unassigned.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class DaydreamCamera$EncodingFormat$1 implements Internal.EnumLiteMap {
    @Override public final Internal.EnumLite findValueByNumber(int number) {
        return DaydreamCamera$EncodingFormat.forNumber(number);
    }
}
