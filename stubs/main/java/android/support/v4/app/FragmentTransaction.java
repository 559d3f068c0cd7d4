package android.support.v4.app;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for the support library's FragmentTransaction: forwards to a framework transaction. The
 * support library's custom animations are view animations (res/anim), which the framework's
 * transaction can't play, so they are started here on the shown and hidden fragments' views.
 */
public class FragmentTransaction {
  final android.app.FragmentTransaction t;
  private int enterAnimation;
  private int exitAnimation;

  FragmentTransaction(android.app.FragmentTransaction t) {
    this.t = t;
  }

  public FragmentTransaction replace(int containerViewId, android.app.Fragment fragment) {
    t.replace(containerViewId, fragment);
    return this;
  }

  public FragmentTransaction show(android.app.Fragment fragment) {
    t.show(fragment);
    // The animation starts at once, before the transaction is committed.
    animate(fragment, enterAnimation);
    return this;
  }

  public FragmentTransaction hide(android.app.Fragment fragment) {
    t.hide(fragment);
    animate(fragment, exitAnimation);
    return this;
  }

  /**
   * popEnter and popExit are ignored, unlike the library, which plays them when the back stack
   * pops.
   */
  public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
    enterAnimation = enter;
    exitAnimation = exit;
    return this;
  }

  private static void animate(android.app.Fragment fragment, int animation) {
    View view = fragment.getView();
    if (animation != 0 && view != null) {
      view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animation));
    }
  }

  public int commit() {
    return t.commit();
  }

  public int commitAllowingStateLoss() {
    return t.commitAllowingStateLoss();
  }
}
