/*
 * Drives the gallery's "view all" button, choosing between a connecting spinner, an empty-camera
 * view and a ready view with a thumbnail of the first media item. Three main-thread subscriptions
 * (camera Wi-Fi connection state, the media cache's list, and phone Wi-Fi enabled) each store
 * their latest value and call updateViewAllImage, which picks the state from those fields. When a
 * new first item is found, it is stored in a shared AtomicReference and a ThumbnailTarget is
 * handed to the loader. That target checks the reference on delivery so that results for a
 * superseded item are dropped.
 */
package com.google.vr.wally.eva.gallery;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import com.google.common.collect.ImmutableSetMultimap;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.Camera$WifiConnectionState;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.camera.ImmutableMediaList;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.common.analytics.EventUtil;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.logging.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads the thumbnail icon for the view all button.
 */
public final class ViewAllButtonManager implements Disposable {
  private final Camera camera;
  private final CompositeDisposable stateSubscriptions = new CompositeDisposable();
  private final CameraThumbnailLoader thumbnailLoader;
  /**
   * Holds the item whose thumbnail is wanted, or null when nothing should be shown; it is shared
   * with every ThumbnailTarget so that a finished load can tell whether its item is still current.
   */
  private final AtomicReference<CameraApi$Media> mediaReference = new AtomicReference<>();
  private final ImageView viewAllImage;
  private final ImageFadeAnimation fadeIn;
  private final CameraMediaLayoutHelper layoutHelper;
  private final EventUtil stateFader;
  /**
   * Starts false, so until the Wi-Fi observable first emits, updateViewAllImage takes its
   * Wi-Fi-off branch and shows READY.
   */
  public boolean wifiEnabled;
  public Camera$WifiConnectionState currentState;
  public ImmutableMediaList mediaList;
  
  public ViewAllButtonManager(
      Camera camera, View viewAllButtonContainer, CameraMediaLayoutHelper layoutHelper) {
    this.camera = camera;
    thumbnailLoader =
        new CameraThumbnailLoader(
            camera, ClockSkewProvider$Unknown.getThumbnailCacheDir(viewAllButtonContainer.getContext()));
    viewAllImage =
        (ImageView) viewAllButtonContainer.findViewById(R.id.view_all_image);
    fadeIn =
        new ImageFadeAnimation(
            viewAllImage,
            (ImageView) viewAllButtonContainer.findViewById(R.id.view_all_fade_image));
    this.layoutHelper = layoutHelper;
    // Each ViewAllState maps to one child view, and the fader starts in CONNECTING.
    stateFader =
        new EventUtil(
            new ImmutableSetMultimap.Builder<ViewAllState, View>()
                .put(
                    ViewAllState.CONNECTING,
                    viewAllButtonContainer.findViewById(R.id.wifi_connecting_spinner))
                .put(
                    ViewAllState.CAMERA_EMPTY,
                    viewAllButtonContainer.findViewById(R.id.view_all_no_files))
                .put(ViewAllState.READY, viewAllButtonContainer.findViewById(R.id.view_all_ready))
                .build(),
            ViewAllState.CONNECTING,
            350);
    // All three streams are observed on the main thread, so the fields they write are only read by
    // updateViewAllImage on that same thread.
    stateSubscriptions.add(
        camera
            .getWifiConnectionState()
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                state -> {
                  Log.d("ViewAllButtonManager", "WifiConnectionState = " + state);
                  currentState = state;
                  updateViewAllImage();
                }));
    stateSubscriptions.add(
        camera
            .getMediaCache()
            .getMediaListObservable()
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                mediaList -> {
                  this.mediaList = mediaList;
                  updateViewAllImage();
                }));
    stateSubscriptions.add(
        WifiStateCheck.wifiEnabledObservable(viewAllButtonContainer.getContext())
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(
                wifiEnabled -> {
                  this.wifiEnabled = wifiEnabled;
                  updateViewAllImage();
                }));
  }

  /**
   * Checks run in priority order. For example, with Wi-Fi on, CONNECTED and a three-item list
   * whose item 0 is loaded and differs from the stored one, the state becomes READY and a load
   * starts; the same inputs again return at the equals check with no reload.
   */
  final void updateViewAllImage() {
    if (!wifiEnabled) {
      stateFader.setState(ViewAllState.READY);
      clearMedia();
      return;
    }
    if (currentState != Camera$WifiConnectionState.CONNECTED || mediaList == null) {
      Log.d("ViewAllButtonManager", "disconnected clearing");
      stateFader.setState(ViewAllState.CONNECTING);
      clearMedia();
      return;
    }
    if (mediaList.itemCount <= 0) {
      Log.d("ViewAllButtonManager", "media out of range");
      stateFader.setState(ViewAllState.CAMERA_EMPTY);
      clearMedia();
      return;
    }
    GeneratedMessageLite tempMedia = this.mediaList.getItem(0);
    // Item 0 is not fetched yet, so a prefetch is requested and the view state is left as it was;
    // nothing further happens until this method runs again.
    if (tempMedia == null) {
      // Load the item
      camera.getMediaCache().prefetchItem(0);
      return;
    }
    // equals compares content, so an equal item that arrives in a new list does not restart the
    // thumbnail load.
    if (tempMedia.equals(mediaReference.get())) {
      Log.d("ViewAllButtonManager", "media already set");
      return;
    }
    stateFader.setState(ViewAllState.READY);
    ((AtomicReference) mediaReference).set(tempMedia);
    // The reference is replaced before the load starts, so the new target captures this item and
    // any older target, holding a different item, drops its result.
    fadeIn.cancel();
    Log.d("ViewAllButtonManager", "starting load");
    thumbnailLoader.loadThumbnail(
        new ThumbnailTarget(mediaReference, fadeIn, layoutHelper));
  }

  @Override
  public boolean isDisposed() {
    return stateSubscriptions.isDisposed();
  }

  @Override
  public void dispose() {
    stateSubscriptions.dispose();
  }

  /**
   * Clearing the reference makes every pending ThumbnailTarget discard its result, since each one
   * captured a non-null item.
   */
  private void clearMedia() {
    mediaReference.set(null);
    fadeIn.cancel();
  }

  enum ViewAllState {
    CONNECTING,
    CAMERA_EMPTY,
    READY;
  }

  /**
   * Adapter passed to the thumbnail loader. It captures the current item when created and compares
   * against the shared reference by identity when a bitmap arrives.
   */
  static final class ThumbnailTarget implements LoadThumbnailTask.ThumbnailTarget {
    private final AtomicReference<CameraApi$Media> mediaReference;
    private final ImageFadeAnimation fadeIn;
    private final CameraMediaLayoutHelper layoutHelper;
    private final CameraApi$Media media;

    public ThumbnailTarget(
        AtomicReference<CameraApi$Media> mediaReference,
        ImageFadeAnimation fadeIn,
        CameraMediaLayoutHelper layoutHelper) {
      this.mediaReference = mediaReference;
      this.fadeIn = fadeIn;
      this.layoutHelper = layoutHelper;
      this.media = mediaReference.get();
    }

    @Override
    public Point getThumbnailSize() {
      return layoutHelper.getThumbnailGenerationSize();
    }

    @Override
    public void setThumbnail(Bitmap thumbnail) {
      // If the shared reference has moved on or been cleared since this target was built, the
      // bitmap is stale and is ignored. For example, a load for A starts, then B is stored; A's
      // result sees B != A and is dropped.
      if (mediaReference.get() != media) {
        return;
      }
      Log.d("ViewAllButtonManager", "thumb set");
      fadeIn.start(thumbnail);
    }

    @Override
    public void setThumbnailLoadingPlaceholder() {}

    @Override
    public void fadeInThumbnail(Bitmap thumbnail) {
      // Same staleness check as setThumbnail, and both paths start the same fade.
      if (mediaReference.get() != media) {
        return;
      }
      Log.d("ViewAllButtonManager", "thumb set");
      fadeIn.start(thumbnail);
    }

    @Override
    public long getTimestamp() {
      // These getters read the shared reference rather than the captured item, so after a change
      // they describe the newer item; when it is cleared they return 0 or an empty name instead of
      // throwing.
      CameraApi$Media media = mediaReference.get();
      if (media == null) {
        return 0;
      }
      return media.getTimestamp();
    }

    @Override
    public String getMediaFilename() {
      CameraApi$Media media = mediaReference.get();
      if (media == null) {
        return "";
      }
      return media.getFilename();
    }

    @Override
    public String getThumbnailCacheFilename() {
      CameraApi$Media media = mediaReference.get();
      if (media == null) {
        return "";
      }
      return ClockSkewProvider$Unknown.getThumbnailCacheKeyForRemoteFile(media);
    }
  }
}
