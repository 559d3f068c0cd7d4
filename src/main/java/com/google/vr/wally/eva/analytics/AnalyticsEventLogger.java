package com.google.vr.wally.eva.analytics;

import com.google.common.logging.nano.Vr$VREvent;

/** An analytics event logger. */
public interface AnalyticsEventLogger {
    /**
     * Receives a finished event along with the numeric code it is logged under.
     */
    void log(int eventCode, Vr$VREvent event);
}
