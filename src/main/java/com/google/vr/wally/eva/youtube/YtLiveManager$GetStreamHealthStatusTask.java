/*
 * Fetches one stream's health status on a worker thread and reports it under GET_STREAM_STATUS,
 * using a YouTube client passed in directly. The manager's static lookup throws IOException unless
 * exactly one stream has the ID. That exception is kept in error until onPostExecute passes it to
 * onTaskFailure.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

final class YtLiveManager$GetStreamHealthStatusTask extends AsyncTask<Void, Void, String> {
  private final YouTube youtube;
  private final YtLiveManager$YtLiveTaskListener listener;
  private final String streamId;
  private IOException error;

  public YtLiveManager$GetStreamHealthStatusTask(YouTube youtube,
      YtLiveManager$YtLiveTaskListener listener, String streamId) {
    this.youtube = youtube;
    this.listener = listener;
    this.streamId = streamId;
  }

  @Override
  protected String doInBackground(Void... params) {
    try {
      // The returned string is the toString form of the stream's health status value.
      return YtLiveManager.getStreamHealthStatus(youtube, streamId);
    } catch (IOException e) {
      Log.e("YtLiveManager", "GetStreamHealthStatusTask error: ", e);
      error = e;
      return null;
    }
  }

  @Override
  protected void onPostExecute(String streamStatus) {
    if (streamStatus != null) {
      listener.onTaskCompleted(SolverVariable$Type.GET_STREAM_STATUS, streamStatus);
    } else {
      // A failure reaches onTaskFailure once, here, with the exception caught in the background.
      listener.onTaskFailure(SolverVariable$Type.GET_STREAM_STATUS, error);
    }
  }
}
