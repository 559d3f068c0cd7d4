/*
 * Takes a prepared broadcast live once its bound stream is receiving data, polling the API once a
 * second within a single 60-second budget. The first loop polls the stream until it reads active
 * and then issues the live transition, recording the start time, title and ID. The second loop
 * polls the broadcast's life cycle status until it reads live. Running out of time in the first
 * phase raises a timeout, and in the second a live-starting exception. Either of those, an
 * IOException or an interruption is stored and reported to onTaskFailure from onPostExecute.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamListResponse;
import com.google.vr.wally.EvaInternal;
import com.google.vr180.common.logging.Log;

import java.io.IOException;
import java.util.List;

public final class YtLiveManager$TransitionBroadcastToLiveTask extends AsyncTask<Void, Void, String> {

  private final YouTube youtube;
  private final YtLiveManager$YtLiveTaskListener listener;
  public final EvaInternal.YtLiveSetupResponse broadcast;
  /**
   * These are filled from the live transition response and keep their defaults if the task fails
   * before that call.
   */
  public long actualStartTime;
  public String broadcastName;
  private String id;
  private Exception error;

  public YtLiveManager$TransitionBroadcastToLiveTask(YouTube youtube,
      YtLiveManager$YtLiveTaskListener listener, EvaInternal.YtLiveSetupResponse broadcast) {
    this.youtube = youtube;
    this.listener = listener;
    this.broadcast = broadcast;
  }

  @Override
  protected String doInBackground(Void... params) {
    try {
      Log.d("YtLiveManager", "Trying to transition broadcast " + broadcast.getBroadcastId() + " to Live.");
      int waited = 0;
      // waited counts both loops, so time spent waiting for the stream shortens the wait for the
      // broadcast. If the stream turns active on poll 10 (waited 10000), up to 50 broadcast polls
      // remain.
      int timeoutMs = 60000;
      String broadcastStatus = "";
      boolean streamActive = false;

      while (waited < timeoutMs && !streamActive) {
        Thread.sleep(1000);
        waited += 1000;
        YouTube.LiveStreams.List streamRequest = youtube.liveStreams().list("id,cdn,status");
        streamRequest.setId(broadcast.getStreamId());
        LiveStreamListResponse streamResponse = streamRequest.execute();
        List<LiveStream> streamList = streamResponse.getItems();
        for (LiveStream stream : streamList) {
          Log.d("YtLiveManager", "Stream status is " + stream.getStatus().getStreamStatus());
          if (stream.getStatus().getStreamStatus().equals("active")) {
            streamActive = true;
            break;
          }
        }

        // Once the stream is active, transition the broadcast.
        if (streamActive) {
          // This runs in the same iteration that saw the stream active, after which the first loop
          // exits; an error here ends the task through the catch.
          LiveBroadcast b = youtube.liveBroadcasts()
              .transition("live", broadcast.getBroadcastId(), "id,snippet,status").execute();
          actualStartTime = b.getSnippet().getActualStartTime().getValue();
          broadcastName = b.getSnippet().getTitle();
          id = b.getId();
        }
      }

      while (waited < timeoutMs && streamActive && !broadcastStatus.equals("live")) {
        Thread.sleep(1000);
        waited += 1000;
        broadcastStatus = YtLiveManager
            .getBroadcastLifeCycleStatus(youtube, broadcast.getBroadcastId());
        Log.d("YtLiveManager", "Broadcast status is " + broadcastStatus);
      }

      // Checked first, so a stream that never went active is reported as a timeout. If the stream
      // turns active on the last poll (waited 60000), the second loop never runs and
      // broadcastStatus keeps its initial non-live value, so the check below throws
      // LiveStartingException.
      if (!streamActive) {
        throw (new YtLiveManager$TimeoutException("Timed out trying to transition broadcast "
            + broadcast.getBroadcastId() + " to Live."));
      }

      if (!broadcastStatus.equals("live")) {
        throw (new YtLiveManager$LiveStartingException(
            "Stream went active, but broadcast was stuck in livestarting."));
      }

      return id;
    } catch (YtLiveManager$TimeoutException | YtLiveManager$LiveStartingException | IOException | InterruptedException e) {
      Log.e("YtLiveManager", "TransitionBroadcastToLiveTask error: ", e);
      error = e;
      return null;
    }
  }

  @Override
  protected void onPostExecute(String broadcastId) {
    if (broadcastId != null) {
      listener.onTaskCompleted(SolverVariable$Type.TRANSITION_TO_LIVE, broadcastId);
    } else {
      // A failure reaches onTaskFailure once, here, with the exception caught in the background.
      listener.onTaskFailure(SolverVariable$Type.TRANSITION_TO_LIVE, error);
    }
  }
}
