/*
 * Builds five 100 px rows in a 500 px RecyclerView inside an AppCompatActivity, wires a
 * SelectionManager to an OnFakeMoveListener and its ScrollingOnDragSelectionHelper, and replays a
 * long press followed by drag moves. Each holder registers with the manager when bound and records
 * the selected flag the manager pushes to it, so the assertions read selection state from the
 * holders. Every event uses x = 100, and a y coordinate falls in the row at y / 100, so y = 150 is
 * row 1 and y = 350 is row 3.
 */
package com.google.vr.wally.eva.gallery.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.google.vr.wally.EvaInternal.MediaObject;
import com.google.vr180.CameraApi$Media;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Long-press then drag over the media grid selects the range from the pressed item, and dragging
 * back gives up the items this drag selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragSelectionTest {

  /** A 100 px row holding one media item, registered with the selection while bound. */
  private static final class Holder extends RecyclerView.ViewHolder
      implements MultiSelectRecyclerViewHolder<MediaObject> {
    /**
     * Set on every bind and returned to the selection manager to identify the row.
     */
    MediaObject media;
    /**
     * The last selected state the manager pushed.
     */
    boolean selected;

    Holder(View view) {
      super(view);
    }

    @Override
    public void updateMultiSelectState(boolean active, boolean selected, boolean animate) {
      // Only the selected flag is kept; active and animate do not matter to these checks.
      this.selected = selected;
    }

    @Override
    public MediaObject getMediaObject() {
      return media;
    }
  }

  private static MediaObject media(int i) {
    // The uri and filename are distinct per index so items can be told apart; the timestamp falls
    // as the index rises.
    return MediaObject.newBuilder()
        .setUri("content://media/external/file/" + i)
        .setMedia(CameraApi$Media.newBuilder().setFilename("m" + i + ".jpg").setTimestamp(1000 - i).build())
        .build();
  }

  private static MotionEvent event(long downTime, int action, float y) {
    // All events in one gesture share downTime; x = 100 lies inside every full-width row.
    return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 100, y, 0);
  }

  @Test
  public void dragAfterLongPressSelectsRangeAndDraggingBackUndoesIt() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SelectionManager selectionManager =
        new SelectionManager(
            activity,
            new SelectionActionModeCallback<MediaObject>() {
              @Override
              public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning true lets the action mode start.
                return true;
              }

              @Override
              public boolean onActionItemClicked(
                  ActionMode mode,
                  MenuItem item,
                  ReadableSelectionSet<MediaObject> selection,
                  SelectionManager manager) {
                // No action item is handled in this test.
                return false;
              }
            });
    List<Holder> holders = new ArrayList<>();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(
        new RecyclerView.Adapter<Holder>() {
          @Override
          public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(activity);
            // Being clickable makes the row take the touch stream that the long press needs.
            row.setClickable(true);
            // A fixed 100 px height puts row n at y from 100n to 100n + 99, and five rows exactly
            // fill the 500 px list.
            row.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            Holder holder = new Holder(row);
            // The test indexes holders by position, which holds because the first layout creates
            // all five in order.
            holders.add(holder);
            return holder;
          }

          @Override
          public void onBindViewHolder(Holder holder, int position) {
            holder.media = media(position);
            // Registered on every bind, so the manager can push selection state to the holder
            // currently showing each item.
            selectionManager.registerViewHolder(holder);
          }

          @Override
          public int getItemCount() {
            return 5;
          }
        });
    list.measure(
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 500);

    ScrollingOnDragSelectionHelper.OnFakeMoveListener dragListener =
        new ScrollingOnDragSelectionHelper.OnFakeMoveListener(activity, selectionManager);
    list.addOnItemTouchListener(dragListener);
    // The helper is built with the listener and then handed back to it, so it is attached only
    // after the listener exists.
    dragListener.setScrollingHelper(new ScrollingOnDragSelectionHelper(list, dragListener, activity));

    // The finger goes down on item 1 and stays: the item's long-click starts selection mode with
    // it, and the drag listener's detector sees the long press.
    long down = SystemClock.uptimeMillis();
    // y = 150 lands in row 1, which spans y from 100 to 199.
    list.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 150));
    // One second of looper time passes the long-press timeout, so the detector fires.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    selectionManager.startSelectionMode();
    selectionManager.selectItem(holders.get(1));
    // The recorded position is the row under the press: 150 / 100 = 1.
    assertEquals(Integer.valueOf(1), dragListener.longPressedAdapterPosition);

    // Dragging down to item 3 selects 1..3.
    list.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 340));
    // Both moves, at 340 and at 350, land in row 3, which spans y from 300 to 399.
    list.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 350));
    // Rows 1, 2 and 3 are selected; row 4 is left alone.
    assertEquals(3, selectionManager.selection.size());
    assertTrue(holders.get(2).selected);
    assertTrue(holders.get(3).selected);
    assertFalse(holders.get(4).selected);

    // Back up to item 2: item 3, selected by this drag, is given up; the pressed item stays.
    list.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 250));
    assertEquals(2, selectionManager.selection.size());
    assertTrue(holders.get(1).selected);
    assertTrue(holders.get(2).selected);
    assertFalse(holders.get(3).selected);

    list.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 250));
    // Lifting the finger clears the recorded long-press position.
    assertEquals(null, dragListener.longPressedAdapterPosition);
    // Selection mode outlasts the gesture.
    assertTrue(selectionManager.multiSelectModeActive);
  }
}
