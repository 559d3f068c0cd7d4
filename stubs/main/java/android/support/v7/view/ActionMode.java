package android.support.v7.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Stand-in for appcompat's ActionMode: a view of the framework action mode it wraps. */
public class ActionMode {
  private final android.view.ActionMode mode;

  private ActionMode(android.view.ActionMode mode) {
    this.mode = mode;
  }

  public MenuInflater getMenuInflater() {
    return mode.getMenuInflater();
  }

  public Menu getMenu() {
    return mode.getMenu();
  }

  public void setTitle(CharSequence title) {
    mode.setTitle(title);
  }

  public void setTitle(int resId) {
    mode.setTitle(resId);
  }

  public void invalidate() {
    mode.invalidate();
  }

  public void finish() {
    mode.finish();
  }

  /** Returns a framework callback that hands the support mode (kept as the mode's tag) to {@code callback}. */
  public static android.view.ActionMode.Callback wrap(Callback callback) {
    return new android.view.ActionMode.Callback() {
      private ActionMode of(android.view.ActionMode mode) {
        if (mode.getTag() == null) {
          mode.setTag(new ActionMode(mode));
        }
        return (ActionMode) mode.getTag();
      }

      @Override
      public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
        return callback.onCreateActionMode(of(mode), menu);
      }

      @Override
      public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(of(mode), menu);
      }

      @Override
      public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(of(mode), item);
      }

      @Override
      public void onDestroyActionMode(android.view.ActionMode mode) {
        callback.onDestroyActionMode(of(mode));
      }
    };
  }

  /** Told as the action mode is created, prepared, clicked and ended. */
  public interface Callback {
    boolean onCreateActionMode(ActionMode mode, Menu menu);

    boolean onPrepareActionMode(ActionMode mode, Menu menu);

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);
  }
}
