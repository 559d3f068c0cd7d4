/*
 * Holds a download service, task and file, and when onDownloadComplete is called hands the task
 * and file to MediaDownloadService.finishTask; an IOException from that call reaches the caller.
 */
package com.google.vr.wally.eva.transfer;

import com.google.vr180.EvaTasks$DownloadTask;

import java.io.File;
import java.io.IOException;

/**
 * Callback when the download completes
 */
public class ActiveDownloadTask$DownloadCompleteCallback {
  public final MediaDownloadService service;
  public final EvaTasks$DownloadTask task;
  public final File file;

  public void onDownloadComplete() throws IOException {
    service.finishTask(task, file);
  }

  ActiveDownloadTask$DownloadCompleteCallback(MediaDownloadService service,
                                              EvaTasks$DownloadTask task,
                                              File file) {
    this.service = service;
    this.task = task;
    this.file = file;
  }
}
