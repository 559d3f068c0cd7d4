/*
 * Answers protobuf's range check for the DownloadServiceStatus state field: the single shared
 * INSTANCE is the verifier that State.internalGetVerifier passes into the message schema.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

final class EvaTasks$DownloadServiceStatus$State$StateVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new EvaTasks$DownloadServiceStatus$State$StateVerifier();

    private EvaTasks$DownloadServiceStatus$State$StateVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        // Only 0 through 5 pass; any other number, negatives included, makes forNumber return
        // null.
        return EvaTasks$DownloadServiceStatus.State.forNumber(number) != null;
    }
}
