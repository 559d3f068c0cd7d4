package android.support.v4.app;

/** Stand-in for the support library's FragmentTransaction: forwards to a framework transaction. */
public class FragmentTransaction {
  final android.app.FragmentTransaction t;

  FragmentTransaction(android.app.FragmentTransaction t) {
    this.t = t;
  }

  public FragmentTransaction replace(int containerViewId, android.app.Fragment fragment) {
    t.replace(containerViewId, fragment);
    return this;
  }

  public FragmentTransaction show(android.app.Fragment fragment) {
    t.show(fragment);
    return this;
  }

  public FragmentTransaction hide(android.app.Fragment fragment) {
    t.hide(fragment);
    return this;
  }

  public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
    t.setCustomAnimations(enter, exit, popEnter, popExit);
    return this;
  }

  public int commit() {
    return t.commit();
  }

  public int commitAllowingStateLoss() {
    return t.commitAllowingStateLoss();
  }
}
