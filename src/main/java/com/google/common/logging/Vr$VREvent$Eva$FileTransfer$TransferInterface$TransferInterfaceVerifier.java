/*
 * Reports whether an int is one of the defined TransferInterface numbers, handing the lookup to
 * the enum and sharing one instance.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;

final class Vr$VREvent$Eva$FileTransfer$TransferInterface$TransferInterfaceVerifier implements Internal.EnumVerifier
{
    public static final Internal.EnumVerifier INSTANCE = new Vr$VREvent$Eva$FileTransfer$TransferInterface$TransferInterfaceVerifier();
    
    private Vr$VREvent$Eva$FileTransfer$TransferInterface$TransferInterfaceVerifier() {
    }
    
    @Override
    public final boolean isInRange(final int n) {
        // A null from forNumber means there is no such constant.
        return Vr$VREvent.Eva.FileTransfer.TransferInterface.forNumber(n) != null;
    }
}
