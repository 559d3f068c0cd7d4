/*
 * Maps wire numbers to DownloadServiceStatus State constants for the protobuf runtime's enum
 * lookups.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

final class EvaTasks$DownloadServiceStatus$State$1 implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        // Numbers outside 0 to 5 return null.
        return EvaTasks$DownloadServiceStatus.State.forNumber(i);
    }
}
