/*
 * Lists the backup states a message field can carry, each tied to the fixed number it holds on the
 * wire. forNumber turns a decoded number back into a constant, and internalValueMap hands that
 * lookup to protobuf's enum handling.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

public enum DaydreamCamera$BackupState implements Internal.EnumLite {
    UNKNOWN_BACKUP_STATE(0),
    BACKUP_COMPLETE(1),
    BACKUP_IN_PROGRESS(2),
    BACKUP_NOT_STARTED(3),
    BACKUP_ERROR(4);
    
    public static final Internal.EnumLiteMap<DaydreamCamera$BackupState> internalValueMap = new DaydreamCamera$BackupState$1();
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    public static DaydreamCamera$BackupState forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN_BACKUP_STATE;
            case 1:
                return BACKUP_COMPLETE;
            case 2:
                return BACKUP_IN_PROGRESS;
            case 3:
                return BACKUP_NOT_STARTED;
            case 4:
                return BACKUP_ERROR;
            // Numbers outside 0 to 4 give null, so a caller decoding 7 gets null and must handle
            // it.
            default:
                return null;
        }
    }

    private DaydreamCamera$BackupState(int i) {
        this.value = i;
    }
}
