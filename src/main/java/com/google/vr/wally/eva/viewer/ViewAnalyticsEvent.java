/*
 * Builds the analytics record for one viewing session and measures how long the session lasts. A
 * stopwatch starts when the object is created. One constructor fills the view message from a view
 * type and the launching intent, and the other takes a ready-made view message. finish() then
 * writes the elapsed milliseconds into the view message before handing off to the base class.
 */
package com.google.vr.wally.eva.viewer;

import android.content.Intent;

import com.google.common.android.base.AndroidTicker;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Vr$VREvent;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.common.analytics.EventUtil;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

import java.util.concurrent.TimeUnit;

public final class ViewAnalyticsEvent extends BaseAnalyticsEvent {
    /**
     * Starts at construction with either constructor, so the duration recorded in finish() covers
     * the time from creation to finish.
     */
    private final Stopwatch viewStopwatch = Stopwatch.createStarted(AndroidTicker.SYSTEM_TICKER);

    public ViewAnalyticsEvent(Vr$VREvent.Eva.View.ViewType viewType, Intent intent) {
        super(Vr$VREvent.EventType.EVA_VIEW);
        Vr$VREvent.Eva.View.Builder view = Vr$VREvent.Eva.View.newBuilder().setViewType(viewType);
        // With no intent or no data URI, the method returns before the view builder, including its
        // view type, is attached to the event.
        if (intent == null || intent.getData() == null) {
            return;
        }
        view.setViewSource(EventUtil.getUriSource(intent.getData()));
        // The video check runs first, so a type matching both checks is recorded as video, and a
        // type matching neither leaves the media type unset.
        if (WifiNoopPolicy.isVideo(intent.getType())) {
            view.setMediaType(Vr$VREvent.Eva.View.MediaType.VR_VIDEO);
        } else if (WifiNoopPolicy.isPhoto(intent.getType())) {
            view.setMediaType(Vr$VREvent.Eva.View.MediaType.VR_PHOTO);
        }
        // Protobuf messages are immutable, so the Eva message is copied to a builder, given the
        // view and written back.
        Vr$VREvent.Eva.Builder builder = this.event.getEva().toBuilder();
        builder.setView(view);
        this.event.setEva(builder);
    }

    public ViewAnalyticsEvent(Vr$VREvent.Eva.View logView) {
        super(Vr$VREvent.EventType.EVA_VIEW);
        Vr$VREvent.Eva.Builder builder = this.event.getEva().toBuilder();
        builder.setView(logView);
        this.event.setEva(builder);
    }

    @Override
    public final void finish() {
        // Rebuilds the nested view message so that only the duration changes and the other view
        // fields are kept.
        Vr$VREvent.Eva.View.Builder builder = this.event.getEva().getView().toBuilder();
        builder.setViewingDurationMs(this.viewStopwatch.elapsed(TimeUnit.MILLISECONDS));
        Vr$VREvent.Eva.View build = builder.build();
        Vr$VREvent.Eva.Builder builder2 = this.event.getEva().toBuilder();
        builder2.setView(build);
        this.event.setEva(builder2);
        // The duration is written first, so it is already on the event when the base finish runs.
        super.finish();
    }
}
