package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the support library's CursorLoader: queries the content resolver in the background
 * and keeps the last cursor, which a new start delivers again.
 */
public class CursorLoader extends AsyncTaskLoader<Cursor> {
  private Uri uri;
  private String[] projection;
  private String selection;
  private String[] selectionArgs;
  private String sortOrder;
  private Cursor cursor;

  public CursorLoader(Context context) {
    super(context);
  }

  @Override
  public Cursor loadInBackground() {
    Cursor result =
        getContext().getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    if (result != null) {
      result.getCount();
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
