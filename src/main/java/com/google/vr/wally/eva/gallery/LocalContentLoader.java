package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.google.common.base.Optional;
import com.google.vr.eva.R;

import io.reactivex.subjects.BehaviorSubject;

/** Loads "Local" media previews into the local listview.  */
public final class LocalContentLoader implements LoaderManager.LoaderCallbacks {
  private static final String[] PROJECTION = null;
  private final Context context;
  /**
   * Starts absent so subscribers get a value at once. Absent means no cursor yet, or the loader
   * was reset.
   */
  public final BehaviorSubject<Optional<Cursor>> cursorLoadedObservable;
  /**
   * Volatile because dispose may set it while a cursor is delivered on a background loading
   * thread.
   */
  public volatile boolean closed;

  public LocalContentLoader(Context context) {
    this.cursorLoadedObservable =  BehaviorSubject.createDefault(Optional.absent());
    this.context = context;
  }

  public void load(LoaderManager loaderManager) {
    // The resource id serves only as a fixed loader key.
    loaderManager.initLoader(R.string.local_content_title, null, this);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    try {
      return new CursorLoader(context);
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
      // Consumers must stop using the previous cursor after a reset.
      cursorLoadedObservable.onNext(Optional.absent());
  }

  public void onCursorLoaded(Cursor cursor) {
    // After close, a late cursor is closed instead of published. A null cursor is still published
    // as absent.
    if (closed && cursor != null) {
      // Disposal happened before the cursor was loaded, so we need to clean up.
      cursor.close();
    } else {
      cursorLoadedObservable.onNext(Optional.fromNullable(cursor));
    }
  }
}
