/*
 * Looks for an existing broadcast in the given API status, "active" or "upcoming", that is bound
 * to the given stream, so an earlier broadcast can be picked up again. Matching broadcasts still
 * in liveStarting are deleted and the search goes on. The first other match is returned, recorded
 * in the manager and reported with its ID. When nothing matches, the input is invalid or an
 * IOException occurs, the listener gets onTaskCompleted with a null result; in the exception case
 * onTaskFailure is called first.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastListResponse;
import com.google.vr180.common.logging.Log;

import java.io.IOException;
import java.util.List;

final class YtLiveManager$GetBroadcastTask extends AsyncTask<Void, Void, LiveBroadcast> {
  private final YtLiveManager manager;
  private final YtLiveManager$YtLiveTaskListener listener;
  private String streamId;
  private String status;
  private int taskType;

  public YtLiveManager$GetBroadcastTask(YtLiveManager manager,
      YtLiveManager$YtLiveTaskListener listener, String streamId, String status) {
    this.manager = manager;
    this.listener = listener;
    this.streamId = streamId;
    this.status = status;
    // The task type is fixed here from status: "active" maps to GET_LIVE_BROADCAST, and every
    // other value, including an invalid one, maps to GET_UPCOMING_BROADCAST.
    taskType = status.equals("active") ? SolverVariable$Type.GET_LIVE_BROADCAST
        : SolverVariable$Type.GET_UPCOMING_BROADCAST;
  }

  @Override
  protected LiveBroadcast doInBackground(Void... params) {
    try {
      // Skip fetching procedure if streamId or status is invalid.
      if (streamId == null || !(status.equals("active") || status.equals("upcoming"))) {
        return null;
      }
      Log.d("YtLiveManager", "Checking for existing " + status + " broadcasts.");

      YouTube.LiveBroadcasts.List broadcasts = manager.youtube.liveBroadcasts()
          .list("id,snippet,contentDetails,status");
      broadcasts.setBroadcastStatus(status);
      LiveBroadcastListResponse broadcastResponse = broadcasts.execute();
      List<LiveBroadcast> broadcastList = broadcastResponse.getItems();
      for (LiveBroadcast broadcast : broadcastList) {
        if (broadcast.getContentDetails() != null
            && broadcast.getContentDetails().getBoundStreamId() != null
            && broadcast.getContentDetails().getBoundStreamId().equals(streamId)) {
          manager.broadcastTitle = broadcast.getSnippet().getTitle();
          Log.d("YtLiveManager", "Found broadcast " + broadcast.getId() + " with life cycle status "
              + broadcast.getStatus().getLifeCycleStatus());
          // If this deletion fails, the IOException leaves the loop through the catch below and
          // ends the search.
          if (broadcast.getStatus().getLifeCycleStatus().equals("liveStarting")) {
            manager.deleteBroadcast(broadcast.getId());
          } else {
            // If we're pulling back an active broadcast, need to set startTime.
            if (status.equals("active")) {
              // The start time is read only for active broadcasts; upcoming ones are returned
              // without touching actualStartTime.
              manager.actualStartTime = broadcast.getSnippet().getActualStartTime().getValue();
            }
            return broadcast;
          }
        }
      }
    } catch (IOException e) {
      manager.broadcastTitle = null;
      Log.e("YtLiveManager", "GetBroadcastTask error: ", e);
      listener.onTaskFailure(taskType, e);
    }
    // No appropriate Broadcast returned
    return null;
  }

  @Override
  protected void onPostExecute(LiveBroadcast broadcast) {
    if (broadcast != null) {
      manager.onBroadcastCreationComplete(broadcast);
      listener.onTaskCompleted(taskType, broadcast.getId());
    } else {
      listener.onTaskCompleted(taskType, null);
    }
  }
}
