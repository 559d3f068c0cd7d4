/*
 * Keeps an in-memory set of the filenames currently in the download directory, so isDownloaded can
 * check a media item without touching disk, and emits a signal after each rebuild. The set is
 * rebuilt on the background executor at construction and on each return to the foreground, on the
 * io scheduler after a storage permission request completes, and by the FileObserver on create,
 * delete or move events. The FileObserver only watches while the app is in the foreground. The set
 * is guarded by this object's monitor, while the directory listing is read outside the lock.
 */
package com.google.vr.wally.eva.gallery;

import android.os.FileObserver;

import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.AppLifecycleState;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PermissionRequestResultDispatcher;
import com.google.vr180.CameraApi$Media;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashSet;

/** Caches which media files are present in the download directory. */
public class TransferStateCache {
  /**
   * Holds the lifecycle and permission subscriptions made in the constructor.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * Emits only a placeholder value, so subscribers must call isDownloaded again to learn what
   * changed.
   */
  private final PublishSubject<Object> transferStateChangeObservable = PublishSubject.create();
  private final HashSet<String> downloadedFilenames = new HashSet<>();
  /**
   * Not started here; watching begins only when the foreground subject emits true.
   */
  public final DownloadDirFileObserver fileObserver = new DownloadDirFileObserver();

  public TransferStateCache() {
    startRefreshingCache();
    subscriptions.add(
        InstanceMap.get(AppLifecycleState.class)
            .appIsForegroundSubject
            .subscribe(
                (isForeground) -> {
                  if (isForeground) {
                    fileObserver.startWatching();
                    // Changes made while the app was in the background went unobserved, so a full
                    // rescan runs on return.
                    startRefreshingCache();
                  } else {
                    fileObserver.stopWatching();
                  }
                }));
    // The listing is retried after a storage permission request, since list() returns null when
    // the directory cannot be read.
    subscriptions.add(
        InstanceMap.get(PermissionRequestResultDispatcher.class)
            .permissionResultsObservable
            .filter(
                (result) ->
                    ClockSkewProvider$Unknown.isStorageRequest(
                        result
                            .requestCode))
            .observeOn(Schedulers.io())
            .subscribe(
                (result) -> refreshCache()));
  }

  final void startRefreshingCache() {
    InstanceMap.get(BackgroundExecutorProvider.class).executor.execute(this::refreshCache);
  }

  public final synchronized boolean isDownloaded(CameraApi$Media media) {
    return downloadedFilenames.contains(ClockSkewProvider$Unknown.getDownloadFilename(media));
  }

  public final Flowable<Object> getTransferStateChangeObservable() {
    // LATEST suits this stream because each signal carries no data, so dropping all but the newest
    // loses nothing.
    return transferStateChangeObservable.toFlowable(BackpressureStrategy.LATEST);
  }

  final void refreshCache() {
    // Listing outside the lock keeps disk I/O from blocking isDownloaded callers. Clearing and
    // refilling under the lock means readers never see a half-built set.
    String[] files = ClockSkewProvider$Unknown.getDownloadDir().list();
    synchronized (this) {
      downloadedFilenames.clear();
      // A null listing leaves the set empty, so every item then reads as not downloaded.
      if (files != null) {
        Collections.addAll(downloadedFilenames, files);
      }
    }
    transferStateChangeObservable.onNext(Irrelevant.INSTANCE);
  }

  enum Irrelevant {
    INSTANCE
  }

  final class DownloadDirFileObserver extends FileObserver {

    public DownloadDirFileObserver() {
      super(
          ClockSkewProvider$Unknown.getDownloadDir().getPath(),
          FileObserver.MOVED_FROM
              | FileObserver.MOVED_TO
              | FileObserver.CREATE
              | FileObserver.DELETE);
    }

    @Override
    public final void onEvent(int event, String path) {
      // Any watched event triggers a full rescan rather than applying the single changed path.
      refreshCache();
    }
  }
}
