/*
 * Result that pairs a Status with an optional AbstractDataBuffer. getOwners returns the buffer
 * exactly as it was given, and release frees the buffer when one is present.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.people.People$ReleasableResult;

final class km implements People$ReleasableResult {
    /**
     * May be null, for example when ke receives no DataHolder; getOwners then returns null, so
     * callers must check before using it.
     */
    private final AbstractDataBuffer zzcft$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGCLNN0R355TMMUP35DGNKUTRECLP44TB6CPIN4EO_0;
    private final Status mStatus;

    public km(Status status, AbstractDataBuffer abstractDataBuffer) {
        this.mStatus = status;
        this.zzcft$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGCLNN0R355TMMUP35DGNKUTRECLP44TB6CPIN4EO_0 = abstractDataBuffer;
    }

    @Override
    public final AbstractDataBuffer getOwners() {
        return this.zzcft$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGCLNN0R355TMMUP35DGNKUTRECLP44TB6CPIN4EO_0;
    }

    @Override
    public final Status getStatus() {
        return this.mStatus;
    }

    @Override
    public final void release() {
        // The null check lets release be called on a result built without data.
        if (this.zzcft$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGCLNN0R355TMMUP35DGNKUTRECLP44TB6CPIN4EO_0 != null) {
            this.zzcft$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRGCLNN0R355TMMUP35DGNKUTRECLP44TB6CPIN4EO_0.release();
        }
    }
}
