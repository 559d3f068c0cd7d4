/*
 * Queries MediaStore for files in the app's download folder through the support Loader framework
 * and publishes each result on a BehaviorSubject as an Optional cursor. The value is absent before
 * the first load and after a reset. Callers either pass a LoaderManager to load, or drive the
 * CursorLoader themselves and forward cursors to onCursorLoaded. Setting closed makes any cursor
 * that arrives afterwards get closed instead of published.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.google.common.base.Optional;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr180.common.media.MediaStoreUtil;

import io.reactivex.subjects.BehaviorSubject;

/** Loads "Local" media previews into the local listview.  */
public final class LocalContentLoader implements LoaderManager.LoaderCallbacks {
  /**
   * The order here does not matter to readers; toMediaObject looks up every column by name.
   */
  private static final String[] PROJECTION = {
    MediaStore.MediaColumns._ID,
    MediaStore.MediaColumns.DISPLAY_NAME,
    MediaStore.MediaColumns.SIZE,
    MediaStore.Images.ImageColumns.DATE_TAKEN,
    MediaStore.MediaColumns.WIDTH,
    MediaStore.MediaColumns.HEIGHT,
    MediaStore.Video.VideoColumns.DURATION
  };
  private final Context context;
  /**
   * Starts as absent, so subscribers always get a value at once, and the latest value is replayed
   * to each new subscriber.
   */
  public final BehaviorSubject<Optional<Cursor>> cursorLoadedObservable;
  /**
   * volatile so a write by a consumer on one thread is seen by onCursorLoaded running on another.
   */
  public volatile boolean closed;

  public LocalContentLoader(Context context) {
    this.cursorLoadedObservable =  BehaviorSubject.createDefault(Optional.absent());
    this.context = context;
  }

  public void load(LoaderManager loaderManager) {
    // The id is a string resource id used as a fixed key, so calling load again reuses the
    // existing loader.
    loaderManager.initLoader(R.string.local_content_title, null, this);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    try {
      // The app's own media: the files in its download folder, newest first.
      return new CursorLoader(
          context,
          MediaStoreUtil.EXTERNAL_FILE_CONTENT_URI,
          PROJECTION,
          MediaStore.MediaColumns.DATA + " LIKE ?",
          new String[] {ClockSkewProvider$Unknown.getDownloadDir().getPath() + "/%"},
          MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
    } catch (SecurityException ex) {
      // Without storage permission no loader is created.
      return null;
    }
  }

  @Override
  public void onLoadFinished(Loader loader, Object cursor) {
    onCursorLoaded((Cursor) cursor);
  }

  @Override
  public void onLoaderReset(Loader loader) {
      // Publishing absent tells consumers that the previous cursor must no longer be used.
      cursorLoadedObservable.onNext(Optional.absent());
  }

  public void onCursorLoaded(Cursor cursor) {
    // A null cursor is never closed and is still published, as absent, even after closing.
    if (closed && cursor != null) {
      // Disposal happened before the cursor was loaded, so we need to clean up.
      cursor.close();
    } else {
      cursorLoadedObservable.onNext(Optional.fromNullable(cursor));
    }
  }
}
