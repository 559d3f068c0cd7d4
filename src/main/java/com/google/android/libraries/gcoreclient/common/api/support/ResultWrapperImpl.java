/*
 * Wraps a Result as a GcoreResult by casting it to Status, so any Result that is not a Status
 * throws ClassCastException.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;

final class ResultWrapperImpl implements ResultWrapper {

    @Override
    public final GcoreResult wrap(Result result) {
        final Status result2 = (Status) result;
        return new GcoreStatusImpl(result2);
    }
}
