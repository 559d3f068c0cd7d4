/*
 * Shows one camera media item in a grid: its thumbnail, video duration, download badges and
 * multi-select checks. bind resets the views for new media and subscribes to download-status and
 * transfer-state changes on the main thread. It then asks the thumbnail loader to fill the tile
 * through setThumbnail, fadeInThumbnail or setThumbnailLoadingPlaceholder, using getThumbnailSize
 * for the size. A click toggles selection while multi-select is active and otherwise opens the
 * viewer; a long click starts selection with this item selected. release is the only place the
 * subscriptions are cleared.
 */
package com.google.vr.wally.eva.gallery;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.FlatViewerActivity;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.DurationFormat;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.gallery.selection.MultiSelectRecyclerViewHolder;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;
import com.google.vr.wally.eva.transfer.DownloadStatusProvider;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.EvaTasks$DownloadServiceStatus;
import com.google.vr180.EvaTasks$DownloadTask;
import com.google.vr180.common.logging.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.joda.time.Duration;
import org.joda.time.Period;

/** Recycler view holder for a media thumbnail and associated information such as duration. */
public final class MediaItemViewHolder extends RecyclerView.ViewHolder
    implements LoadThumbnailTask.ThumbnailTarget, MultiSelectRecyclerViewHolder {
  private static final String TAG = "MediaItemViewHolder";
  private final TextView durationTextView;

  private final View imageLayout;
  public final ImageView imageView;

  private final View downloadCompleteCheck;
  private final View downloadingIndicator;
  private final ProgressBar downloadProgress;
  private final View videoIcon;
  private final ImageView selectedCheck;
  private final ImageView unselectedCheck;
  public final SelectionManager selectionManager;

  private final ImageView backupStateIcon;

  private final Camera camera;
  private final Activity activity;
  /**
   * Each non-duplicate bind adds two subscriptions here. release is the only place they are
   * cleared.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  private final Animator fadeInAnimator;
  private final CameraThumbnailLoader thumbnailLoader;
  private final CameraMediaLayoutHelper layoutHelper;
  private CameraApi$Media currentMedia;
  private int position;
  private final View thumbnailSelectedAnimationView;

  public MediaItemViewHolder(
      Activity activity,
      Camera camera,
      View itemView,
      SelectionManager selectionManager,
      CameraThumbnailLoader thumbnailLoader,
      CameraMediaLayoutHelper layoutHelper) {
    super(itemView);
    this.activity = activity;
    this.camera = camera;
    this.selectionManager = selectionManager;

    this.thumbnailLoader = thumbnailLoader;
    this.layoutHelper = layoutHelper;

    this.imageLayout = itemView.findViewById(R.id.media_image_layout);
    this.imageView = (ImageView) itemView.findViewById(R.id.media_item_image);
    // A 150 ms alpha fade from 0 to 1 on the image layout. fadeInThumbnail starts it and bind
    // cancels it, so a fade left from earlier media cannot run over the new tile.
    this.fadeInAnimator = ObjectAnimator.ofFloat(imageLayout, "alpha", 0f, 1f);
    fadeInAnimator.setDuration(150);

    this.downloadCompleteCheck = itemView.findViewById(R.id.download_complete_check);
    this.downloadingIndicator = itemView.findViewById(R.id.downloading_indicator);

    this.videoIcon = itemView.findViewById(R.id.video_icon);
    this.downloadProgress = (ProgressBar) itemView.findViewById(R.id.download_progress);
    this.selectedCheck = (ImageView) itemView.findViewById(R.id.media_selected_check);
    this.unselectedCheck = (ImageView) itemView.findViewById(R.id.media_unselected_check);

    this.backupStateIcon = (ImageView) itemView.findViewById(R.id.media_backup_state);
    this.durationTextView = (TextView) itemView.findViewById(R.id.media_video_duration);

    this.thumbnailSelectedAnimationView = itemView.findViewById(R.id.thumbnail_layout);
    itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // In selection mode a tap only toggles this item and never opens it.
            if (selectionManager.multiSelectModeActive) {
              selectionManager.toggleSelection(MediaItemViewHolder.this);
            } else {
              openMedia();
            }
          }
        });

    itemView.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            // Returning true consumes the long press, so the click listener does not also fire.
            selectionManager.startSelectionMode();
            selectionManager.selectItem(MediaItemViewHolder.this);
            imageView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
          }
        });
  }

  @Override
  public Object getMediaObject() {
    return buildMediaObject();
  }

  /**
   * Returns null while nothing is bound. The URI is built from the media and the camera id, so it
   * identifies the file on this camera.
   */
  private synchronized EvaInternal.MediaObject buildMediaObject() {
    if (currentMedia == null) {
      return null;
    }
    return EvaInternal.MediaObject.newBuilder()
        .setMedia(currentMedia)
        .setUri(ClockSkewProvider$Unknown.remoteMediaUri(currentMedia, camera.getId()).toString())
        .build();
  }

  @Override
  public synchronized void updateMultiSelectState(
      boolean multiSelectModeActive, boolean selected, boolean isAnimated) {
    // Three states. When selection is off, both checks are hidden and the tile is at full scale. A
    // selected item is tinted, shows the filled check and shrinks to 0.85. An unselected item in
    // selection mode shows the empty check at full scale.
    if (!multiSelectModeActive) {
      setSelectionCheckVisibility(View.GONE, View.GONE);
      imageView.setColorFilter(null);
      thumbnailAnimation(isAnimated, 1.0f);
    } else if (selected) {
      WifiStateCheck.setColorFilter(imageView, 1.0f, 0.55f);
      setSelectionCheckVisibility(View.VISIBLE, View.GONE);
      thumbnailAnimation(isAnimated, 0.85f);
    } else {
      setSelectionCheckVisibility(View.GONE, View.VISIBLE);
      imageView.setColorFilter(null);
      thumbnailAnimation(isAnimated, 1.0f);
    }
  }

  /** Scales the thumbnail to the given scale, at once unless animated. */
  private void thumbnailAnimation(boolean isAnimated, float scale) {
    ObjectAnimator scaleX =
        ObjectAnimator.ofFloat(thumbnailSelectedAnimationView, "scaleX", scale);
    ObjectAnimator scaleY =
        ObjectAnimator.ofFloat(thumbnailSelectedAnimationView, "scaleY", scale);
    scaleX.setDuration(100);
    scaleY.setDuration(100);
    // A zero duration still goes through the animator, so the new scale also replaces any scale a
    // running 100 ms animation was moving toward.
    if (!isAnimated) {
      scaleX.setDuration(0);
      scaleY.setDuration(0);
    }
    scaleX.start();
    scaleY.start();
  }

  public synchronized void bind(CameraApi$Media media, int position) {
    this.position = position;
    // Position is stored before this check, so openMedia uses the newest position even when the
    // same media is bound again. Null media never takes this shortcut; it always resets the views.
    if (media != null && media.equals(currentMedia)) {
      Log.d(TAG, "Same media already bound.");
      return;
    }
    currentMedia = media;
    fadeInAnimator.cancel();
    imageView.setImageBitmap(null);
    imageView.setColorFilter(null);
    downloadingIndicator.setVisibility(View.GONE);
    downloadCompleteCheck.setVisibility(View.GONE);
    // Null media ends at an invisible tile, with no subscriptions added and no thumbnail
    // requested.
    if (currentMedia == null) {
      setThumbnailLoadingPlaceholder();
      return;
    }

    // Media without a duration leaves the label text unchanged. updateBadges hides the label for
    // anything that is not a video.
    if (currentMedia.hasDuration()) {
      Period duration = Duration.millis(currentMedia.getDuration()).toPeriod();
      durationTextView.setContentDescription(
          DurationFormat.formatElapsedRecordingTimeTalkback(activity, duration));
      durationTextView.setText(DurationFormat.formatElapsedRecordingTime(duration));
    }
    imageView.setContentDescription(
        ClockSkewProvider$Unknown.getDescription(activity, currentMedia));

    String filename = String.valueOf(currentMedia.getFilename());
    Log.d(
        TAG,
        (filename.length() != 0) ? "Bind media ".concat(filename) : new String("Bind media "));
    // Every status event goes straight to updateBadges on the main thread.
    subscriptions.add(
        InstanceMap.get(DownloadStatusProvider.class)
            .onStatusChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateBadges));
    // Also refresh the badges on transfer state changes from the cache.
    subscriptions.add(
        InstanceMap.get(TransferStateCache.class)
            .getTransferStateChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(((Consumer) it -> this.refreshBadges())));
    // refreshBadges draws the badges from the current status right away, instead of waiting for
    // the first change event.
    thumbnailLoader.loadThumbnail(this);
    refreshBadges();
  }

  public synchronized void release() {
    // clear disposes the subscriptions but keeps the container usable, so a later bind can add to
    // it again.
    subscriptions.clear();
    currentMedia = null;
  }

  @Override
  public synchronized String getMediaFilename() {
    return currentMedia == null ? "" : currentMedia.getFilename();
  }

  @Override
  public synchronized String getThumbnailCacheFilename() {
    // Remote media uses a cache key derived from the whole media record, not only the filename as
    // the local holder does.
    return currentMedia == null
        ? ""
        : ClockSkewProvider$Unknown.getThumbnailCacheKeyForRemoteFile(currentMedia);
  }

  @Override
  public synchronized long getTimestamp() {
    return currentMedia == null ? 0 : currentMedia.getTimestamp();
  }

  @Override
  public Point getThumbnailSize() {
    return layoutHelper.getThumbnailGenerationSize();
  }

  @Override
  public synchronized void setThumbnail(Bitmap thumbnail) {
    // Shows the bitmap at once at full alpha, without the fade.
    imageLayout.setAlpha(1.0f);
    imageView.setImageBitmap(thumbnail);
  }

  @Override
  public synchronized void fadeInThumbnail(Bitmap thumbnail) {
    imageLayout.setAlpha(0.0f);
    fadeInAnimator.start();
    imageView.setImageBitmap(thumbnail);
  }

  @Override
  public void setThumbnailLoadingPlaceholder() {
    imageLayout.setAlpha(0.0f);
  }

  /**
   * The same rule as the other callbacks applies here: with nothing bound, no badge changes. A
   * null status falls through to the downloaded check.
   */
  synchronized void updateBadges(EvaTasks$DownloadServiceStatus status) {
    if (currentMedia == null) {
      return;
    }
    double currentProgress = 0.0;
    if (status != null && status.hasCurrentTask()) {
      EvaTasks$DownloadTask currentTask = status.getCurrentTask();
      // Progress counts only when the download in progress writes to this media's download path.
      // Other items in the queue show progress 0.
      if (currentTask.getDestinationFilePath()
          .equals(ClockSkewProvider$Unknown.getDownloadPath(currentMedia))) {
        // For example, 30,000,000 bytes downloaded of a 60,000,000-byte source gives 0.5, and the
        // bar is set to round(0.5 * 90) = 45.
        currentProgress =
            status.getCurrentTaskDownloadedBytes() * 1.0 / currentTask.getSourceMedia().getSize();
      }
    }
    videoIcon.setVisibility(WifiNoopPolicy.isVideo(currentMedia) ? View.VISIBLE : View.GONE);
    durationTextView.setVisibility(
        WifiNoopPolicy.isVideo(currentMedia) ? View.VISIBLE : View.GONE);
    // A queued or running download takes precedence over the downloaded check in
    // TransferStateCache.
    if (status != null
        && status.getQueuedTasksMap()
            .containsKey(ClockSkewProvider$Unknown.getDownloadPath(currentMedia))) {
      downloadingIndicator.setVisibility(View.VISIBLE);
      // Download progress fills at most 90% of the bar.
      downloadProgress.setProgress((int) Math.round(currentProgress * 90));
    } else if (InstanceMap.get(TransferStateCache.class).isDownloaded(currentMedia)) {
      downloadingIndicator.setVisibility(View.GONE);
      downloadCompleteCheck.setVisibility(View.VISIBLE);
    } else {
      downloadingIndicator.setVisibility(View.GONE);
      downloadCompleteCheck.setVisibility(View.GONE);
    }
  }

  /**
   * refreshBadges pulls the latest status on demand, whereas updateBadges is pushed each status
   * event.
   */
  synchronized void refreshBadges() {
    if (currentMedia == null) {
      return;
    }
    updateBadges(InstanceMap.get(DownloadStatusProvider.class).getStatus());
  }

  private void setSelectionCheckVisibility(int selected, int unselected) {
    selectedCheck.setVisibility(selected);
    unselectedCheck.setVisibility(unselected);
  }

  synchronized void openMedia() {
    if (currentMedia == null) {
      return;
    }
    // The camera id and the position from the latest bind let the viewer locate this item.
    FlatViewerActivity.openMedia(activity, currentMedia, camera.getId(), position);
  }
}
