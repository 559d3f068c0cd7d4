/*
 * Times how long media is viewed. The stopwatch starts when the object is built, and finish
 * records the viewing time before the base class logs the event under code 18004.
 */
package com.google.vr.wally.eva.analytics;

import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Stopwatch;
import com.google.common.logging.nano.Vr$VREvent$Eva$View;
import com.google.vr.wally.EvaSettings;

import java.util.concurrent.TimeUnit;

/** An analytics event for viewing media. */
public final class ViewAnalyticsEvent extends BaseAnalyticsEvent {
    private final Stopwatch viewStopwatch = Stopwatch.createStarted();

    public ViewAnalyticsEvent(int id, Intent intent) {
        super(18004);
        this.event.eva.view = new Vr$VREvent$Eva$View();
        this.event.eva.view.viewType = 1;
        // Without an intent or a data URI, source and media type stay unset. Here video is 2 and
        // photo is 1.
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            this.event.eva.view.viewSource = EventUtil.getUriSource(data);
            if (EvaSettings.isVideo(intent.getType())) {
                this.event.eva.view.mediaType = 2;
            } else if (EvaSettings.isPhoto(intent.getType())) {
                this.event.eva.view.mediaType = 1;
            }
        }
    }

    @Override
    public final void finish() {
        // Must run before super.finish, which hands the event to the logger.
        this.event.eva.view.viewingDurationMs = this.viewStopwatch.elapsed(TimeUnit.MILLISECONDS);
        super.finish();
    }
}
