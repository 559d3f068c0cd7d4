/*
 * Gets an RTMP ingestion stream for the requested resolution and frame rate. It reuses a matching
 * stream from the account when the manager finds one, and otherwise inserts a new stream titled
 * "VR 180". On success the stream's ingestion address, stream name and ID are stored in the
 * manager before the listener hears CREATE_STREAM with the stream ID. An IOException from the
 * insert is reported from doInBackground, and onPostExecute then does nothing.
 */
package com.google.vr.wally.eva.youtube;

import android.os.AsyncTask;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.CdnSettings;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamSnippet;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

final class YtLiveManager$GetOrCreateStreamTask extends AsyncTask<Void, Void, LiveStream> {
  private final YtLiveManager manager;
  private YtLiveManager$YtLiveTaskListener listener;
  private String resolution;
  private String fps;

  public YtLiveManager$GetOrCreateStreamTask(YtLiveManager manager,
      YtLiveManager$YtLiveTaskListener listener, String resolution, String fps) {
    this.manager = manager;
    this.listener = listener;
    this.resolution = resolution;
    this.fps = fps;
  }

  @Override
  protected LiveStream doInBackground(Void... params) {
    try {
      // Only return if not null
      LiveStream stream = manager.getStream(resolution, fps);
      if (stream != null) {
        return stream;
      }

      Log.d("YtLiveManager", "Creating a new VR 180 stream.");

      LiveStreamSnippet streamSnippet = new LiveStreamSnippet();
      // getStream matches on this title, together with rtmp ingestion and the same resolution and
      // frame rate. A stream created here can therefore be reused by a later task once its status
      // is no longer created or error.
      streamSnippet.setTitle("VR 180");

      CdnSettings cdnSettings = new CdnSettings();
      cdnSettings.setResolution(resolution);
      cdnSettings.setFrameRate(fps);
      cdnSettings.setIngestionType("rtmp");

      LiveStream liveStream = new LiveStream();
      liveStream.setKind("youtube#liveStream");
      liveStream.setSnippet(streamSnippet);
      liveStream.setCdn(cdnSettings);

      YouTube.LiveStreams liveStreams = manager.youtube.liveStreams();
      YouTube.LiveStreams.Insert liveStreamInsert = liveStreams.insert("snippet,cdn",
          liveStream);
      return liveStreamInsert.execute();
    } catch (IOException e) {
      Log.e("YtLiveManager", "GetOrCreateStreamTask error: ", e);
      listener.onTaskFailure(SolverVariable$Type.CREATE_STREAM, e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(LiveStream liveStream) {
    if (liveStream != null) {
      manager.streamNameKey = liveStream.getCdn().getIngestionInfo().getStreamName();
      manager.rtmpEndpoint = liveStream.getCdn().getIngestionInfo().getIngestionAddress();
      manager.streamId = liveStream.getId();
      listener.onTaskCompleted(SolverVariable$Type.CREATE_STREAM, manager.streamId);
    }
  }
}
