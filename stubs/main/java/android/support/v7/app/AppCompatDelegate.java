package android.support.v7.app;

import android.support.v7.view.ActionMode;

/** Stand-in for appcompat's AppCompatDelegate: the action bar and action modes of one activity. */
public class AppCompatDelegate {
  private final AppCompatActivity activity;

  AppCompatDelegate(AppCompatActivity activity) {
    this.activity = activity;
  }

  public ActionBar getSupportActionBar() {
    return activity.getSupportActionBar();
  }

  public ActionMode startSupportActionMode(ActionMode.Callback callback) {
    return activity.startSupportActionMode(callback);
  }
}
