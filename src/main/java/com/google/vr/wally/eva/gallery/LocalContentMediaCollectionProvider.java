/*
 * Implements MediaCollectionProvider over the same download-folder query. It runs its own
 * CursorLoader from a background executor without a LoaderManager. Count and change streams
 * forward the loader's BehaviorSubject values. getIntent, getCachedMedia and getAllMedia take its
 * current cursor and move it to a position before reading. Because one cursor is shared, the
 * repositioning-and-read methods are synchronized. dispose marks the loader closed and closes any
 * published cursor.
 */
package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.content.Loader;

import com.google.common.base.Optional;
import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr.wally.eva.common.MediaCollectionProvider$SelectAllDialogListener;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Provider of information about and the ability to deliver media from the device's local storage.
 */
public final class LocalContentMediaCollectionProvider implements MediaCollectionProvider {
  private static final String TAG = "LocalContentMediaCollectionProvider";
  private final Activity activity;
  private LocalContentLoader loader;

  LocalContentMediaCollectionProvider(Activity activity) {
    this.activity = activity;
    this.loader = new LocalContentLoader(activity);
    // onCreateLoader ignores its id and args, so 0 and null here do not matter.
    Loader<Cursor> cursorLoader = loader.onCreateLoader(0, null);

    // The CursorLoader is not managed by a LoaderManager, so its load results are forwarded
    // to the LocalContentLoader manually.
    cursorLoader.registerListener(
        0,
        new Loader.OnLoadCompleteListener<Cursor>() {
          @Override
          public void onLoadComplete(Loader<Cursor> completedLoader, Cursor cursor) {
            // Forwarding through onCursorLoaded keeps the closed check, so a cursor finishing
            // after dispose is closed rather than published.
            loader.onCursorLoaded(cursor);
          }
        });

    // Loading is started from the background executor. Results reach the subject only through the
    // listener registered above.
    InstanceMap.get(BackgroundExecutorProvider.class).executor.execute(cursorLoader::startLoading);
  }

  @Override
  public void dispose() {
    Log.e(TAG, "Disposing LocalContentMediaCollectionProvider");
    // Closed is set before reading the current value, so a cursor delivered after this point is
    // closed by onCursorLoaded.
    loader.closed = true;
    // orNull turns the absent state into null, so nothing is closed when no cursor was published.
    Cursor cursor = loader.cursorLoadedObservable.getValue().orNull();
    if (cursor != null) {
      cursor.close();
    }
  }

  @Override
  public boolean isDisposed() {
    return false;
  }

  @Override
  public String getLabel() {
    return activity.getString(R.string.local_media_label);
  }

  @Override
  public String getQueryString() {
    return "local";
  }

  @Override
  public Single<Intent> getIntent(int newPosition) {
    // Builds the intent from the current cursor.
    return loader
        .cursorLoadedObservable
        .firstOrError()
        .map(optional -> createIntent(optional.get(), newPosition));
  }

  /* package */ synchronized Intent createIntent(Cursor cursor, int newPosition) {
    repositionCursor(cursor, newPosition);
    long id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
    Uri videoFileUri = ContentUris.withAppendedId(MediaStoreUtil.EXTERNAL_FILE_CONTENT_URI, id);
    String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));

    // The intent targets the same activity class that hosts this provider.
    Intent intent = new Intent(activity, activity.getClass());
    intent.setAction(Intent.ACTION_VIEW);
    // The MIME type is derived from the display name, so it depends on the file extension.
    intent.setDataAndType(videoFileUri, MediaStoreUtil.getMimeType(fileName));
    intent.putExtra("CONTENT_POSITION", newPosition);
    return intent;
  }

  @Override
  public Optional<EvaInternal.MediaObject> getCachedMedia(int index) {
    BehaviorSubject<Optional<Cursor>> observable = loader.cursorLoadedObservable;
    // blockingFirst returns the subject's current value immediately because a BehaviorSubject
    // always holds one.
    EvaInternal.MediaObject obj = createMediaObject(observable.blockingFirst().get(), index);
    return Optional.of(obj);
  }

  /* package */ synchronized EvaInternal.MediaObject createMediaObject(Cursor cursor, int newPosition) {
    repositionCursor(cursor, newPosition);
    return toMediaObject(cursor);
  }

  /**
   * Reads only the cursor's current row, so callers must position the cursor first, as
   * createMediaObject does.
   */
  public static EvaInternal.MediaObject toMediaObject(Cursor cur) {
    final long id = cur.getLong(cur.getColumnIndex(BaseColumns._ID));
    final Uri videoFileUri = ContentUris.withAppendedId(MediaStoreUtil.EXTERNAL_FILE_CONTENT_URI, id);
    final String nameIdx = MediaStore.MediaColumns.DISPLAY_NAME;
    final String sizeIdx = MediaStore.MediaColumns.SIZE;
    final String dateIdx = MediaStore.Images.ImageColumns.DATE_TAKEN;
    final String widthIdx = MediaStore.MediaColumns.WIDTH;
    final String heightIdx = MediaStore.MediaColumns.HEIGHT;
    // The index is -1 when the column is missing, and the value is null for rows without a
    // duration. Both cases leave duration at 0.
    final int durationIdx = cur.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
    long duration = 0;
    if (durationIdx != -1 && !cur.isNull(durationIdx)) {
      duration = cur.getLong(durationIdx);
    }
    final String fileName = cur.getString(cur.getColumnIndex(nameIdx));
    final Long fileSize = cur.getLong(cur.getColumnIndex(sizeIdx));
    final Long timestamp = cur.getLong(cur.getColumnIndex(dateIdx));
    final int width = cur.getInt(cur.getColumnIndex(widthIdx));
    final int height = cur.getInt(cur.getColumnIndex(heightIdx));
    // A null display name yields the default MediaObject instead of a partly filled one; the two
    // Long values come from autoboxed primitives.
    if (fileName == null || fileSize == null || timestamp == null) {
      Log.e(TAG, "Could not bind the given cursor");
      return EvaInternal.MediaObject.getDefaultInstance();
    }

    CameraApi$Media media =
        CameraApi$Media.newBuilder()
            .setFilename(fileName)
            .setSize(fileSize)
            .setTimestamp(timestamp)
            .setDuration(duration)
            .setWidth(width)
            .setHeight(height)
            .build();
    // The URI is the external files content URI with the row id appended; id 42 gives that URI
    // followed by "/42".
    return EvaInternal.MediaObject.newBuilder().setMedia(media).setUri(videoFileUri.toString()).build();
  }

  private static void repositionCursor(Cursor cursor, int newPosition) {
    // Valid positions are 0 to count minus 1. With count 5, position 5 throws "Index 5 is out of
    // bounds (size = 5)".
    if ((newPosition >= 0) && (newPosition < cursor.getCount())) {
      if (!cursor.moveToPosition(newPosition)) {
        throw new RuntimeException("Cursor cannot move to position");
      }
    } else {
      throw new IndexOutOfBoundsException(
          "Index " + newPosition + " is out of bounds (size = " + cursor.getCount() + ")");
    }
  }

  @Override
  public Flowable<Integer> getCount() {
    // Absent values are skipped, so a count is emitted only once a cursor exists. LATEST keeps
    // only the newest count for a slow consumer.
    return loader
        .cursorLoadedObservable
        .filter(Optional::isPresent)
        .map(cursor -> cursor.get().getCount())
        .toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public List<EvaInternal.MediaObject> getAllMedia(MediaCollectionProvider$SelectAllDialogListener listener) {
    // Blocks until the first cursor has loaded, because absent values are filtered out of
    // getCount.
    int totalMediaSize = getCount().blockingFirst();
    listener.setMaxProgress(totalMediaSize);
    ArrayList<EvaInternal.MediaObject> allMediaObjects = new ArrayList<>();
    // With 3 items the maximum is 3 and progress updates are 0, 1 and 2. A cancellation returns
    // the items collected so far.
    for (int progress = 0; progress < totalMediaSize; progress++) {
      try {
        listener.checkCancellation();
      } catch (CancellationException e) {
        Log.i(TAG, "GetAllMedia task was cancelled by the user.");
        return allMediaObjects;
      }
      // An effectively final copy of the loop index for the lambda.
      final int position = progress;
      EvaInternal.MediaObject object =
          loader
              .cursorLoadedObservable
              .firstOrError()
              .map(cursor -> createMediaObject(cursor.get(), position))
              .subscribeOn(Schedulers.io())
              .blockingGet();
      allMediaObjects.add(object);
      listener.updateProgress(progress);
    }
    return allMediaObjects;
  }

  @Override
  public Flowable<Object> getCollectionChangeObservable() {
    // Emits on every publish, including absent values after a reset, so listeners also hear when
    // the collection disappears.
    return loader.cursorLoadedObservable.cast(Object.class).toFlowable(BackpressureStrategy.LATEST);
  }
}
