package com.google.vr.wally.eva.camera;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;
import android.util.SparseArray;

import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.logging.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Lazy-loading cache for a camera's saved media (photo/video) metadata. This class queues up
 * requests to fetch the camera's list of media in "pages" (constant-size chunks) and updates our
 * list of media items as they are fetched.
 */
public final class CameraMediaListCache {
  private final Camera camera;

  /** Serial executor on which all fetches run. */
  public Executor fetchExecutor = AsyncTask.SERIAL_EXECUTOR;

  /**
   * Observable that emits a snapshot of the media list whenever a page has been fetched.
   */
  private final BehaviorSubject<ImmutableMediaList> mediaListObservable = BehaviorSubject.create();

  /**
   * Stream of errors fetching MediaList data from the camera. The UI is responsible for notifying
   * the user of these errors.
   */
  public final PublishSubject<Throwable> loadingErrorObservable = PublishSubject.create();

  /**
   * Mapping from item indices to the fetched media items.
   */
  public SparseArray<CameraApi$Media> mediaCache;

  /**
   * Latest known media last modified timestamp. If this ever changes, the camera's saved media
   * changed and we need to invalidate our cache.
   */
  public long lastModifiedTimestamp;

  /** Latest known total media count reported by the camera. */
  public int totalMediaCount;


  /**
   * The status check is posted to fetchExecutor so it runs in sequence with page fetches.
   * lastModifiedTimestamp starts at 0, so a first status with any other time triggers a fetch of
   * page 0.
   */
  public CameraMediaListCache(Camera camera) {
    this.camera = camera;

    // If the camera status changes, check the new media last modified timestamp and invalidate the
    // cache if necessary (also allowing re-fetch).
    camera
        .getCameraStatus()
        .subscribe(
            status ->
                fetchExecutor.execute(
                    () -> {
                      if (lastModifiedTimestamp != status.getMediaLastModifiedTime()) {
                        Log.d("CameraMediaListCache", "Camera status changed, invalidating cache.");
                        // With the cache null, the page-0 check below cannot short-circuit. The
                        // fetch then rebuilds the cache from scratch.
                        mediaCache = null;
                        tryFetchFromStart(0);
                      }
                    }));
  }

  /**
   * Request a CameraMedia for display at the given index, along with adjacent items, which are
   * lazy-loaded. This method returns immediately.
   *
   * @param index The index of the item to prefetch; its page (rounded down to the nearest 10) is
   *     fetched
   */
  public final void prefetchItem(int index) {
    Preconditions.checkArgument(index >= 0);

    // Rounds down to the page start, e.g. 37 -> 30.
    final int aligned = index - (index % 10);
    // Run fetches in order of current page, then the previous page, then the next page.
    fetchExecutor.execute(
        () -> {
          // Note: totalMediaCount can update between post and run.
          tryFetchFromStart(aligned);
          // There is no previous page for the first page, e.g. aligned 0.
          if (aligned - 10 >= 0) {
            tryFetchFromStart(aligned - 10);
          }
          // The next page is fetched only if it starts inside the known count. With a total of 40
          // and aligned 30, page 40 is skipped. The count is read when this runs, not when it was
          // posted.
          if (aligned + 10 < totalMediaCount) {
            tryFetchFromStart(aligned + 10);
          }
        });
  }

  /**
   * Observer of the latest media list loaded into memory so far. Actual fetches are performed lazily
   * from the API via {@link #prefetchItem(int)}.
   */
  public final Flowable<ImmutableMediaList> getMediaListObservable() {
    return mediaListObservable.toFlowable(BackpressureStrategy.LATEST);
  }

  /**
   * Returns the latest media list, or null if none has been fetched yet.
   */
  public final ImmutableMediaList getLatestMediaList() {
    // Returns null until the first page is published, because the subject has no default value.
    return mediaListObservable.getValue();
  }

  /**
   * Issues a {@code listMedia} request for the page of 10 items starting at the given index unless
   * it is already cached, and publishes the updated media list. Errors are sent to
   * {@link #loadingErrorObservable}.
   *
   * @param startIndex The index to start the requested MediaList page from.
   */
  final void tryFetchFromStart(int startIndex) {
    Preconditions.checkArgument(startIndex >= 0);
    // Pages are keyed by their first index, so startIndex must be a non-negative multiple of 10.
    Preconditions.checkArgument(startIndex % 10 == 0);

    final CameraApi$CameraApiResponse.ListMediaResponse response;
    try {
      // If we're not connected, don't issue anything.
      if (!camera.isConnected()) {
        return;
      }

      // If the currently cached value already has the page we want, don't issue anything.
      if (mediaCache != null && mediaCache.get(startIndex) != null) {
        return;
      }

      Log.d("CameraMediaListCache", "tryFetchFromStart requesting listMedia " + startIndex + "," + 10);
      final CameraApiClient apiClient = camera.getApiClient();
      CameraApi$CameraApiRequest request =
          (CameraApi$CameraApiRequest) (GeneratedMessageLite) ((MessageLite.Builder) CameraApi$CameraApiRequest.newBuilder()
              .setType(CameraApi$CameraApiRequest.RequestType.LIST_MEDIA)
              .setHeader(apiClient.createRequestHeader(CameraApiClient.TimestampRequirement.REQUIRED))
              .setListMediaRequest(
                  CameraApi$CameraApiRequest.ListMediaRequest.newBuilder()
                      .setStartIndex(startIndex)
                      .setMediaCount(10)))
              .build();
      CameraApi$CameraApiResponse fullResponse =
          apiClient.endpoint.doRequest(request, PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT);
      CameraApiClient.checkResponseStatus(request, fullResponse);
      response = fullResponse.getMedia();
    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
      Log.e("CameraMediaListCache", "Error fetching media metadata.", e);
      // On failure the error is logged and published, and the cache is left as it was.
      loadingErrorObservable.onNext(e);
      return;
    }

    // Do we need to invalidate?
    if (mediaCache == null
        || totalMediaCount != response.getTotalCount()
        || lastModifiedTimestamp != response.getLastModifiedTime()) {
      // The cache is rebuilt when there is none yet, or when the total count or timestamp changed.
      // All earlier pages are dropped. A negative count is clamped to 0.
      if (response.getTotalCount() >= 0) {
        totalMediaCount = (int) response.getTotalCount();
      } else {
        long totalCount = response.getTotalCount();
        Log.e("CameraMediaListCache",
            "Camera reported negative total media count: " + totalCount);
        totalMediaCount = 0;
      }
      mediaCache = new SparseArray<>(totalMediaCount);
      lastModifiedTimestamp = response.getLastModifiedTime();
    }
    int count = response.getMediaCount();
    long total = response.getTotalCount();
    Log.d("CameraMediaListCache", "Fetched items: " + startIndex + "-" + (startIndex + count) + "/" + total);

    // Ingest new values
    for (int i = 0; i < count; ++i) {
      // Items land at absolute indices, e.g. page 20 fills 20..29. The last page may hold fewer
      // items.
      mediaCache.put(i + startIndex, response.getMedia(i));
    }

    // Notify observer
    mediaListObservable.onNext(new ImmutableMediaList(totalMediaCount, mediaCache.clone()));
  }
}
