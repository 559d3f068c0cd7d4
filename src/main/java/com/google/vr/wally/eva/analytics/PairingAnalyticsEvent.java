/*
 * Holds pairing analytics state. pairingEvent, with its pairing section, must be set before
 * logCancel is called.
 */
package com.google.vr.wally.eva.analytics;

import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.logging.nano.Vr$VREvent;

/** An analytics event for pairing. */
public final class PairingAnalyticsEvent {
    public final Stopwatch pairingStopwatch = Stopwatch.createUnstarted();
    public Vr$VREvent pairingEvent;
    public final Stopwatch scanStopwatch = Stopwatch.createUnstarted();

    public final void logCancel() {
        Preconditions.checkNotNull(this.pairingEvent);
        // A cancel marks the outcome as 2, unless the outcome is already 3, which is kept.
        if (this.pairingEvent.eva.pairing.outcome == null || this.pairingEvent.eva.pairing.outcome.intValue() != 3) {
            this.pairingEvent.eva.pairing.outcome = 2;
        }
    }
}
