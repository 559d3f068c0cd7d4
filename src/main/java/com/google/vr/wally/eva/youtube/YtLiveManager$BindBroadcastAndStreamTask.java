/*
 * Binds an existing live broadcast to a live stream on a worker thread, then reports the broadcast
 * ID to the listener under BIND_STREAM_AND_BROADCAST. The bind request sends the stream ID and
 * asks for id and contentDetails back. An IOException is logged and reported to onTaskFailure from
 * inside doInBackground, which then returns null so that onPostExecute reports nothing more.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

final class YtLiveManager$BindBroadcastAndStreamTask extends AsyncTask<Void, Void, String> {
  private final YtLiveManager manager;
  private final YtLiveManager$YtLiveTaskListener listener;
  private final String broadcastId;
  private final String streamId;

  public YtLiveManager$BindBroadcastAndStreamTask(YtLiveManager manager,
      YtLiveManager$YtLiveTaskListener listener, String broadcastId, String streamId) {
    this.manager = manager;
    this.listener = listener;
    this.broadcastId = broadcastId;
    this.streamId = streamId;
  }

  @Override
  protected String doInBackground(Void... params) {
    try {
      Log.d("YtLiveManager", "Binding broadcast " + broadcastId + " and stream " + streamId);
      YouTube.LiveBroadcasts.Bind bind = manager.youtube.liveBroadcasts()
          .bind(broadcastId, "id,contentDetails");
      bind.setStreamId(streamId);
      return bind.execute().getId();
    } catch (IOException e) {
      Log.e("YtLiveManager", "BindBroadcastAndStreamTask error: ", e);
      listener.onTaskFailure(SolverVariable$Type.BIND_STREAM_AND_BROADCAST, e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(String broadcastId) {
    // A null result comes only from a caught IOException, which has already been reported, so
    // success is the only case handled here.
    if (broadcastId != null) {
      listener.onTaskCompleted(SolverVariable$Type.BIND_STREAM_AND_BROADCAST, broadcastId);
    }
  }
}
