/*
 * Creates a new live broadcast on a worker thread. The manager builds the request body from the
 * title, description, privacy and camera mesh, and the insert call returns the stored broadcast.
 * On success the manager records the broadcast's ID and details before the listener hears
 * CREATE_BROADCAST with the new ID. On failure the listener is told from doInBackground and the
 * manager's cached broadcast details are cleared.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.vr.wally.EvaInternal$YtLivePrivacy;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

final class YtLiveManager$CreateBroadcastTask extends AsyncTask<Void, Void, LiveBroadcast> {
  private final YtLiveManager manager;
  private final YtLiveManager$YtLiveTaskListener listener;
  private final String title;
  private final String description;
  private final EvaInternal$YtLivePrivacy privacy;
  private final byte[] cameraMesh;

  public YtLiveManager$CreateBroadcastTask(YtLiveManager manager,
      YtLiveManager$YtLiveTaskListener listener, String title, String description,
      EvaInternal$YtLivePrivacy privacy, byte[] cameraMesh) {
    this.manager = manager;
    this.listener = listener;
    this.title = title;
    this.description = description;
    this.privacy = privacy;
    this.cameraMesh = cameraMesh;
  }

  @Override
  protected LiveBroadcast doInBackground(Void... params) {
    try {
      Log.d("YtLiveManager", "Creating a new broadcast " + title);
      // Throws IOException for a mesh of 8 bytes or less, or for a privacy other than PUBLIC or
      // UNLISTED, so those inputs take the same failure path as a network error.
      LiveBroadcast broadcast = manager.setupBroadcast(title, description, privacy, cameraMesh);
      YouTube.LiveBroadcasts liveBroadcasts = manager.youtube.liveBroadcasts();
      YouTube.LiveBroadcasts.Insert liveBroadcastInsert = liveBroadcasts.insert(
          "snippet,status,contentDetails,id", broadcast);
      return liveBroadcastInsert.execute();
    } catch (IOException e) {
      Log.e("YtLiveManager", "CreateBroadcastTask error: ", e);
      listener.onTaskFailure(SolverVariable$Type.CREATE_BROADCAST, e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(LiveBroadcast broadcast) {
    if (broadcast != null) {
      // The manager's fields are updated before the listener is called, so a listener that reads
      // them in onTaskCompleted sees the new broadcast.
      manager.onBroadcastCreationComplete(broadcast);
      listener.onTaskCompleted(SolverVariable$Type.CREATE_BROADCAST, broadcast.getId());
    } else {
      manager.clearBroadcastDetails();
    }
  }
}
