/*
 * Creates a ViewAnalyticsEvent and stores it, with its Eva view message, on the activity's
 * viewEventLogger and viewEvent fields. The launching intent is handed over only when
 * mediaRequested is true; otherwise null goes in its place.
 */
package com.google.vr.vrcore.library.api;

import com.google.common.logging.Vr$VREvent;
import com.google.vr.wally.eva.viewer.GalleryViewerBaseActivity;
import com.google.vr.wally.eva.viewer.ViewAnalyticsEvent;

/**
 * Runs when the VR gallery's media view starts: from then on the gallery's foreground time is
 * logged as a view. When the launch asked for one item, the view is of that item (the launching
 * intent's data and type); otherwise it is a view chosen in the gallery.
 */
public final class VrCoreLoader implements Runnable {
  private final GalleryViewerBaseActivity activity;
  private final boolean mediaRequested;

  public VrCoreLoader(GalleryViewerBaseActivity activity, boolean mediaRequested) {
    this.activity = activity;
    this.mediaRequested = mediaRequested;
  }

  @Override
  public void run() {
    // The loader doesn't see which GVR viewer runs, so the view type is left unknown.
    ViewAnalyticsEvent event = new ViewAnalyticsEvent(
        Vr$VREvent.Eva.View.ViewType.UNKNOWN_VIEW_TYPE, mediaRequested ? activity.getIntent() : null);
    // viewEvent is taken from the same event object that is stored as viewEventLogger, so both
    // describe one view.
    activity.viewEvent = event.event.getEva().getView();
    activity.viewEventLogger = event;
  }
}
