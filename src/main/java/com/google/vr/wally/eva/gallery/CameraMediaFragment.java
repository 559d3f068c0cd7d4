/*
 * Shows the media stored on the currently active camera in a grid and keeps it in step with that
 * camera. The fragment subscribes to CameraManager's active-camera stream; each time a different
 * camera arrives it releases everything held for the previous one, then builds a new adapter,
 * drag-selection helpers and per-camera subscriptions collected in cameraSubscriptions. A combined
 * stream of the camera's wifi state, its media list and the phone's wifi setting picks which of
 * three panels stateFader shows. releaseCameraSubscriptions must run before each rebuild and when
 * the view or fragment is destroyed.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.ImmutableSetMultimap;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.FragmentTransitionManager;
import com.google.vr.wally.eva.backup.BackupIconManager;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.Camera$WifiConnectionState;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.common.analytics.EventUtil;
import com.google.vr.wally.eva.gallery.selection.ScrollingOnDragSelectionHelper;
import com.google.vr.wally.eva.viewer.GalleryViewerActivity;
import com.google.vr180.CameraApi$CameraStatus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Displays a list of media that is on the camera, as well as options for actions on that media. */
public class CameraMediaFragment extends Fragment {

  /** States the {@link CameraMediaFragment} can be in. */
  enum MediaFragmentState {
    /**
     * Shown first and again whenever the camera changes, until the combined wifi stream reports
     * another state.
     */
    CONNECTING,
    /**
     * Chosen only when phone wifi is on and the camera's wifi state is CONNECTED.
     */
    READY,
    /**
     * Takes priority over both other states whenever phone wifi is off.
     */
    WIFI_DISABLED
  }

  /**
   * Null before the first camera arrives and after the view is destroyed; compared with equals so
   * a repeated emission of the same camera is ignored.
   */
  public Camera camera;

  /**
   * Not assigned here; it must be set before the camera stream emits an empty value or an error,
   * and before the menu is built, since those paths dereference it.
   */
  public FragmentTransitionManager fragmentTransitionManager;
  public View rootView;
  public TextView storageLevelTextView;
  public RecyclerView listView;
  public View emptyStateView;

  /**
   * Recreated for each camera and removed from listView on release, so listeners do not pile up
   * across camera changes.
   */
  public ScrollingOnDragSelectionHelper.OnFakeMoveListener dragSelectionTouchListener;
  public ScrollingOnDragSelectionHelper scrollingHelper;

  public CameraMediaLayoutHelper layoutHelper;
  public CameraMediaItemAdapter mediaItemAdapter;
  public EventUtil stateFader;
  public AdapterEmptyStateObserver emptyStateObserver;


  /**
   * Outlives the per-camera subscriptions; it is disposed only in onDestroyView and onDestroy.
   */
  private Disposable activeCameraSubscription;

  /**
   * Holds the subscriptions tied to the current camera; cleared when the camera changes or the
   * fragment is destroyed.
   */
  public final CompositeDisposable cameraSubscriptions = new CompositeDisposable();

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);

    layoutHelper = new CameraMediaLayoutHelper(getActivity());

    rootView = inflater.inflate(R.layout.camera_media_fragment, /* root= */ null);
    storageLevelTextView = rootView.findViewById(R.id.sd_card_info);
    listView = rootView.findViewById(R.id.camera_media_list);
    emptyStateView = rootView.findViewById(R.id.media_fragment_empty);

    // Each state maps to its own panel; the fader starts in CONNECTING, with 300 passed as the
    // fade value.
    stateFader = new EventUtil(
        new ImmutableSetMultimap.Builder<MediaFragmentState, View>()
            .put(MediaFragmentState.CONNECTING, rootView.findViewById(R.id.camera_media_list_not_ready))
            .put(MediaFragmentState.READY, rootView.findViewById(R.id.camera_content))
            .put(MediaFragmentState.WIFI_DISABLED, rootView.findViewById(R.id.camera_media_wifi_disabled)).build(),
        MediaFragmentState.CONNECTING,
        /* fade= */ 300);

    // Turns on the phone's wifi, which is one of the inputs to the combined state stream below.
    rootView
        .findViewById(R.id.camera_media_enable_wifi)
        .setOnClickListener(
            view -> {
              ((WifiManager) getContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
            });

    // The padding decoration must stay at index 0, because onConfigurationChanged replaces it with
    // removeItemDecorationAt(0).
    listView.addItemDecoration(getDecoration());

    // subscribe to changes in current camera, releasing the old subscriptions each time if they exist.
    activeCameraSubscription =
        InstanceMap.get(CameraManager.class)
            .activeCameraObservable
            // on main thread b/c this will relate to the top-level Android views
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                maybeCamera -> {
                  // if the current camera hasn't changed, do nothing
                  if (maybeCamera.isPresent() && maybeCamera.get().equals(camera)) {
                    // Keeping the existing adapter and subscriptions avoids rebuilding the grid
                    // when the same camera is emitted again.
                    return;
                  }

                  // clear existing connections to the camera
                  releaseCameraSubscriptions();
                  // Hides the empty view and shows the connecting panel until the new camera's
                  // state is known.
                  emptyStateView.setVisibility(View.GONE);
                  stateFader.setState(MediaFragmentState.CONNECTING);

                  camera = maybeCamera.orNull();

                  // if there's no camera, transition back to the camera list.
                  if (camera == null) {
                    // An empty value means no camera is active; the old subscriptions were already
                    // released above.
                    fragmentTransitionManager.transitionBackFromCameraMediaFragment();
                    return;
                  }

                  // The observer is kept in a field so releaseCameraSubscriptions can unregister
                  // the same instance.
                  mediaItemAdapter = new CameraMediaItemAdapter((AppCompatActivity) getActivity(), camera,
                      layoutHelper);
                  emptyStateObserver = new AdapterEmptyStateObserver(mediaItemAdapter, emptyStateView);
                  mediaItemAdapter.registerAdapterDataObserver(emptyStateObserver);
                  // Uses the same column count as the decoration, so the per-column padding math
                  // matches the grid.
                  listView.setLayoutManager(
                      new GridLayoutManager(
                          getContext(), layoutHelper.getNumColumns()));
                  listView.setAdapter(mediaItemAdapter);

                  // The listener and the scrolling helper refer to each other, so the helper is
                  // built with the listener and then handed back to it.
                  dragSelectionTouchListener =
                      new ScrollingOnDragSelectionHelper.OnFakeMoveListener(getContext(), mediaItemAdapter.selectionManager);
                  listView.addOnItemTouchListener(dragSelectionTouchListener);
                  scrollingHelper =
                      new ScrollingOnDragSelectionHelper(
                          listView, dragSelectionTouchListener, getActivity());
                  dragSelectionTouchListener.setScrollingHelper(scrollingHelper);

                    // StorageTextViewManager and RecordingIndicatorManager are added straight to
                    // the CompositeDisposable, so each is itself a Disposable.
                    cameraSubscriptions.add(new StorageTextViewManager(camera, storageLevelTextView));
                    // One status stream on the main thread feeds both the battery and backup
                    // managers, each through its own subscription.
                    Flowable<CameraApi$CameraStatus> cameraStatusFlowable = camera
                        .getCameraStatus()
                        .observeOn(AndroidSchedulers.mainThread());
                    cameraSubscriptions.add(cameraStatusFlowable.subscribe(new BatteryIconManager(camera,
                        rootView.findViewById(R.id.battery_icon),
                        rootView.findViewById(R.id.battery_info),
                        ContextCompat.getColor(getContext(), R.color.quantum_grey600))
                        ));
                    cameraSubscriptions.add(cameraStatusFlowable.subscribe(new BackupIconManager(camera,
                        rootView.findViewById(R.id.backup_icon),
                        rootView.findViewById(R.id.backup_count)
                      )
                    ));
                    cameraSubscriptions.add(new RecordingIndicatorManager(camera, rootView.findViewById(R.id.recording_indicator)));
                    cameraSubscriptions.add(
                        camera
                        .getBluetoothConnectionState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ConnectionLostScrim(rootView.findViewById(R.id.connection_lost_scrim)))
                    );

                    // combineLatest emits only once all three sources have emitted, so CONNECTING
                    // stays until then. The media list does not affect the result but triggers
                    // re-evaluation when it changes. For example, wifi enabled with state
                    // CONNECTED gives READY, while wifi disabled gives WIFI_DISABLED whatever the
                    // camera state.
                    cameraSubscriptions.add(Flowable.combineLatest(
                        camera.getWifiConnectionState(),
                        camera.getMediaCache().getMediaListObservable(),
                        WifiStateCheck.wifiEnabledObservable(getContext()).toFlowable(BackpressureStrategy.LATEST),
                        (wifiState, mediaList, isWifiEnabled) -> {
                          if (!isWifiEnabled) {
                            return MediaFragmentState.WIFI_DISABLED;
                          }
                          if (wifiState == Camera$WifiConnectionState.CONNECTED ) {
                            return MediaFragmentState.READY;
                          }
                          return MediaFragmentState.CONNECTING;
                        }
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stateFader::setState, e -> {
                      // An error in any of the three sources leaves this screen instead of showing
                      // a stale state.
                      fragmentTransitionManager.transitionBackFromCameraMediaFragment();
            }));

                  // The menu is hidden while the list is empty; distinctUntilChanged avoids
                  // invalidating the menu on every adapter change.
                  cameraSubscriptions.add(emptyStateObserver
                      .emptyStateObservable
                      .distinctUntilChanged()
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(isEmpty -> setHasOptionsMenu(!isEmpty)));
                });

    return rootView;
  }

  /** Releases all existing subscriptions to the camera data model and data model manipulators. */
  final void releaseCameraSubscriptions() {
    // release subscriptions
    cameraSubscriptions.clear();
    // The adapter is null before the first camera and after a release, so this method can run more
    // than once, as it does from both onDestroyView and onDestroy.
    if (mediaItemAdapter != null) {
      // stop observing the adapter for the empty state
      mediaItemAdapter.unregisterAdapterDataObserver(emptyStateObserver);
      // dispose any remaining view holders
      mediaItemAdapter.subscriptions.clear();
      for (MediaItemViewHolder holder : mediaItemAdapter.viewHoldersToRelease) {
        holder.release();
      }
      mediaItemAdapter.viewHoldersToRelease.clear();
      mediaItemAdapter = null;
    }
    // The field keeps its reference after removal; it is replaced when the next camera is set up.
    if (dragSelectionTouchListener != null) {
      listView.removeOnItemTouchListener(dragSelectionTouchListener);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Without an adapter there is nothing to relayout; the next camera setup reads the new column
    // count anyway.
    if (mediaItemAdapter != null) {
      // if the config changes and the adapter is initialized, re-do the grid layout and item spacing.
      listView.setLayoutManager(new GridLayoutManager(getContext(), layoutHelper.getNumColumns()));
      // Index 0 is the padding decoration added in onCreateView, now rebuilt with the new column
      // count.
      listView.removeItemDecorationAt(0);
      listView.addItemDecoration(getDecoration());
    }
  }

  @Override
  public void onDestroyView() {
    releaseCameraSubscriptions();
    activeCameraSubscription.dispose();
    // Clearing the camera makes a recreated view rebuild even if the same camera is emitted again,
    // instead of skipping it through the equals check.
    camera = null;
    super.onDestroyView();
  }

  @Override
  public final void onDestroy() {
    releaseCameraSubscriptions();
    activeCameraSubscription.dispose();
    super.onDestroy();
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // Another fragment may own the options menu; items are added only while this one is current.
      if (fragmentTransitionManager.currentFragment != FragmentTransitionManager.EvaFragment.CAMERA_MEDIA) {
        return;
    }

    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.camera_media_menu_default, menu);

    // The VR gallery action is dropped when GalleryViewerActivity reports the gallery as disabled.
    if (!GalleryViewerActivity.galleryEnabled()) {
      menu.removeItem(R.id.action_vr_gallery);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean isSelectAll = item.getItemId() == R.id.action_select_all;

    if (isSelectAll && mediaItemAdapter != null) {
      // Selection mode is entered before selecting everything so the adapter is ready to show the
      // selection.
      mediaItemAdapter.startSelectionMode();
      new SelectAllManager(getActivity(), mediaItemAdapter.selectionManager).selectAllRemoteMedia(camera);
      return true;
    }

    boolean isSelect = item.getItemId() == R.id.action_select;

    if (isSelect && mediaItemAdapter != null) {
      mediaItemAdapter.startSelectionMode();
      return true;
    }

    boolean isVrGallery = item.getItemId() == R.id.action_vr_gallery;

    // Opens the gallery viewer on its remote tab through the INITIAL_TAB_QUERY extra.
    if (isVrGallery) {
      Intent intent = new Intent(getActivity(), GalleryViewerActivity.class);
      intent.putExtra("INITIAL_TAB_QUERY", "remote");
      startActivity(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The padding comes from the camera_media_list_padding dimension, split across the current
   * column count.
   */
  private final RecyclerViewPadding getDecoration() {
    return new RecyclerViewPadding(
        getActivity().getResources().getDimensionPixelSize(R.dimen.camera_media_list_padding),
        layoutHelper.getNumColumns());
  }

  /**
   * Splits the horizontal padding so the gaps between neighbouring items are equal and the outer
   * edges get none. With padding 12 and 3 columns: column 0 gets left 0 and right 8, column 1 gets
   * 4 and 4, column 2 gets 8 and 0. Each gap between neighbours is then 12, and every item loses 8
   * in total, so all columns stay the same width.
   */
  static final class RecyclerViewPadding extends RecyclerView.ItemDecoration {

    private int padding;
    private final int columns;

    public RecyclerViewPadding(int padding, int columns) {
      this.padding = padding;
      this.columns = columns;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int itemPosition = parent.getChildLayoutPosition(view);
      // The column comes from the layout position modulo the column count, which matches how
      // GridLayoutManager fills rows when every item spans one column.
      int currentColumn = itemPosition % columns;

      outRect.top = 0;
      // Only the bottom gets padding, so rows are separated by exactly one padding and the first
      // row touches the top.
      outRect.bottom = padding;

      int left = padding * currentColumn / columns;
      int right = padding - padding * (currentColumn + 1) / columns;

      // In right-to-left layouts the column order is mirrored, so the left and right offsets are
      // swapped.
      boolean isLTR = ViewCompat.getLayoutDirection(parent) != ViewCompat.LAYOUT_DIRECTION_RTL;
      outRect.left = isLTR ? left : right;
      outRect.right = isLTR ? right : left;
    }
  }
}
