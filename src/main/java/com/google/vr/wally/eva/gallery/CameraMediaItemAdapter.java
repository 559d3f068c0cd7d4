/*
 * Shows the camera's media list in a RecyclerView and keeps it current from the camera's media
 * cache. The constructor subscribes to the cache's list stream on the main thread; each new list
 * resizes the stable-ID cache, replaces mediaList and redraws everything. Binding a row prefetches
 * it, binds it, registers it with the selection manager and records it in viewHoldersToRelease,
 * and recycling undoes those steps. Both subscriptions live in one CompositeDisposable, so
 * disposing it stops all list updates and error logging.
 */
package com.google.vr.wally.eva.gallery;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraMediaListCache;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.camera.ImmutableMediaList;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.logging.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;

public final class CameraMediaItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final AppCompatActivity activity;
  public final CompositeDisposable subscriptions = new CompositeDisposable();
  private final Camera camera;
  private final CameraMediaListCache mediaCache;
  public final HashSet<MediaItemViewHolder> viewHoldersToRelease = new HashSet<>();
  private final CameraThumbnailLoader thumbnailLoader;
  private final CameraMediaLayoutHelper layoutHelper;
  public final StableIdManager stableIds = new StableIdManager();
  public ImmutableMediaList mediaList = ImmutableMediaList.EMPTY;
  public final SelectionManager selectionManager;

  public CameraMediaItemAdapter(
      AppCompatActivity activity, Camera camera, CameraMediaLayoutHelper layoutHelper) {
    // Rows keep their identity across list refreshes through getItemId, which takes its IDs from
    // StableIdManager.
    setHasStableIds(true);
    this.activity = activity;
    this.camera = camera;
    this.layoutHelper = layoutHelper;
    this.selectionManager =
        new SelectionManager(activity, new CameraMediaActionModeCallback(activity, camera));
    mediaCache = camera.getMediaCache();
    subscriptions.add(
        mediaCache
            .getMediaListObservable()
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                newList -> {
                  // Resizing before the swap lets getItemId calls during the refresh keep up to
                  // twice the new count of IDs, e.g. 100 for 50 items.
                  stableIds.setItemCount(newList.itemCount);
                  mediaList = newList;
                  notifyDataSetChanged();
                },
                throwable -> Log.e("CameraMediaItemAdapter", "Error fetching media.", throwable)));
    // Loading errors are only logged; the current list stays as it is.
    subscriptions.add(
        mediaCache
            .loadingErrorObservable
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                throwable -> Log.e("CameraMediaItemAdapter", "Error fetching media.", throwable)));
    // One loader is shared by every view holder this adapter creates.
    this.thumbnailLoader =
        new CameraThumbnailLoader(camera, ClockSkewProvider$Unknown.getThumbnailCacheDir(activity));
  }

  @Override
  public int getItemCount() {
    return mediaList.itemCount;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View thumbnail =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.camera_media_item, parent, false /* attachToRoot */);
    return new MediaItemViewHolder(
        activity, camera, thumbnail, selectionManager, thumbnailLoader, layoutHelper);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // The cache is asked to prefetch this position before the item is read from the current list.
    mediaCache.prefetchItem(position);
    // The item can be null for entries not loaded yet, a case StableIdManager handles with a
    // position-based ID.
    final CameraApi$Media item = mediaList.getItem(position);
    MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) holder;
    mediaItemViewHolder.bind(item, position);
    selectionManager.registerViewHolder(mediaItemViewHolder);
    // A set, so binding the same holder again adds no duplicate entry.
    viewHoldersToRelease.add(mediaItemViewHolder);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    // onCreateViewHolder only creates MediaItemViewHolder, so the check guards against holders
    // from elsewhere.
    if (holder instanceof MediaItemViewHolder) {
      MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) holder;
      mediaItemViewHolder.release();
      selectionManager.unregisterViewHolder(mediaItemViewHolder);
      viewHoldersToRelease.remove(mediaItemViewHolder);
    }
  }

  @Override
  public long getItemId(int position) {
    final CameraApi$Media item = mediaList.getItem(position);
    return stableIds.getStableId(item, position);
  }

  public void startSelectionMode() {
    selectionManager.startSelectionMode();
  }
}
