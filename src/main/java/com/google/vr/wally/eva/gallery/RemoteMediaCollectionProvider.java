/*
 * Exposes a camera's media, held in that camera's media cache, as a media collection of counts,
 * cached items, viewer intents and a full enumeration. The constructor subscribes to the cache's
 * list stream and copies each list into mediaList on the main thread. fetchRemoteMedia checks a
 * position against that list, asks the cache to prefetch it, then waits for the first list that
 * holds the item. getIntent and toMediaObject both turn an item into the same remote URI. dispose
 * ends the constructor's subscription.
 */
package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Optional;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.CameraMediaListCache;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.camera.ImmutableMediaList;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr.wally.eva.common.MediaCollectionProvider$SelectAllDialogListener;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

/**
 * MediaCollectionProvider for remote media. Operates over a Camera.
 */
@SuppressWarnings("CheckReturnValue")
public final class RemoteMediaCollectionProvider implements MediaCollectionProvider {

  public final Activity activity;
  public final Camera camera;

  private final CameraMediaListCache mediaCache;
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * Until the cache first emits, itemCount is that of the empty list, so every position fails the
   * bounds check in fetchRemoteMedia.
   */
  public ImmutableMediaList mediaList = ImmutableMediaList.EMPTY;

  /**
   * Constructs a RemoteMediaCollectionProvider from Intent data.
   */
  RemoteMediaCollectionProvider(Intent intent, Activity activity) {
    this(InstanceMap.get(CameraManager.class)
            .getCamera(ClockSkewProvider$Unknown.getCameraId(intent.getData())),
        activity);
    // The position written by getIntent is read back here, so the item the new activity is about
    // to show is prefetched at once; getInt gives 0 if the extra is absent.
    int contentPosition = intent.getExtras().getInt("CONTENT_POSITION");
    mediaCache.prefetchItem(contentPosition);
  }

  /**
   * Constructs a RemoteMediaCollectionProvider given a Camera and Activity.
   */
  RemoteMediaCollectionProvider(Camera camera, Activity activity) {
    this.activity = activity;
    this.camera = camera;
    mediaCache = camera.getMediaCache();

    subscriptions.add(
      mediaCache.getMediaListObservable()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
          mediaList -> {
            this.mediaList = mediaList;
          },
          error -> Log.e("RemoteContentViewerHelper", "Error fetching media.", error)));
  }

  @Override
  public final Single<Intent> getIntent(int newPosition) {
    // The position goes back into the intent as CONTENT_POSITION so the intent-based constructor
    // can prefetch the same item.
    return fetchRemoteMedia(newPosition).map((CameraApi$Media media) -> {
      if (media == null) {
        Log.e("RemoteContentViewerHelper", "Error fetching media.");
        return null;
      }

      // The data URI exposed to the user.
      Uri uri = ClockSkewProvider$Unknown.remoteMediaUri(media, camera.getId());

      String mimeType = MediaStoreUtil.getMimeType(media.getFilename());

      Intent intent = new Intent(activity, activity.getClass());
      intent.setAction(Intent.ACTION_VIEW);
      intent.setDataAndType(uri, mimeType);
      intent.putExtra("CONTENT_POSITION", newPosition);
      return intent;
    });
  }

  private final Single<CameraApi$Media> fetchRemoteMedia(int position) {
    // With itemCount 10, positions 0 to 9 pass, while -1 or 10 give a Single that fails with
    // IndexOutOfBoundsException instead of throwing here.
    if (position < 0 || position >= mediaList.itemCount) {
      return Single.error(
          new IndexOutOfBoundsException("Index " + position + " is out of bounds (size = "
              + mediaList.itemCount + ")"));
    }
    // After the prefetch, lists where getItem(position) is still null are filtered out, and
    // firstOrError takes the first list that has the item, failing if the stream completes before
    // one arrives.
    mediaCache.prefetchItem(position);
    return mediaCache.getMediaListObservable()
        .map(list -> Optional.fromNullable(list.getItem(position)))
        .filter(Optional::isPresent)
        .map(Optional::get)
        .firstOrError();
  }

  @Override
  public List<EvaInternal.MediaObject> getAllMedia(
      MediaCollectionProvider$SelectAllDialogListener selectAllDialogListener) {
    // The array lets the lambda store a value. It is read right after subscribing, so it holds a
    // list only if the cache emitted one during subscribe; otherwise it stays EMPTY and the loop
    // below runs zero times.
    ImmutableMediaList[] mostRecent = {ImmutableMediaList.EMPTY};
    Disposable subscription =
        mediaCache.getMediaListObservable().subscribe(list -> mostRecent[0] = list);
    // The subscription only serves this read and ends here.
    subscription.dispose();
    this.mediaList = mostRecent[0];

    int itemCount = mediaList.itemCount;
    selectAllDialogListener.setMaxProgress(itemCount);
    List<EvaInternal.MediaObject> allMedia = new ArrayList<>();
    // Items are fetched one at a time, blocking the caller on the io scheduler. Cancellation is
    // checked before each fetch, so cancelling before i = 3 returns the three items already
    // gathered.
    for (int i = 0; i < itemCount; i++) {
      try {
        selectAllDialogListener.checkCancellation();
      } catch (CancellationException e) {
        Log.i("RemoteContentViewerHelper", "GetAllMedia task was cancelled by the user.");
        return allMedia;
      }
      EvaInternal.MediaObject mediaObject =
          fetchRemoteMedia(i)
              .map(this::toMediaObject)
              .subscribeOn(Schedulers.io())
              .blockingGet();

      allMedia.add(mediaObject);
      // Progress uses the zero-based index, so after the last of 10 items it reads 9 against a
      // maximum of 10.
      selectAllDialogListener.updateProgress(i);
    }
    return allMedia;
  }

  @Override
  public Optional<EvaInternal.MediaObject> getCachedMedia(int index) {
    // This reads the cache's latest list without waiting; with no list yet, the result is absent.
    ImmutableMediaList mediaList = mediaCache.getLatestMediaList();
    if (mediaList == null) {
      return Optional.absent();
    }
    CameraApi$Media media = mediaList.getItem(index);
    // A missing item starts a prefetch and this call returns absent, so a later call can find the
    // item once the cache has it.
    if (media == null) {
      mediaCache.prefetchItem(index);
    }
    return Optional.fromNullable(media).transform(this::toMediaObject);
  }

  @Override
  public Flowable<Integer> getCount() {
    return mediaCache.getMediaListObservable().map(list -> list.itemCount);
  }

  @Override
  public Flowable<Object> getCollectionChangeObservable() {
    // sample passes on at most the latest list in each 1000 ms window, so a burst of cache updates
    // becomes one change signal per second.
    return mediaCache.getMediaListObservable()
        .map(list -> (Object) list)
        .sample(1000L, TimeUnit.MILLISECONDS);
  }

  @Override
  public String getLabel() {
    return camera.getName();
  }

  @Override
  public String getQueryString() {
    return "remote";
  }

  @Override
  public void dispose() {
    subscriptions.dispose();
  }

  @Override
  public boolean isDisposed() {
    return subscriptions.isDisposed();
  }

  EvaInternal.MediaObject toMediaObject(CameraApi$Media media) {
    return EvaInternal.MediaObject.newBuilder()
        .setMedia(media)
        .setUri(ClockSkewProvider$Unknown.remoteMediaUri(media, camera.getId()).toString())
        .build();
  }
}
