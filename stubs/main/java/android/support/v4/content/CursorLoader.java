package android.support.v4.content;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the support library's CursorLoader: queries the content resolver in the background
 * and keeps the last cursor, which a new start delivers again; a change to its data loads again.
 */
public class CursorLoader extends AsyncTaskLoader<Cursor> {
  private Uri uri;
  private String[] projection;
  private String selection;
  private String[] selectionArgs;
  private String sortOrder;
  private Cursor cursor;
  /** Loads again when the data behind the delivered cursor changes. */
  private final ContentObserver observer =
      new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
          // Reloads at once even when the loader is not started, unlike the support library, which
          // only marks the content changed until the next start.
          forceLoad();
        }
      };

  public CursorLoader(Context context) {
    super(context);
  }

  public CursorLoader(Context context, Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    super(context);
    this.uri = uri;
    this.projection = projection;
    this.selection = selection;
    this.selectionArgs = selectionArgs;
    this.sortOrder = sortOrder;
  }

  @Override
  public Cursor loadInBackground() {
    Cursor result =
        getContext().getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    if (result != null) {
      result.getCount();
      result.registerContentObserver(observer);
    }
    return result;
  }

  @Override
  public void deliverResult(Cursor data) {
    Cursor old = cursor;
    cursor = data;
    super.deliverResult(data);
    if (old != null && old != data && !old.isClosed()) {
      old.close();
    }
  }

  @Override
  protected void onStartLoading() {
    if (cursor != null) {
      deliverResult(cursor);
    } else {
      forceLoad();
    }
  }
}
