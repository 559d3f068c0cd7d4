/*
 * Shows the app's locally stored media as a vertical list, feeding a LocalContentLoader's cursor
 * stream into a LocalContentCursorAdapter. onCreateView builds the views and subscribes to
 * storage-permission results. onActivityCreated then creates the loader and adapter and attaches
 * drag selection. It either loads at once or requests permission, and a later grant triggers the
 * load through that subscription. The nested observer reacts to adapter changes by switching
 * between the list and the empty state and by enabling or locking app bar scrolling. The menu
 * handlers start selection mode or select every local item.
 */
package com.google.vr.wally.eva.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.FragmentTransitionManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PermissionRequestResultDispatcher;
import com.google.vr.wally.eva.gallery.selection.ScrollingOnDragSelectionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/** Fragment displaying local content. */
public final class LocalContentFragment extends Fragment {

  /**
   * Registered on the adapter in onActivityCreated. It is also called directly on a permission
   * denial, so the visibility logic runs even though no data ever arrived.
   */
  public final LocalContentFragment.LocalContentAdapterObserver adapterObserver =
      new LocalContentFragment.LocalContentAdapterObserver(this);
  /**
   * Empty until something outside this class sets it. onPrepareOptionsMenu dereferences it, so it
   * must be set before the menu is prepared.
   */
  public final AtomicReference<FragmentTransitionManager> transitionManager =
      new AtomicReference<>();
  /**
   * Created in onActivityCreated and linked both ways with scrollingHelper, so the two are built
   * together.
   */
  private ScrollingOnDragSelectionHelper.OnFakeMoveListener dragSelectionTouchListener;
  private ScrollingOnDragSelectionHelper scrollingHelper;
  public View rootView;
  public RecyclerView listView;
  private Disposable storagePermissionSubscription;
  /**
   * Created in onActivityCreated, but the permission callback from onCreateView uses it, so a
   * grant is expected to arrive after activity creation.
   */
  public LocalContentLoader loader;
  public LocalContentCursorAdapter adapter;

  public LocalContentFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Without this, onPrepareOptionsMenu and onOptionsItemSelected are never called for this
    // fragment.
    setHasOptionsMenu(true);
    // Inflated without a parent, so the root is returned unattached and no container layout params
    // are applied.
    rootView = inflater.inflate(R.layout.local_content, null);
    listView = (RecyclerView) rootView.findViewById(R.id.local_content_list);
    listView.setLayoutManager(new LinearLayoutManager(getActivity()));

    // Listen for and handle storage permission grants or denials.
    storagePermissionSubscription =
        InstanceMap.get(PermissionRequestResultDispatcher.class)
            .permissionResultsObservable
            .filter(result -> ClockSkewProvider$Unknown.isStorageRequest(result.requestCode))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (PermissionRequestResultDispatcher.PermissionResult result) -> {
                  // checkResult throws PermissionDeniedException on denial, so only a grant
                  // reaches the load call.
                  try {
                    result.checkResult();
                    // load uses initLoader with a fixed id, so repeated grants reuse the existing
                    // loader instead of starting a second query.
                    loader.load(LoaderManager.getInstance(LocalContentFragment.this));
                  } catch (PermissionRequestResultDispatcher.PermissionDeniedException ex) {
                    // Re-runs the list and empty-state visibility logic with no load attempted.
                    adapterObserver.onChanged();
                  }
                });
    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loader = new LocalContentLoader(getContext());
    // The adapter subscribes to the loader's BehaviorSubject, so it immediately receives the
    // current value, which is absent until a cursor arrives.
    adapter =
        new LocalContentCursorAdapter((AppCompatActivity) getActivity(), loader.cursorLoadedObservable);
    listView.setAdapter(adapter);
    // The observer is registered only after the adapter is attached, because onChanged reads
    // listView's layout manager and the adapter's count.
    adapter.registerAdapterDataObserver(adapterObserver);

    // Initialize drag selection helpers.
    dragSelectionTouchListener =
        new ScrollingOnDragSelectionHelper.OnFakeMoveListener(
            getContext(), adapter.selectionManager);
    // The touch listener drives selection through the adapter's selectionManager; a drag across
    // rows selects them.
    listView.addOnItemTouchListener(dragSelectionTouchListener);
    scrollingHelper =
        new ScrollingOnDragSelectionHelper(listView, dragSelectionTouchListener, getActivity());
    // Completes the two-way link; the listener needs the helper to scroll the list while dragging.
    dragSelectionTouchListener.setScrollingHelper(scrollingHelper);

    // load the content.
    if (ClockSkewProvider$Unknown.hasStoragePermission(getActivity())) {
      loader.load(LoaderManager.getInstance(this));
    } else {
      ClockSkewProvider$Unknown.requestStoragePermission(getActivity());
    }
  }

  /** Handles the select and select all menu actions. */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Selection mode is started first, then a new provider runs its own query so SelectAllManager
    // can select every local item, not just the visible rows.
    if (item.getItemId() == R.id.action_select_all) {
      adapter.startSelectionMode();
      LocalContentMediaCollectionProvider provider =
          new LocalContentMediaCollectionProvider(getActivity());
      SelectAllManager selectAllManager =
          new SelectAllManager(getActivity(), adapter.selectionManager);
      selectAllManager.selectAllLocalMedia(provider);
      return true;
    } else if (item.getItemId() == R.id.action_select) {
      adapter.startSelectionMode();
      return true;
    } else {
      // Returning false lets other handlers process items this fragment does not own.
      return false;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposing stops permission results from reaching a fragment whose views are gone.
    if (storagePermissionSubscription != null) {
      storagePermissionSubscription.dispose();
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Only update the menu while the gallery is the current fragment.
    if (transitionManager.get().currentFragment
        != FragmentTransitionManager.EvaFragment.GALLERY) {
      return;
    }
    final MenuItem selectAllOption = menu.findItem(R.id.action_select);
    // For example, with 0 items the select action is hidden, and with 3 it is shown.
    final boolean hasItems = adapter.getItemCount() > 0;
    selectAllOption.setVisible(hasItems);
  }

  /** Shows either the list or the empty state and adjusts the app bar scrolling. */
  public static final class LocalContentAdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * onChanged reads this fragment's rootView, listView and adapter, so it only works after
     * onCreateView and onActivityCreated have run.
     */
    private final LocalContentFragment fragment;

    public LocalContentAdapterObserver(LocalContentFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onChanged() {
      // Looked up on the activity each time, since the app bar belongs to the activity layout, not
      // this fragment.
      View appBarView = fragment.getActivity().findViewById(R.id.gallery_app_bar_layout);
      if (appBarView == null) {
        // app bar does not exist.
        return;
      }
      // The cast requires the found view to be a child of an AppBarLayout.
      AppBarLayout.LayoutParams appBarLayoutParams =
          (AppBarLayout.LayoutParams) appBarView.getLayoutParams();
      View emptyStateLayout = fragment.rootView.findViewById(R.id.no_local_content);
      if (fragment.adapter.getItemCount() > 0) {
        emptyStateLayout.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = (LinearLayoutManager) fragment.listView.getLayoutManager();
        // If the last item is showing we lock the app bar so that it does not scroll.
        // NO_POSITION is -1, which never equals count - 1 when count > 0, so scrolling stays on.
        // With 10 items, fully visible position 9 locks the app bar, and position 7 lets it
        // scroll.
        int pos = manager.findLastCompletelyVisibleItemPosition();
        if (pos != fragment.adapter.getItemCount() - 1) {
          appBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
          appBarLayoutParams.setScrollFlags(0);
        }
      } else {
        // Flags 0 lock the app bar when the empty state is shown.
        appBarLayoutParams.setScrollFlags(0);
        emptyStateLayout.setVisibility(View.VISIBLE);
        fragment.listView.setVisibility(View.GONE);
      }
      // Reapplying the params is what makes the changed scroll flags take effect.
      appBarView.setLayoutParams(appBarLayoutParams);
    }
  }


}
