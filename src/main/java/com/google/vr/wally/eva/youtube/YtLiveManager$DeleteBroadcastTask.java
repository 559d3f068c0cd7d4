/*
 * Deletes a broadcast by ID on a worker thread through the manager and reports the outcome under
 * DELETE_BROADCAST. The result doubles as the success flag. It is the ID on success, or null after
 * an IOException, whose exception is kept in error for onPostExecute.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.vr180.common.logging.Log;

import java.io.IOException;

public final class YtLiveManager$DeleteBroadcastTask extends AsyncTask<Void, Void, String> {
  private final YtLiveManager manager;
  private final YtLiveManager$YtLiveTaskListener listener;
  private String broadcastId;
  private IOException error;

  public YtLiveManager$DeleteBroadcastTask(YtLiveManager manager,
      YtLiveManager$YtLiveTaskListener listener, String broadcastId) {
    this.manager = manager;
    this.listener = listener;
    this.broadcastId = broadcastId;
  }

  @Override
  protected String doInBackground(Void... params) {
    try {
      manager.deleteBroadcast(broadcastId);
      return broadcastId;
    } catch (IOException e) {
      Log.e("YtLiveManager", "DeleteBroadcastTask error: ", e);
      error = e;
      return null;
    }
  }

  @Override
  protected void onPostExecute(String broadcastId) {
    if (broadcastId != null) {
      listener.onTaskCompleted(SolverVariable$Type.DELETE_BROADCAST, broadcastId);
      // Only the cached title is cleared; the manager's broadcastId, description and privacy keep
      // their values.
      manager.broadcastTitle = null;
    } else {
      // A failed delete reaches onTaskFailure once, here, with the exception from doInBackground.
      listener.onTaskFailure(SolverVariable$Type.DELETE_BROADCAST, error);
    }
  }
}
