/*
 * Tracks one camera-to-phone download: downloadNextChunk appends up to 32 MiB per call to
 * outputStream, resuming at the stream's current position, and sets finished once the written
 * length equals the source media size. cancel raises the stop and delete flags and records a
 * user-cancel outcome on the analytics event. outputStream starts null and must be assigned before
 * the first chunk is downloaded.
 */
package com.google.vr.wally.eva.transfer;

import com.google.common.io.ByteStreams;
import com.google.common.logging.Vr$VREvent;
import com.google.vr.wally.eva.camera.CameraMediaClient;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.EvaTasks$DownloadTask;
import com.google.vr180.common.logging.Log;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stores state information pertaining to the active download task.
 */
public final class ActiveDownloadTask {
  private static final String TAG = "ActiveDownloadTask";
  /** Number of bytes requested per chunk (32 MiB). */
  private static final long DOWNLOAD_BLOCK_SIZE_BYTES = 33554432L;

  public final long taskId;
  public final CameraApi$Media sourceMedia;
  public final File targetFile;
  public final TransferAnalyticsEvent analyticsEvent;
  public final PublishSubject<Long> bytesDownloadedSubject = PublishSubject.create();
  public final ActiveDownloadTask$DownloadCompleteCallback completeCallback;

  private final CameraMediaClient mediaClient;
  public ProgressReportingFileOutputStream outputStream = null;
  /**
   * These flags are volatile so a value written by cancel on one thread is seen by another thread
   * without taking the object's lock.
   */
  public volatile boolean shouldDeleteTempFile;
  public volatile boolean shouldStop;
  public volatile boolean finished;

  public ActiveDownloadTask(
      long taskId,
      CameraMediaClient mediaClient,
      EvaTasks$DownloadTask task,
      File tempFile,
      ActiveDownloadTask$DownloadCompleteCallback completeCallback) {
    this.taskId = taskId;
    this.mediaClient = mediaClient;
    this.sourceMedia = task.getSourceMedia();
    this.targetFile = tempFile;
    this.completeCallback = completeCallback;
    this.analyticsEvent = new TransferAnalyticsEvent(task);
  }

  /**
   * Does not interrupt a chunk already being copied; it only sets flags and rebuilds the
   * FileTransfer proto with the new outcome, storing it back into the event.
   */
  public final void cancel() {
    shouldDeleteTempFile = true;
    shouldStop = true;
    // Record the cancellation as the outcome of the transfer.
    Vr$VREvent.Eva.FileTransfer transfer =
        analyticsEvent.event.getEva().getFileTransfer().toBuilder()
            .setOutcome(Vr$VREvent.Eva.FileTransfer.Outcome.USER_CANCEL)
            .build();
    analyticsEvent.event.setEva(
        analyticsEvent.event.getEva().toBuilder().setFileTransfer(transfer));
  }

  final synchronized void downloadNextChunk() throws IOException {
    // The offset is the current file position, so each call continues where the last one stopped;
    // for an 80 MiB media, if the camera returns at most the remaining bytes, the calls cover
    // 0-32, 32-64 and 64-80 MiB, and the last sets finished.
    long offset = outputStream.getChannel().position();
    long requiredLength = DOWNLOAD_BLOCK_SIZE_BYTES;

    InputStream source = null;
    try {
      source = mediaClient.downloadMediaRange(this.sourceMedia, offset, requiredLength);
      ByteStreams.copy(source, this.outputStream);
    } finally {
      // Flushing in finally writes out buffered bytes even when the copy throws, so the position
      // read on the next call reflects everything copied.
      this.outputStream.flush();
      WifiNoopPolicy.closeSilently(source);
    }

    // A file longer than the media size cannot match it, so the file is deleted and an exception
    // thrown instead of marking the task finished.
    if (this.outputStream.getChannel().position() > this.sourceMedia.getSize()) {
      Log.e(TAG, "Downloaded a larger file than expected.");
      this.targetFile.delete();
      throw new IOException("File downloaded is larger than expected size");
    }

    finished = outputStream.getChannel().position() == this.sourceMedia.getSize();
  }
}
