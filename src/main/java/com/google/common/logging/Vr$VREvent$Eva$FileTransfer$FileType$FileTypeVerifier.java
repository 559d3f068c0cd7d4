/*
 * Answers whether an int is a defined FileType number; protobuf can call isInRange on the shared
 * INSTANCE.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$FileTransfer$FileType$FileTypeVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$FileTransfer$FileType$FileTypeVerifier();
    
    private Vr$VREvent$Eva$FileTransfer$FileType$FileTypeVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // A non-null lookup means the number exists.
        return Vr$VREvent.Eva.FileTransfer.FileType.forNumber(n) != null;
    }
}
