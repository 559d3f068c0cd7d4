package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.SparseArray;
import java.util.WeakHashMap;

/**
 * Stand-in for the support library's LoaderManager: keeps a fragment's loaders by id, starts each
 * once and reports its results to the callbacks that created it.
 */
public class LoaderManager {
  private static final WeakHashMap<Object, LoaderManager> managers = new WeakHashMap<>();
  private final SparseArray<Loader<?>> loaders = new SparseArray<>();

  public static LoaderManager getInstance(Fragment owner) {
    LoaderManager manager = managers.get(owner);
    if (manager == null) {
      manager = new LoaderManager();
      managers.put(owner, manager);
    }
    return manager;
  }

  /** Returns the loader with this id, creating and starting it through {@code callback} if new. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callback) {
    Loader<D> loader = (Loader<D>) loaders.get(id);
    if (loader == null) {
      loader = callback.onCreateLoader(id, args);
      if (loader == null) {
        return null;
      }
      loaders.put(id, loader);
      // Results always go to the first callback for this id, where the library switches to the
      // latest; onLoaderReset is never called here.
      loader.registerListener(id, (l, data) -> callback.onLoadFinished(l, data));
    }
    loader.startLoading();
    return loader;
  }

  /** Creates a loader and hears of its results. */
  public interface LoaderCallbacks<D> {
    Loader<D> onCreateLoader(int id, Bundle args);

    void onLoadFinished(Loader<D> loader, D data);

    void onLoaderReset(Loader<D> loader);
  }
}
