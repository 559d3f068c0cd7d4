package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for appcompat's AppCompatActivity: the framework Activity with the support names for
 * its fragment manager, its toolbar action bar and its action modes.
 */
public class AppCompatActivity extends Activity {
  private FragmentManager supportFragmentManager;

  public FragmentManager getSupportFragmentManager() {
    if (supportFragmentManager == null) {
      supportFragmentManager = new FragmentManager(getFragmentManager());
    }
    return supportFragmentManager;
  }

  public AppCompatDelegate getDelegate() {
    // Makes a new delegate on each call, unlike appcompat, which keeps one per activity.
    return new AppCompatDelegate(this);
  }

  public void setSupportActionBar(Toolbar toolbar) {
    setActionBar(toolbar);
  }

  public ActionBar getSupportActionBar() {
    android.app.ActionBar bar = getActionBar();
    return bar == null ? null : new ActionBar(bar);
  }

  public ActionMode startSupportActionMode(ActionMode.Callback callback) {
    android.view.ActionMode mode = startActionMode(ActionMode.wrap(callback));
    return mode == null ? null : (ActionMode) mode.getTag();
  }

  /** Called with each support fragment attached to this activity. */
  public void onAttachFragment(Fragment fragment) {}

  @Override
  public void onAttachFragment(android.app.Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof Fragment) {
      onAttachFragment((Fragment) fragment);
    }
  }

  /** Called once the activity and its fragments are resumed. */
  protected void onResumeFragments() {}

  @Override
  protected void onPostResume() {
    super.onPostResume();
    onResumeFragments();
  }
}
