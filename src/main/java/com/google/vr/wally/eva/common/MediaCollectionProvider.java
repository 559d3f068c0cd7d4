package com.google.vr.wally.eva.common;

import android.app.Activity;
import android.content.Intent;

import com.google.common.base.Optional;
import com.google.vr.wally.EvaInternal;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

/** Interface for providing a collection of media. */
public interface MediaCollectionProvider extends Disposable {
    /** Factory to provide instances of MediaCollectionProviders. */
    interface Factory {
        /** Returns collection providers to query all the media. */
        List<MediaCollectionProvider> getMediaQueryProviders(Activity activity);

        /** Returns a collection provider to query media received from an intent. */
        MediaCollectionProvider create(Intent intent, Activity activity);

        /**
         * Retrieves the query string to use in a call to {@link #create(Intent, Activity)}, to create
         * a collection which matches {@code intent}.
         *
         * @param intent the intent corresponding to the desired media collection.
         */
        String getQueryString(Intent intent);
    }

    /** Builds the intent that should be used to open the media at the given index in the collection. */
    Single<Intent> getIntent(int index);

    /** An observable that notifies whenever the count of this collection changes. */
    Flowable<Integer> getCount();

    /** Returns an observable that notifies whenever the media collection has changed. */
    Flowable<Object> getCollectionChangeObservable();

    /** Returns the MediaObject out of the collection; if it is in the collection. */
    Optional<EvaInternal.MediaObject> getCachedMedia(int index);

    /** Returns all the medias out of the collection as a list. */
    List<EvaInternal.MediaObject> getAllMedia(MediaCollectionProvider$SelectAllDialogListener searchCancel);

    /** Returns the query string used to get this collection. */
    String getQueryString();

    /** Returns a user facing label to describe this collection. */
    String getLabel();
}
