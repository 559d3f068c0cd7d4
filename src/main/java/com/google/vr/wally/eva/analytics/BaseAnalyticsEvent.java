/*
 * Wraps one analytics event. A constructor creates the event and starts its clock, and callers may
 * fill fields on the public event. finish then stamps the elapsed time and hands the event to the
 * logger registered in InstanceMap, under the code chosen at construction.
 */
package com.google.vr.wally.eva.analytics;

import android.net.Uri;

import com.google.common.logging.nano.Vr$VREvent;
import com.google.common.logging.nano.Vr$VREvent$Eva$Delete;
import com.google.common.logging.nano.Vr$VREvent$Eva$Share;
import com.google.vr.wally.eva.common.InstanceMap;

/** A base class for analytics events. */
public class BaseAnalyticsEvent {
    public final Vr$VREvent event;
    private final int eventType;

    public BaseAnalyticsEvent(Uri parsedUri) {
        this(18010);
        this.event.eva.delete = new Vr$VREvent$Eva$Delete();
        this.event.eva.delete.source = EventUtil.getUriSource(parsedUri);
    }

    public BaseAnalyticsEvent(int shareType, int shareApp) {
        this(18008);
        this.event.eva.share = new Vr$VREvent$Eva$Share();
        this.event.eva.share.shareType = shareType;
        this.event.eva.share.shareApp = shareApp;
    }

    public BaseAnalyticsEvent(int type) {
        this.event = EventUtil.create();
        this.eventType = type;
    }

    /**
     * Call once. The logger is fetched when this runs, so one must already be registered in
     * InstanceMap.
     */
    public void finish() {
        AnalyticsEventLogger analytics = InstanceMap.get(AnalyticsEventLogger.class);
        int type = this.eventType;
        Vr$VREvent eventPb = EventUtil.finish(this.event);
        analytics.log(type, eventPb);
    }
}
