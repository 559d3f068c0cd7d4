/*
 * Checks that a CursorRecyclerAdapter subclass binds cursor rows into a RecyclerView during a real
 * measure and layout pass, and that an AdapterEmptyStateObserver registered on the same adapter
 * reports the empty state once the cursor has no rows. The test writes the adapter's cursor,
 * rowIDColumn and dataValid fields directly, so it must call notifyDataSetChanged itself for both
 * the list and the observer to learn of the change.
 */
package com.google.vr.wally.eva.gallery;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's cursor adapter binds its rows into a RecyclerView, and the empty state follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CursorRecyclerAdapterTest {

  /** Rows are text views showing the cursor's "name" column. */
  private static final class NameAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {
    NameAdapter(Context context) {
      // Starts with no cursor; the test assigns one through the adapter's fields before the list
      // is attached.
      super(context, null, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(
        Context context, ViewGroup parent, int viewType) {
      // The bare TextView is the whole row, which is why bindViewHolder can cast itemView straight
      // back to TextView.
      return new RecyclerView.ViewHolder(new TextView(context)) {};
    }

    /**
     * Column 1 is "name" in cursors built by names(); the test's checks rely on the cursor already
     * sitting on the row being bound.
     */
    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, Context context, Cursor cursor) {
      ((TextView) holder.itemView).setText(cursor.getString(1));
    }
  }

  /**
   * The _id column runs 100, 101, 102 and so on, so item ids never equal positions; calling it
   * with no names gives an empty cursor with the same two columns.
   */
  private static Cursor names(String... names) {
    MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name"});
    for (int i = 0; i < names.length; i++) {
      cursor.addRow(new Object[] {100 + i, names[i]});
    }
    return cursor;
  }

  @Test
  public void bindsCursorRowsAndShowsEmptyStateWhenCursorEmpties() {
    Context context = RuntimeEnvironment.getApplication();
    RecyclerView list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    NameAdapter adapter = new NameAdapter(context);
    // rowIDColumn 0 points at "_id", so item ids come from that column rather than from positions.
    adapter.cursor = names("a.jpg", "b.mp4", "c.jpg");
    adapter.rowIDColumn = 0;
    adapter.dataValid = true;
    View emptyState = new View(context);
    // Registered before the empty cursor arrives, so the later notifyDataSetChanged reaches it.
    AdapterEmptyStateObserver emptyObserver = new AdapterEmptyStateObserver(adapter, emptyState);
    adapter.registerAdapterDataObserver(emptyObserver);

    list.setAdapter(adapter);
    // An exact 480x800 size leaves room for all three rows in one layout pass, so each row becomes
    // a child.
    list.measure(
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    assertEquals(3, list.getChildCount());
    assertEquals("b.mp4", ((TextView) list.getChildAt(1)).getText().toString());
    assertEquals(1, list.getChildAdapterPosition(list.getChildAt(1)));
    // Position 2 is the third row, whose _id is 100 + 2 = 102, showing the id is read from
    // rowIDColumn.
    assertEquals(102, list.findViewHolderForAdapterPosition(2).getItemId());
    View second = list.getChildAt(1);
    // Rows are stacked with no gap, and a point 1 px below the second row's top hits that row.
    assertEquals(list.getChildAt(0).getBottom(), second.getTop());
    assertEquals(second, list.findChildViewUnder(10, second.getTop() + 1));

    // Because the field is written directly, only the notifyDataSetChanged call announces the
    // change to the list and the empty-state observer.
    adapter.cursor = names();
    adapter.notifyDataSetChanged();
    // The list binds again on its next layout pass.
    list.measure(
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    assertEquals(0, list.getChildCount());
    assertEquals(View.VISIBLE, emptyState.getVisibility());
    // The observer's observable must hold true once the adapter has no rows.
    assertEquals(true, emptyObserver.emptyStateObservable.getValue());
  }
}
