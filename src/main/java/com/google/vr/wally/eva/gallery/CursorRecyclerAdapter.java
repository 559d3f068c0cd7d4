package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Item count, IDs and binding come from the cursor only while dataValid is true and the cursor is
 * non-null. In any other state the list is empty.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {
  public Cursor cursor = null;
  private final Context context;
  public boolean dataValid = false;
  public ContentObserver changeObserver;
  public DataSetObserver dataSetObserver;
  public int rowIDColumn;

  /** @param context The context the AdapterView associated with this CursorAdapter is running in. */
  public CursorRecyclerAdapter(final Context context, final Cursor cursor, final int flags) {
    // The adapter starts with no cursor and dataValid false, so it reports zero items until both
    // are set.
    this.context = context;
    // The value stays -1 until it is assigned. getItemId reads it only when the data is valid.
    rowIDColumn = -1;
    this.changeObserver = null;
    this.dataSetObserver = null;
  }

  @Override
  public final int getItemCount() {
    if (dataValid && this.cursor != null) {
      return this.cursor.getCount();
    }
    return 0;
  }

  @Override
  public final long getItemId(final int position) {
    // moveToPosition fails for an out-of-range position, which gives an ID of 0.
    if (dataValid && cursor != null && cursor.moveToPosition(position)) {
      return cursor.getLong(rowIDColumn);
    }
    return 0;
  }

  @Override
  public final VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return createViewHolder(context, parent, viewType);
  }

  @Override
  public final void onBindViewHolder(final VH holder, final int position) {
    // Count and ID fall back to defaults, but binding throws. RecyclerView binds only positions
    // that getItemCount reported.
    if (!dataValid) {
      throw new IllegalStateException("this should only be called when the cursor is valid");
    } else if (!cursor.moveToPosition(position)) {
      throw new IllegalStateException("couldn't move cursor to position " + position);
    } else {
      bindViewHolder(holder, context, cursor);
    }
  }

  @Override
  public final int getItemViewType(int position) {
    // Every position reports view type 0, so createViewHolder always receives 0.
    if (dataValid && cursor != null && cursor.moveToPosition(position)) {
      final int rawType = 0;
      return rawType;
    }
    return 0;
  }

  /**
   * Makes a new view to hold the data pointed to by cursor. @param context Interface to application's global information.
   *
   * @param parent The ViewGroup used to hold the view.
   * @return the newly created ViewHolder.
   */
  protected abstract VH createViewHolder(Context context, ViewGroup parent, int viewType);

  /**
   * Bind an existing view to the data pointed to by cursor.
   *
   * @param viewHolder Existing view, returned earlier by createViewHolder.
   * @param context Interface to application's global information.
   */
  protected abstract void bindViewHolder(VH viewHolder, Context context, Cursor cursor);
}
