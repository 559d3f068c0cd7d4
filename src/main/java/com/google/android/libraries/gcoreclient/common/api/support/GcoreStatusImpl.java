/*
 * Adapts a Status to the GcoreResult interface by holding it and delegating isSuccess, toString,
 * equals and hashCode to it, so two wrappers are equal exactly when their Status objects are
 * equal. Loading the class also constructs a ResultWrapperImpl and discards it.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;

@Deprecated
public final class GcoreStatusImpl implements GcoreResult {
    static {
        new ResultWrapperImpl();
    }

    private final Status status;

    public GcoreStatusImpl(Status status) {
        this.status = status;
    }

    @Override
    public final boolean isSuccess() {
        return this.status.isSuccess();
    }

    @Override
    public final String toString() {
        return this.status.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GcoreStatusImpl)) {
            return false;
        }
        return this.status.equals(((GcoreStatusImpl) obj).status);
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }
}
