/*
 * Result that carries only a Status. getOwners always returns null and release does nothing, so
 * unlike km it never holds a buffer.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.people.People$ReleasableResult;

public final class lt implements People$ReleasableResult {
    private Status zzamE;

    public lt(Status status) {
        this.zzamE = status;
    }

    @Override
    public final AbstractDataBuffer getOwners() {
        return null;
    }

    @Override
    public final Status getStatus() {
        return this.zzamE;
    }

    @Override
    public final void release() {
    }
}
