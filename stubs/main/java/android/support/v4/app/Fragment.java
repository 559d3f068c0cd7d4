package android.support.v4.app;

import android.content.Context;

/**
 * Stand-in for the support library's Fragment: the framework's own fragment, so layouts inflate
 * it from {@code <fragment>} tags and the framework's manager drives it. getActivity() and
 * getFragmentManager() therefore return the framework's types.
 */
public class Fragment extends android.app.Fragment {
  public final Context requireContext() {
    Context context = getContext();
    if (context == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to a context.");
    }
    return context;
  }
}
