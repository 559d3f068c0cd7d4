package android.support.v4.app;

/** Stand-in for the support library's FragmentManager: a view of the framework's manager. */
public class FragmentManager {
  final android.app.FragmentManager fm;

  public FragmentManager(android.app.FragmentManager fm) {
    this.fm = fm;
  }

  public FragmentTransaction beginTransaction() {
    return new FragmentTransaction(fm.beginTransaction());
  }

  public Fragment findFragmentById(int id) {
    // The cast throws ClassCastException for a framework fragment that is not this Fragment.
    return (Fragment) fm.findFragmentById(id);
  }
}
