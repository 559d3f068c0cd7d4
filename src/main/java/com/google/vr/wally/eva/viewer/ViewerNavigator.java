/*
 * Moves through a media collection, using the activity's intent as the store of the current
 * position. The collection provider comes from a factory looked up in InstanceMap and publishes
 * the item count. Each count update or navigation recomputes the next/previous availability and
 * publishes it on BehaviorSubjects. A navigation fetches the target item's intent, loads it,
 * replaces the activity intent and then signals mediaLoaded.
 */
package com.google.vr.wally.eva.viewer;

import android.app.Activity;
import android.content.Intent;

import com.google.vr.internal.lullaby.Registry;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public final class ViewerNavigator {
    /**
     * Stays 0 until the provider first emits a count.
     */
    public int count;
    public final Activity activity;
    public final Registry registry;
    public final BehaviorSubject<Boolean> hasNextMedia = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> hasPreviousMedia = BehaviorSubject.create();
    public final BehaviorSubject<Object> mediaLoaded = BehaviorSubject.create();
    private final MediaCollectionProvider mediaCollectionProvider;
    public final CompositeDisposable subscription = new CompositeDisposable();

    public ViewerNavigator(Activity activity, Registry registry, CompositeDisposable compositeDisposable) {
        this.activity = activity;
        this.registry = registry;
        // Built from the current intent and added to the caller's disposable, so its lifetime
        // follows the activity's subscriptions.
        this.mediaCollectionProvider = InstanceMap.get(MediaCollectionProvider.Factory.class).create(activity.getIntent(), activity);
        compositeDisposable.add(this.mediaCollectionProvider);
        this.subscription.add(this.mediaCollectionProvider.getCount().subscribe(newCount -> {
            this.count = newCount;
            // Errors on the count stream are only logged, which leaves count and the button states
            // at their last values.
            setNextPrev(getCurrentPosition());
        }, throwable -> Log.e("ViewerNavigator", "Unable to navigate to new position", throwable)));
    }

    public final int getCurrentPosition() {
        // The position is read from the intent each time, and a missing extra counts as position
        // 0.
        return this.activity.getIntent().getIntExtra("CONTENT_POSITION", 0);
    }

    public final void navigateToPosition(int position) {
        MediaCollectionProvider mediaCollectionProvider = this.mediaCollectionProvider;
        // A null intent is logged and changes nothing, while a valid one is loaded and then stored
        // as the activity intent so that getCurrentPosition reports the new position.
        mediaCollectionProvider.getIntent(position).subscribe(intent -> {
            if (intent == null) {
                Log.e("ViewerNavigator", "Intent for navigating to next/previous position is null");
                return;
            }
            EvaViewerHelper.loadMediaFromIntent(this.registry, intent);
            this.activity.setIntent(intent);
            this.mediaLoaded.onNext(Irrelevant.INSTANCE);
        }, throwable -> Log.e("ViewerNavigator", "Unable to navigate to new position", throwable));
        // Runs right after subscribing, so the button states follow the requested position even if
        // loading fails.
        setNextPrev(position);
    }

    final void setNextPrev(int position) {
        // For example, with count 5, position 0 gives previous false and next true, and position 4
        // gives next false; while count is still 0, next stays true because count - 1 is -1.
        this.hasPreviousMedia.onNext(Boolean.valueOf(position != 0));
        this.hasNextMedia.onNext(Boolean.valueOf(position != this.count - 1));
    }

    /**
     * Single value emitted on mediaLoaded, where only the arrival of an emission carries meaning.
     */
    enum Irrelevant {
        INSTANCE
    }
}
