/*
 * Holds the YouTube Data API client and the cached state of one live session: stream ingestion
 * details, broadcast ID and details, and start time. The AsyncTask classes use it to create, find,
 * update, bind, delete and transition streams and broadcasts. Tasks built with a manager instance
 * share its client, may write its public fields and report through its listener. The static start
 * methods instead build a fresh client from an account name, so status checks and transitions can
 * run without a manager. It also supplies the blocking request helpers that the tasks call on
 * their worker threads.
 */
package com.google.vr.wally.eva.youtube;

import android.accounts.Account;
import android.content.Context;
import android.util.Base64;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.CdnSettings;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastContentDetails;
import com.google.api.services.youtube.model.LiveBroadcastListResponse;
import com.google.api.services.youtube.model.LiveBroadcastSnippet;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamListResponse;
import com.google.api.services.youtube.model.LiveStreamSnippet;
import com.google.api.services.youtube.model.MonitorStreamInfo;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaInternal$YtLivePrivacy;
import com.google.vr180.CameraApi$VideoMode;
import com.google.vr180.common.logging.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles connection/logic for YouTube Live.
 */
public final class YtLiveManager {

  /**
   * These are the frame heights accepted by filterYoutubeSupportedModes; a mode with any other
   * height is dropped.
   */
  private static final List<Integer> SUPPORTED_YOUTUBE_HEIGHTS = Arrays.asList(
      240, 360, 480, 720, 1080, 1440, 2160);

  /**
   * Runs the request on the caller's thread and requires exactly one stream for the ID. Zero or
   * several matches throw IOException, which the health-status task turns into a failure report.
   */
  static String getStreamHealthStatus(YouTube youtube, String streamId) throws IOException {
    YouTube.LiveStreams.List liveStreamList =
        youtube.liveStreams().list("id,status");
    liveStreamList.setId(streamId);
    LiveStreamListResponse liveStreams = liveStreamList.execute();
    List<LiveStream> streamList = liveStreams.getItems();

    if (streamList.isEmpty()) {
      throw new IOException("Stream with ID not found.");
    } else if (streamList.size() > 1) {
      throw new IOException("More than one stream with stream ID returned");
    }
    LiveStream returnStream = streamList.get(0);
    return returnStream.getStatus().getHealthStatus().toString();
  }

  /**
   * Lists the signed-in account's streams and returns the first one that can be reused: RTMP
   * ingestion, title "VR 180", the requested resolution and frame rate, and a status other than
   * created or error. It returns null both when nothing matches and when the request fails,
   * because the IOException is logged here rather than thrown.
   */
  final LiveStream getStream(String resolution, String fps) {
    YouTube.LiveStreams.List liveStreamList;
    // Try to find an existing VR180 LiveStream
    try {
      liveStreamList = youtube.liveStreams()
          .list("id,cdn,snippet,status");
      liveStreamList.setMine(true);
      LiveStreamListResponse liveStreams = liveStreamList.execute();
      List<LiveStream> streamList = liveStreams.getItems();
      for (LiveStream s : streamList) {
        CdnSettings cdn = s.getCdn();
        LiveStreamSnippet snippet = s.getSnippet();
        if (s.getStatus() != null
            && snippet != null
            && cdn.getIngestionType().equals("rtmp")
            && snippet.getTitle().equals("VR 180")
            && cdn.getResolution().equals(resolution)
            && cdn.getFrameRate().equals(fps)
            && !s.getStatus().getStreamStatus().equals("created")
            && !s.getStatus().getStreamStatus().equals("error")) {
          Log.d(TAG, "VR 180 stream found, resusing it.");
          return s;
        }
      }
    } catch (IOException e) {
      Log.e(TAG, "GetStream error: ", e);
    }

    // No valid VR 180 stream returned
    return null;
  }

  /**
   * Applies the same one-match rule as getStreamHealthStatus, for broadcasts. Both the
   * life-cycle-status task and the live transition's polling loop use it.
   */
  static String getBroadcastLifeCycleStatus(YouTube youtube, String broadcastId)
      throws IOException {
    YouTube.LiveBroadcasts.List liveBroadcastList =
        youtube.liveBroadcasts().list("id,status");
    liveBroadcastList.setId(broadcastId);
    LiveBroadcastListResponse response = liveBroadcastList.execute();
    List<LiveBroadcast> broadcastList = response.getItems();

    if (broadcastList.isEmpty()) {
      throw new IOException("Broadcast with ID not found.");
    } else if (broadcastList.size() > 1) {
      throw new IOException("More than one broadcast with broadcast ID returned");
    }
    LiveBroadcast returnBroadcast = broadcastList.get(0);
    return returnBroadcast.getStatus().getLifeCycleStatus();
  }

  private static final String TAG = "YtLiveManager";

  public final YtLiveManager$YtLiveTaskListener listener;
  public final YouTube youtube;

  /**
   * streamId, rtmpEndpoint and streamNameKey are written by GetOrCreateStreamTask on success.
   */
  public String streamId;
  public String broadcastId;
  public String rtmpEndpoint;
  public String streamNameKey;
  /**
   * onBroadcastCreationComplete writes these fields. broadcastTitle is also set by
   * GetBroadcastTask and cleared after a delete. UpdateBroadcastTask compares title, description
   * and privacy against them to skip unchanged updates.
   */
  public String broadcastTitle;
  public String broadcastDescription;
  public EvaInternal$YtLivePrivacy broadcastPrivacy;
  public String broadcastThumbnailUrl;
  // The actual start time of the broadcast, represented as milliseconds from the epoch.
  public long actualStartTime;

  /**
   * These OAuth scopes are requested when a client is built from an account name rather than from
   * a given credential.
   */
  public static final String[] SCOPES = {
      "https://www.googleapis.com/auth/youtube",
      "https://www.googleapis.com/auth/youtube.force-ssl",
      "https://www.googleapis.com/auth/youtube.readonly"
      };

  /**
   * The client is built once from the given credential and shared by every task this instance
   * starts.
   */
  public YtLiveManager(Context context, YtLiveManager$YtLiveTaskListener listener,
      GoogleAccountCredential credential) {
    this.listener = listener;
    this.youtube = createYoutube(context, credential);
  }

  /**
   * Create youtube object that will be used to query for a live stream.
   */
  private static YouTube createYoutube(Context context, GoogleAccountCredential credential) {
    return new YouTube
        .Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), credential)
        .setApplicationName(context.getApplicationInfo().name).build();
  }

  /**
   * Used by the static start methods, which have only an account name. It builds an OAuth2
   * credential for SCOPES and selects that account before building the client.
   */
  private static YouTube createYoutube(Context context, String userAccount) {
    GoogleAccountCredential credential =
        GoogleAccountCredential.usingOAuth2(
            context,
            Arrays.asList(SCOPES));
    credential.setSelectedAccount(new Account(userAccount, "com.google"));
    return createYoutube(context, credential);
  }

  /**
   * Builds the request body shared by create and update, without sending it. The scheduled start
   * is the current time, DVR and recording from the start are on, and the monitor stream and
   * embedding are off. The video is described as a left-right stereo mesh projection. Throws
   * IOException for a mesh of 8 bytes or less, which is checked before privacy, or for a privacy
   * other than PUBLIC or UNLISTED.
   */
  final LiveBroadcast setupBroadcast(String title, String description,
      EvaInternal$YtLivePrivacy privacy, byte[] customTopology) throws IOException {
    LiveBroadcastSnippet broadcastSnippet = new LiveBroadcastSnippet();
    broadcastSnippet.setTitle(title);
    broadcastSnippet.setDescription(description);
    broadcastSnippet.setScheduledStartTime(
        new DateTime(System.currentTimeMillis(), 0));

    LiveBroadcastContentDetails contentDetails = new LiveBroadcastContentDetails();
    // Disable the monitor stream.
    MonitorStreamInfo monitorStream = new MonitorStreamInfo();
    monitorStream.setBroadcastStreamDelayMs(0L);
    monitorStream.setEnableMonitorStream(false);
    contentDetails.setMonitorStream(monitorStream);
    contentDetails.setEnableDvr(true);
    contentDetails.setEnableLowLatency(true);
    contentDetails.setEnableEmbed(false);
    contentDetails.setRecordFromStart(true);
    contentDetails.setEnableContentEncryption(false);

    contentDetails.setStartWithSlate(false);
    contentDetails.setProjection("mesh");
    // A 108-byte mesh passes this check, and its last 100 bytes are sent as URL-safe Base64. A
    // mesh of 8 bytes or less would leave nothing after the header.
    if (customTopology.length <= 8) {
      throw new IOException("Invalid camera mesh. Length is " + customTopology.length);
    }
    // Skip the 8-byte header of the mesh.
    contentDetails.setMesh(Base64.encodeToString(
        Arrays.copyOfRange(customTopology, 8, customTopology.length),
        Base64.URL_SAFE));
    contentDetails.setStereoLayout("left_right");

    LiveBroadcastStatus status = new LiveBroadcastStatus();
    if (privacy == EvaInternal$YtLivePrivacy.PUBLIC) {
      status.setPrivacyStatus("public");
    } else if (privacy == EvaInternal$YtLivePrivacy.UNLISTED) {
      status.setPrivacyStatus("unlisted");
    } else {
      throw new IOException("Invalid privacy provided.");
    }

    LiveBroadcast broadcast = new LiveBroadcast();
    broadcast.setKind("youtube#broadcastStream");
    broadcast.setSnippet(broadcastSnippet);
    broadcast.setStatus(status);
    broadcast.setContentDetails(contentDetails);
    return broadcast;
  }

  /**
   * Copies a returned broadcast into the cached fields. broadcastId is always updated. Title,
   * description, privacy and thumbnail URL are assigned only if the privacy status parses as
   * public or unlisted. Any other status only logs and leaves them holding the previous values.
   */
  final void onBroadcastCreationComplete(LiveBroadcast broadcast) {
    broadcastId = broadcast.getId();
    LiveBroadcastSnippet broadcastSnippet = broadcast.getSnippet();

    // Safely unwrap the data.
    try {
      final String title = broadcastSnippet.getTitle();
      final String description = broadcastSnippet.getDescription();
      final EvaInternal$YtLivePrivacy privacy;
      String privacyStatus = broadcast.getStatus().getPrivacyStatus();
      if (privacyStatus.equals("public")) {
        privacy = EvaInternal$YtLivePrivacy.PUBLIC;
      } else if (privacyStatus.equals("unlisted")) {
        privacy = EvaInternal$YtLivePrivacy.UNLISTED;
      } else {
        throw (new IOException("Invalid privacy provided."));
      }
      final String broadcastThumbnailUrl = broadcastSnippet.getThumbnails().getHigh().getUrl();

      // The assignments come after every value has been read, so the invalid-privacy path never
      // leaves the fields half updated.
      broadcastTitle = title;
      broadcastDescription = description;
      broadcastPrivacy = privacy;
      this.broadcastThumbnailUrl = broadcastThumbnailUrl;
    } catch (IOException e) {
      Log.e(TAG, "Invalid privacy set on broadcast "
          + broadcast.getStatus().getPrivacyStatus());
    }
  }

  public final void startGetOrCreateStreamTask(String resolution, String fps) {
    new YtLiveManager$GetOrCreateStreamTask(this, listener, resolution, fps).execute();
  }

  /**
   * Like the other static start methods, this builds a new client for userAccount and returns the
   * task already started.
   */
  public static YtLiveManager$GetBroadcastLifeCycleStatusTask startGetBroadcastLifeCycleStatus(
      Context context, String userAccount, YtLiveManager$YtLiveTaskListener listener,
      String broadcastId) {
    YtLiveManager$GetBroadcastLifeCycleStatusTask task =
        new YtLiveManager$GetBroadcastLifeCycleStatusTask(
            createYoutube(context, userAccount), listener, broadcastId);
    task.execute();
    return task;
  }

  public static YtLiveManager$GetStreamHealthStatusTask startGetStreamHealthStatus(
      Context context, String userAccount, YtLiveManager$YtLiveTaskListener listener,
      String streamId) {
    YtLiveManager$GetStreamHealthStatusTask task = new YtLiveManager$GetStreamHealthStatusTask(
        createYoutube(context, userAccount), listener, streamId);
    task.execute();
    return task;
  }

  /**
   * The account comes from the setup response, and the returned task exposes broadcastName and
   * actualStartTime once it has finished.
   */
  public static YtLiveManager$TransitionBroadcastToLiveTask startTransitionBroadcastToLiveTask(
      Context context, YtLiveManager$YtLiveTaskListener listener,
      EvaInternal.YtLiveSetupResponse broadcast) {
    YtLiveManager$TransitionBroadcastToLiveTask task =
        new YtLiveManager$TransitionBroadcastToLiveTask(
            createYoutube(context, broadcast.getAccountName()), listener, broadcast);
    task.execute();
    return task;
  }

  public static void startTransitionBroadcastToCompleteTask(
      Context context, String userAccount, YtLiveManager$YtLiveTaskListener listener,
      String broadcastId) {
    YtLiveManager$TransitionBroadcastToCompleteTask task =
        new YtLiveManager$TransitionBroadcastToCompleteTask(
            createYoutube(context, userAccount), listener, broadcastId);
    task.execute();
  }

  /**
   * Works on a copy, so the input list is left unchanged, and removing from the copy never changes
   * the list being iterated. Given modes with heights 720 and 1200, the 720 mode is kept and the
   * 1200 mode removed.
   */
  public static List<CameraApi$VideoMode> filterYoutubeSupportedModes(
      List<CameraApi$VideoMode> list) {
    List<CameraApi$VideoMode> resolved = new ArrayList<>(list);
    for (CameraApi$VideoMode mode : list) {
      if (!SUPPORTED_YOUTUBE_HEIGHTS.contains(mode.getFrameSize().getFrameHeight())) {
        resolved.remove(mode);
      }
    }
    return resolved;
  }

  public static String getLiveStreamShareLink(String id) {
    return "https://www.youtube.com/watch?v=" + id;
  }

  /**
   * Clears the broadcast fields only; the stream ID, ingestion details, thumbnail URL and
   * actualStartTime keep their values. CreateBroadcastTask calls this after a failed create.
   */
  public final void clearBroadcastDetails() {
    broadcastId = null;
    broadcastTitle = null;
    broadcastDescription = null;
    broadcastPrivacy = null;
  }

  /**
   * This is a blocking network call, made only from the doInBackground methods of the delete and
   * get-broadcast tasks.
   */
  final void deleteBroadcast(String broadcastId) throws IOException {
    Log.d(TAG, "Deleting broadcast " + broadcastId);
    youtube.liveBroadcasts().delete(broadcastId).execute();
  }
}
