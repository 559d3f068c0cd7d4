package com.google.vr.wally.eva.transfer;

import com.google.vr180.EvaTasks$DownloadServiceStatus;
import com.google.vr180.EvaTasks$DownloadTask;

/**
 * Tracks and provide information related to an ongoing download. It can be used to report
 * bytes downloaded or the progress percentage.
 */
public final class TransferProgressTracker {
  // The total number of downloaded bytes for all media files successfully downloaded that are part
  // of the same download session.
  private long completedDownloadsSize = 0;
  /**
   * The last task seen. When a different task shows up, this one's full size counts as completed.
   */
  private EvaTasks$DownloadTask activeTask;

  /**
   * The total number of bytes downloaded during the tracked download. This includes completed
   * files' size and in-progress file downloaded size.
   */
  public long downloadedBytes = 0;

  /**
   * The total size to download for files that are either part of the in-progress download or
   * scheduled for download after it's complete.
   */
  public long totalDownloadSize = 0;

  /**
   * The progress of the download session as a fraction between [0,1].
   */
  public double progress;

  /** Updates the tracked progress from the provided downloadState. */
  public void updateProgress(EvaTasks$DownloadServiceStatus downloadState) {
    if (!downloadState.hasCurrentTask()) {
      // Without a current task, the session's completed total starts over from zero.
      completedDownloadsSize = 0;
      activeTask = null;
      progress = 0;
      return;
    }

    // Check if a new task has started since last time, if that is the case add the file size of the
    // finished task to the completed downloads size.
    if (activeTask != null && !activeTask.equals(downloadState.getCurrentTask())) {
      completedDownloadsSize += activeTask.getSourceMedia().getSize();
    }

    activeTask = downloadState.getCurrentTask();

    // Estimate download progress.
    downloadedBytes = completedDownloadsSize + downloadState.getCurrentTaskDownloadedBytes();
    // Example: 300 completed, 200 + 500 queued, and 100 of the current task downloaded give 400 /
    // 1000 = 0.4.
    totalDownloadSize = completedDownloadsSize;
    for (EvaTasks$DownloadTask task : downloadState.getQueuedTasksMap().values()) {
      totalDownloadSize += task.getSourceMedia().getSize();
    }

    // Guards against 0 / 0, which as a double would give NaN.
    if (totalDownloadSize != 0) {
      progress = downloadedBytes / (double) totalDownloadSize;
    } else {
      progress = 0;
    }
  }
}
