/*
 * Keeps a media item's download button in step with its transfer state. A click queues a download
 * task and wakes the download service. Changes from the task manager (debounced) and from the
 * transfer-state cache call updateDownloadIcon on the main thread. While the media's download path
 * is in the download table, the icon pulses between white and the primary color. Otherwise it
 * shows a pinned icon if the media is downloaded and a get-app icon if not. dispose releases only
 * the two subscriptions; the click listener and animator stay attached.
 */
package com.google.vr.wally.eva.flatviewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import io.reactivex.BackpressureStrategy;
import android.widget.ImageView;

import com.google.common.base.Preconditions;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.gallery.TransferStateCache;
import com.google.vr.wally.eva.transfer.DownloadTaskFactory;
import com.google.vr.wally.eva.transfer.DownloadTaskManager;
import com.google.vr.wally.eva.transfer.MediaDownloadService;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.EvaTasks$DownloadTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Manages the download button's state, including starting media downloads when it's clicked and
 * animating the icon while downloading.
 */
public final class DownloadButtonManager implements Disposable {

  /**
   * The media is resolved from the URI once and reused by isDownloaded and updateDownloadIcon. The
   * last constructor step sets the initial icon.
   */
  public DownloadButtonManager(ImageView downloadButton, Uri mediaUri) {
    this.context = downloadButton.getContext();
    this.downloadButton = downloadButton;
    this.mediaUri = mediaUri;
    media = ClockSkewProvider$Unknown.getMedia(mediaUri);
    downloadButton.setOnClickListener(
        unused -> {
          // A click on media that is already downloaded does nothing. Otherwise the URI must be
          // remote, or checkState throws IllegalStateException before any task is queued.
          if (!isDownloaded()) {
            Preconditions.checkState(ClockSkewProvider$Unknown.isRemoteUri(mediaUri));
            EvaTasks$DownloadTask task =
                DownloadTaskFactory.createTask(
                    ClockSkewProvider$Unknown.getCameraId(mediaUri),
                    ClockSkewProvider$Unknown.getMedia(mediaUri));
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(task);
            InstanceMap.get(DownloadTaskManager.class).insert(task);
            // The task is inserted before the service starts. The service is asked to resume both
            // by the intent action and by resumeDownloads.
            Intent intent = new Intent(context, MediaDownloadService.class);
            intent.setAction("COM_GOOGLE_VR_WALLY_EVA_RESUME");
            context.startService(intent);
            MediaDownloadService.resumeDownloads(context);
          }
        });
    // Bursts of task changes collapse into one refresh after the debounce interval. LATEST keeps
    // only the newest pending event if the main thread falls behind.
    subscriptions.add(
        InstanceMap.get(DownloadTaskManager.class)
            .downloadTaskChangeObservable
            .debounce(DownloadTaskManager.DEBOUNCE_INTERFAL.getMillis(), TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                unused -> {
                  updateDownloadIcon();
                }));
    subscriptions.add(
        InstanceMap.get(TransferStateCache.class)
            .getTransferStateChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                transferStateUpdate -> {
                  updateDownloadIcon();
                }));
    // Fades the color filter from white to primary over 500 ms. With REVERSE, each repeat runs
    // back the other way, giving a pulse.
    downloadingAnimation =
        ObjectAnimator.ofObject(
                downloadButton,
                "colorFilter",
                new ArgbEvaluator(),
                context.getResources().getColor(R.color.quantum_white_100),
                context.getResources().getColor(R.color.primary));
    downloadingAnimation.setDuration(500);
    downloadingAnimation.setRepeatMode(ValueAnimator.REVERSE);
    downloadingAnimation.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public final void onAnimationEnd(Animator animation) {
            // Refresh the icon once the animation stops.
            updateDownloadIcon();
          }
        });
    updateDownloadIcon();
  }

  /** Composite disposable to manage RX subscriptions. */
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  @Override
  public final boolean isDisposed() {
    return subscriptions.isDisposed();
  }

  @Override
  public final void dispose() {
    subscriptions.dispose();
  }

  /** Updates the downloadButton icon to provide a visual representation of download status. */
  final void updateDownloadIcon() {
    // A media item counts as downloading while its download path is present in the task manager's
    // DownloadDatabase table.
    boolean isDownloading =
        InstanceMap.get(DownloadTaskManager.class)
            .tableContainsFile(ClockSkewProvider$Unknown.getDownloadPath(media), "DownloadDatabase");

    // Infinite repeats keep the pulse going for as long as the task stays in the table.
    if (isDownloading) {
      downloadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
      downloadingAnimation.start();
    } else {
      // When the download stops mid-pulse, setting the repeat count to zero lets the current cycle
      // finish. Its onAnimationEnd calls back here, and the final icon is set then, so the icon is
      // never swapped while the animation runs.
      if (downloadingAnimation.isRunning()) {
        downloadingAnimation.setRepeatCount(0);
        return;
      }

      if (isDownloaded()) {
        downloadButton.setImageResource(R.drawable.quantum_ic_offline_pin_white_24);
        downloadButton.setColorFilter(context.getResources().getColor(R.color.primary));
      } else {
        downloadButton.setImageResource(R.drawable.quantum_ic_get_app_white_24);
        downloadButton.setColorFilter(context.getResources().getColor(R.color.quantum_white_100));
      }
    }
  }

  /**
   * Reads the transfer-state cache, so this reflects completed transfers rather than queued tasks.
   */
  final boolean isDownloaded() {
    return InstanceMap.get(TransferStateCache.class).isDownloaded(media);
  }

  /** Download Button. */
  private final ImageView downloadButton;

  /** Uri of the media being viewed. */
  public final Uri mediaUri;

  /** Media object corresponding to mediaUri. */
  private final CameraApi$Media media;

  /** Context. */
  public final Context context;

  /** Animation that shows that a task is being downloaded by cycling the downloadButton's color filter. */
  private final ObjectAnimator downloadingAnimation;
}
