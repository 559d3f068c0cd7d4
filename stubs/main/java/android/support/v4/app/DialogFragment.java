package android.support.v4.app;

import android.content.Context;

/** Stand-in for the support library's DialogFragment: the framework's, shown through the support manager. */
public class DialogFragment extends android.app.DialogFragment {
  public void show(FragmentManager manager, String tag) {
    // Shows through the wrapped framework manager.
    show(manager.fm, tag);
  }

  public final Context requireContext() {
    Context context = getContext();
    if (context == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to a context.");
    }
    return context;
  }
}
