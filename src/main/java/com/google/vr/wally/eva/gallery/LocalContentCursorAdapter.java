package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal.MultiSelectId;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;

import io.reactivex.Observable;

/**
 * Recycler adapter over a MediaStore cursor that is supplied by an observable rather than the
 * constructor.
 */
public final class LocalContentCursorAdapter extends
    CursorRecyclerAdapter<BaseContentViewHolder> {
  private final LocalThumbnailLoader thumbnailLoader;

  public final SelectionManager selectionManager;

  @Override
  public void bindViewHolder(
      final BaseContentViewHolder holder, Context context, Cursor cursor) {
    // Update the ViewHolder with the state of the cursor. In this case, we specify a particular
    // column ID of the cursor, and that column ID represents the ID we are interested.
    // Obtain the MultiSelectIdColumn from the cursor and set the tuple into the Holder.
    int idx = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
    MultiSelectId id =
        MultiSelectId.newBuilder().setItemId(cursor.getLong(idx)).build();
    holder.bind(cursor, id);

    // Registered on bind and unregistered on recycle, so selection updates reach only bound
    // holders.
    selectionManager.registerViewHolder(holder);
  }

  @Override
  public LocalContentViewHolder createViewHolder(
      Context context, ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);

    View itemView = inflater.inflate(R.layout.local_content_media_item, parent, false);
    return new LocalContentViewHolder(context, itemView, thumbnailLoader, selectionManager);
  }

  @Override
  public void onViewRecycled(BaseContentViewHolder holder) {
    super.onViewRecycled(holder);
    selectionManager.unregisterViewHolder(holder);
  }

  public LocalContentCursorAdapter(final AppCompatActivity activity,
      final Observable<Optional<Cursor>> cursorObservable) {
    // Starts with no cursor; the first emission from cursorObservable supplies one.
    super(activity, null, /* flags= */ 0);
    thumbnailLoader = new LocalThumbnailLoader(activity,
        ClockSkewProvider$Unknown.getThumbnailCacheDir(activity));
    selectionManager =
        new SelectionManager(activity, new LocalContentActionModeCallback(this, activity));
    setHasStableIds(true);
    cursorObservable.subscribe(cursorOptional -> {
      // Swap in the new cursor, moving the observers from the old one to the new one.
      Cursor newCursor = cursorOptional.orNull();
      // Re-emitting the same cursor would register the observers twice, so it is ignored.
      if (newCursor == cursor) {
        // No change between original cursor and new cursor.
        return;
      }
      // Observers move from the old cursor to the new one so change notifications follow the
      // current data.
      Cursor oldCursor = cursor;
      if (oldCursor != null) {
        if (changeObserver != null) {
          oldCursor.unregisterContentObserver(changeObserver);
        }
        if (dataSetObserver != null) {
          oldCursor.unregisterDataSetObserver(dataSetObserver);
        }
      }
      cursor = newCursor;
      if (newCursor != null) {
        if (changeObserver != null) {
          newCursor.registerContentObserver(changeObserver);
        }
        if (dataSetObserver != null) {
          newCursor.registerDataSetObserver(dataSetObserver);
        }
        // Throws if the new cursor has no "_id" column.
        rowIDColumn = newCursor.getColumnIndexOrThrow("_id");
        dataValid = true;
      } else {
        // A null cursor marks the data invalid and empties the list.
        rowIDColumn = -1;
        dataValid = false;
      }
      notifyDataSetChanged();
    });
  }

  public void startSelectionMode() {
    selectionManager.startSelectionMode();
  }

}
