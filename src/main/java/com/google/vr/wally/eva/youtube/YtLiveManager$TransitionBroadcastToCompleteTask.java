/*
 * Moves a broadcast to the complete state on a worker thread, using a YouTube client passed in
 * directly. It reports the ID from the transition response under TRANSITION_TO_COMPLETE. An
 * IOException from the request is kept in error, so both success and failure are reported from
 * onPostExecute.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

final class YtLiveManager$TransitionBroadcastToCompleteTask extends AsyncTask<Void, Void, String> {
  private final YouTube youtube;
  private final YtLiveManager$YtLiveTaskListener listener;
  private final String broadcastId;
  private IOException error;

  public YtLiveManager$TransitionBroadcastToCompleteTask(YouTube youtube,
      YtLiveManager$YtLiveTaskListener listener, String broadcastId) {
    this.youtube = youtube;
    this.listener = listener;
    this.broadcastId = broadcastId;
  }

  @Override
  protected String doInBackground(Void... params) {
    try {
      // The part list limits the response to id and status, and only the ID is read from it.
      LiveBroadcast b = youtube.liveBroadcasts()
          .transition("complete", broadcastId, "id,status")
          .execute();
      return b.getId();
    } catch (IOException e) {
      Log.e("YtLiveManager", "TransitionBroadcastToCompleteTask error: ", e);
      error = e;
      return null;
    }
  }

  @Override
  protected void onPostExecute(String broadcastId) {
    if (broadcastId != null) {
      listener.onTaskCompleted(SolverVariable$Type.TRANSITION_TO_COMPLETE, broadcastId);
    } else {
      // A failure reaches onTaskFailure once, here, with the exception caught in the background.
      listener.onTaskFailure(SolverVariable$Type.TRANSITION_TO_COMPLETE, error);
    }
  }
}
