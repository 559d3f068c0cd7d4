package com.google.vr.wally.eva.transfer;

import com.google.vr180.EvaTasks$DownloadServiceStatus;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

/** Holds the status of files that are being downloaded from the camera. */
public class DownloadStatusProvider {
  private static final Duration STATUS_DEBOUNCE = Duration.millis(500);

  /** Observable that issues a new download status whenever the state changes. */
  public final BehaviorSubject<EvaTasks$DownloadServiceStatus> statusChangedObservable =
      BehaviorSubject.createDefault(EvaTasks$DownloadServiceStatus.getDefaultInstance());

  /**
   * Returns the download status changes, sampled every {@link #STATUS_DEBOUNCE}.
   */
  public final Observable<EvaTasks$DownloadServiceStatus> onStatusChanged() {
    // Emits only the latest status in each 500 ms window and drops the ones in between. A window
    // with no new status emits nothing.
    return statusChangedObservable
        .sample(STATUS_DEBOUNCE.getMillis(), TimeUnit.MILLISECONDS, Schedulers.computation());
  }

  /** Returns the last-seen state of the download service. */
  public final EvaTasks$DownloadServiceStatus getStatus() {
    // Unsampled. Before any update this is the default instance.
    return statusChangedObservable.getValue();
  }
}
