/*
 * Fetches one broadcast's life cycle status on a worker thread and reports it under
 * GET_BROADCAST_STATUS. It uses a YouTube client passed in directly, so it needs no manager
 * instance. The manager's static lookup throws IOException when the ID matches no broadcast or
 * more than one. That exception is stored in error and handed to onTaskFailure from onPostExecute.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

final class YtLiveManager$GetBroadcastLifeCycleStatusTask extends AsyncTask<Void, Void, String> {
  private final YouTube youtube;
  private final YtLiveManager$YtLiveTaskListener listener;
  private final String broadcastId;
  private IOException error;

  public YtLiveManager$GetBroadcastLifeCycleStatusTask(YouTube youtube,
      YtLiveManager$YtLiveTaskListener listener, String broadcastId) {
    this.youtube = youtube;
    this.listener = listener;
    this.broadcastId = broadcastId;
  }

  @Override
  protected String doInBackground(Void... params) {
    try {
      return YtLiveManager.getBroadcastLifeCycleStatus(youtube, broadcastId);
    } catch (IOException e) {
      Log.e("YtLiveManager", "GetBroadcastLifeCycleStatus error: ", e);
      error = e;
      return null;
    }
  }

  @Override
  protected void onPostExecute(String broadcastStatus) {
    if (broadcastStatus != null) {
      listener.onTaskCompleted(SolverVariable$Type.GET_BROADCAST_STATUS, broadcastStatus);
    } else {
      // A failure reaches onTaskFailure once, here, with the exception caught in the background.
      listener.onTaskFailure(SolverVariable$Type.GET_BROADCAST_STATUS, error);
    }
  }
}
