/*
 * Rewrites an existing broadcast's title, description, privacy and mesh on a worker thread,
 * skipping the request when the first three match the manager's cached values. A successful update
 * refreshes the manager's cached details and reports the broadcast ID under UPDATE_BROADCAST. A
 * skipped update reports a null result. A failure is reported from doInBackground and flagged in
 * failed, so onPostExecute stays silent.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.vr.wally.EvaInternal$YtLivePrivacy;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

final class YtLiveManager$UpdateBroadcastTask extends AsyncTask<Void, Void, LiveBroadcast> {
  private final YtLiveManager manager;
  private final YtLiveManager$YtLiveTaskListener listener;
  private final String broadcastId;
  private final String title;
  private final String description;
  private final EvaInternal$YtLivePrivacy privacy;
  private final byte[] cameraMesh;
  /**
   * This is set only in the catch, and lets onPostExecute tell a failure apart from a skipped
   * update, since both return null.
   */
  private boolean failed;

  public YtLiveManager$UpdateBroadcastTask(YtLiveManager manager,
      YtLiveManager$YtLiveTaskListener listener, String broadcastId, String title,
      String description, EvaInternal$YtLivePrivacy privacy, byte[] cameraMesh) {
    this.manager = manager;
    this.listener = listener;
    this.broadcastId = broadcastId;
    this.title = title;
    this.description = description;
    this.privacy = privacy;
    this.cameraMesh = cameraMesh;
  }

  @Override
  protected LiveBroadcast doInBackground(Void... params) {
    try {
      // Skip the update call when none of the broadcast details have changed.
      if (title.equals(manager.broadcastTitle)
          && description.equals(manager.broadcastDescription)
          && manager.broadcastPrivacy == privacy) {
        return null;
      }

      Log.d("YtLiveManager", "Updating broadcast " + title);
      LiveBroadcast broadcast = manager.setupBroadcast(title, description, privacy, cameraMesh);
      // The body built by setupBroadcast carries no ID; setting it here names the broadcast that
      // the update replaces.
      broadcast.setId(broadcastId);
      YouTube.LiveBroadcasts liveBroadcasts = manager.youtube.liveBroadcasts();
      YouTube.LiveBroadcasts.Update liveBroadcastUpdate = liveBroadcasts.update(
          "snippet,status,contentDetails,id", broadcast);
      return liveBroadcastUpdate.execute();
    } catch (IOException e) {
      Log.e("YtLiveManager", "UpdateBroadcastTask error: ", e);
      listener.onTaskFailure(SolverVariable$Type.UPDATE_BROADCAST, e);
      failed = true;
      return null;
    }
  }

  @Override
  protected void onPostExecute(LiveBroadcast broadcast) {
    if (failed) {
      return;
    }
    if (broadcast != null) {
      manager.onBroadcastCreationComplete(broadcast);
      listener.onTaskCompleted(SolverVariable$Type.UPDATE_BROADCAST, broadcast.getId());
    } else {
      listener.onTaskCompleted(SolverVariable$Type.UPDATE_BROADCAST, null);
    }
  }
}
