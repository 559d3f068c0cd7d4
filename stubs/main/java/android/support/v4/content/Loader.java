package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's Loader: loads data when started and hands each result to
 * its registered listener.
 */
public class Loader<D> {
  private final Context context;
  private OnLoadCompleteListener<D> listener;

  public Loader(Context context) {
    this.context = context.getApplicationContext();
  }

  public Context getContext() {
    return context;
  }

  public void registerListener(int id, OnLoadCompleteListener<D> listener) {
    // The id is ignored and a second registration replaces the first, where the support library
    // throws.
    this.listener = listener;
  }

  public void deliverResult(D data) {
    if (listener != null) {
      listener.onLoadComplete(this, data);
    }
  }

  public final void startLoading() {
    onStartLoading();
  }

  protected void onStartLoading() {}

  public void forceLoad() {
    onForceLoad();
  }

  protected void onForceLoad() {}

  /** Told of each result of a loader. */
  public interface OnLoadCompleteListener<D> {
    void onLoadComplete(Loader<D> loader, D data);
  }
}
