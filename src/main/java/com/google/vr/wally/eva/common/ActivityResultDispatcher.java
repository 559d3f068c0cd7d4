package com.google.vr.wally.eva.common;

import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

/** Publishes the results of Activities that were started for result. */
public class ActivityResultDispatcher {
    /**
     * Subscribers get only results dispatched after they subscribe.
     */
    public final PublishSubject<ActivityResult> activityResultsObservable = PublishSubject.create();

    /**
     * Details of the result of an activity that was completed. Represents the equivalent of the
     * typical {@code onActivityResult} method that takes its parameters directly.
     */
    public static final class ActivityResult {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
