package com.google.api.services.youtube;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.model.CdnSettings;
import com.google.api.services.youtube.model.IngestionInfo;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastContentDetails;
import com.google.api.services.youtube.model.LiveBroadcastListResponse;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamHealthStatus;
import com.google.api.services.youtube.model.LiveStreamListResponse;
import com.google.api.services.youtube.model.LiveStreamStatus;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the YouTube Data API v3 client, live broadcasts and live streams only. There is no
 * server: each signed-in account (the credential's account, see GoogleAccountCredential) has a
 * channel in this process's memory holding its streams and broadcasts, which live as long as the
 * process. The "part" arguments are not looked at: every answer carries all of a resource.
 *
 * <p>A stream: insert gives it an id, an ingestion address and stream name, status "ready" and
 * health "noData". It is "active" (health "good") while an encoder sends it video: the camera
 * stand-in, or a test, reports that with setStreamReceivingData, keyed by the ingestion stream
 * name the app hands the camera; when the data stops it is "inactive" (health "noData").
 *
 * <p>A broadcast: insert -> "created" (with an id and thumbnails); bind to a stream -> "ready";
 * transition to "testing" or "live" from "ready" (or "testing") while the bound stream is
 * "active" ("live" sets the actual start time); transition to "complete" from "testing" or
 * "live". Other transitions fail with 403 "invalidTransition" ("redundantTransition" for the
 * status it already has, "errorStreamInactive" when the stream sends nothing); unknown ids fail
 * with 404 "liveBroadcastNotFound" / "liveStreamNotFound".
 */
public class YouTube {
  static final Map<String, Channel> CHANNELS = new HashMap<>();
  private static final String INGESTION_ADDRESS = "rtmp://localhost/live2";
  final GoogleAccountCredential credential;

  /** One account's streams and broadcasts, by id. */
  static final class Channel {
    final Map<String, LiveStream> streams = new LinkedHashMap<>();
    final Map<String, LiveBroadcast> broadcasts = new LinkedHashMap<>();
  }

  YouTube(GoogleAccountCredential credential) {
    this.credential = credential;
  }

  static Channel channel(String accountName) {
    Channel channel = CHANNELS.get(accountName);
    if (channel == null) {
      channel = new Channel();
      CHANNELS.put(accountName, channel);
    }
    return channel;
  }

  /**
   * Tells whether video reaches the stream whose ingestion stream name is streamName (any
   * account's); an unknown name changes nothing.
   */
  public static void setStreamReceivingData(String streamName, boolean receiving) {
    synchronized (CHANNELS) {
      for (Channel channel : CHANNELS.values()) {
        for (LiveStream stream : channel.streams.values()) {
          if (stream.getCdn().getIngestionInfo().getStreamName().equals(streamName)) {
            stream.getStatus().setStreamStatus(receiving ? "active" : "inactive");
            stream.getStatus().getHealthStatus().setStatus(receiving ? "good" : "noData");
          }
        }
      }
    }
  }

  /** What each account's owner sees on their channel: a line per broadcast and per stream. */
  public static java.util.List<String> describe() {
    ArrayList<String> lines = new ArrayList<>();
    synchronized (CHANNELS) {
      for (Map.Entry<String, Channel> channel : CHANNELS.entrySet()) {
        for (LiveBroadcast broadcast : channel.getValue().broadcasts.values()) {
          lines.add(channel.getKey() + " broadcast " + broadcast.getId() + " \""
              + broadcast.getSnippet().getTitle() + "\" " + broadcast.getStatus().getPrivacyStatus()
              + " " + broadcast.getStatus().getLifeCycleStatus());
        }
        for (LiveStream stream : channel.getValue().streams.values()) {
          lines.add(channel.getKey() + " stream " + stream.getCdn().getIngestionInfo()
              .getIngestionAddress() + "/" + stream.getCdn().getIngestionInfo().getStreamName()
              + " " + stream.getStatus().getStreamStatus());
        }
      }
    }
    return lines;
  }

  private static String newId(int length) {
    return UUID.randomUUID().toString().replace("-", "").substring(0, length);
  }

  private static IOException error(int code, String reason) {
    return new GoogleJsonResponseException(code, reason, "Stand-in YouTube: " + reason);
  }

  public LiveBroadcasts liveBroadcasts() {
    return new LiveBroadcasts();
  }

  public LiveStreams liveStreams() {
    return new LiveStreams();
  }

  /** Builds a client for the credential's account. */
  public static final class Builder {
    private final GoogleAccountCredential credential;

    /**
     * The transport and JSON factory are ignored, while the library's Builder sends every request
     * through them; only the credential is kept, and it picks the account's channel.
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        GoogleAccountCredential credential) {
      this.credential = credential;
    }

    /**
     * The name is dropped, while the library's Builder keeps it for the User-Agent of its
     * requests.
     */
    public Builder setApplicationName(String applicationName) {
      return this;
    }

    public YouTube build() {
      return new YouTube(credential);
    }
  }

  /** The liveBroadcasts collection. */
  public class LiveBroadcasts {
    private LiveBroadcast find(Channel channel, String id) throws IOException {
      LiveBroadcast broadcast = channel.broadcasts.get(id);
      if (broadcast == null) {
        throw error(404, "liveBroadcastNotFound");
      }
      return broadcast;
    }

    public List list(String part) {
      return new List();
    }

    public Insert insert(String part, LiveBroadcast content) {
      return new Insert(content);
    }

    public Update update(String part, LiveBroadcast content) {
      return new Update(content);
    }

    public Bind bind(String id, String part) {
      return new Bind(id);
    }

    public Transition transition(String broadcastStatus, String id, String part) {
      return new Transition(broadcastStatus, id);
    }

    public Delete delete(String id) {
      return new Delete(id);
    }

    /**
     * Lists the broadcasts with the id, or with the broadcast status: "active" (liveStarting,
     * live), "upcoming" (created, ready, testStarting, testing), "completed" (complete); or all.
     */
    public class List extends YouTubeRequest<LiveBroadcastListResponse> {
      private String id;
      private String broadcastStatus;

      List() {
        super(YouTube.this);
      }

      public List setId(String id) {
        this.id = id;
        return this;
      }

      public List setBroadcastStatus(String broadcastStatus) {
        this.broadcastStatus = broadcastStatus;
        return this;
      }

      @Override
      LiveBroadcastListResponse run(Channel channel) {
        java.util.List<String> lifeCycles = broadcastStatus == null ? null
            : broadcastStatus.equals("active") ? Arrays.asList("liveStarting", "live")
            : broadcastStatus.equals("upcoming")
                ? Arrays.asList("created", "ready", "testStarting", "testing")
            : broadcastStatus.equals("completed") ? Arrays.asList("complete")
            : null;
        ArrayList<LiveBroadcast> items = new ArrayList<>();
        for (LiveBroadcast broadcast : channel.broadcasts.values()) {
          if ((id == null || id.equals(broadcast.getId())) && (lifeCycles == null
              || lifeCycles.contains(broadcast.getStatus().getLifeCycleStatus()))) {
            items.add(broadcast);
          }
        }
        return new LiveBroadcastListResponse().setItems(items);
      }
    }

    /** Creates a broadcast: it gets an id and thumbnails, and is "created". */
    public class Insert extends YouTubeRequest<LiveBroadcast> {
      private final LiveBroadcast content;

      Insert(LiveBroadcast content) {
        super(YouTube.this);
        this.content = content;
      }

      @Override
      LiveBroadcast run(Channel channel) {
        String id = newId(11);
        content.setId(id);
        content.getSnippet().setThumbnails(new ThumbnailDetails().setHigh(
            new Thumbnail().setUrl("http://localhost/vi/" + id + "/hqdefault.jpg")));
        if (content.getStatus() == null) {
          content.setStatus(new LiveBroadcastStatus());
        }
        content.getStatus().setLifeCycleStatus("created");
        if (content.getContentDetails() == null) {
          content.setContentDetails(new LiveBroadcastContentDetails());
        }
        content.getContentDetails().setBoundStreamId(null);
        // The caller's own object is stored and returned, so later changes the app makes to it
        // also change the channel's broadcast; the library's client returns a fresh object parsed
        // from the reply.
        channel.broadcasts.put(id, content);
        return content;
      }
    }

    /**
     * Replaces a broadcast's snippet, status and content details; its thumbnails, start time,
     * life cycle status and bound stream stay.
     */
    public class Update extends YouTubeRequest<LiveBroadcast> {
      private final LiveBroadcast content;

      Update(LiveBroadcast content) {
        super(YouTube.this);
        this.content = content;
      }

      @Override
      LiveBroadcast run(Channel channel) throws IOException {
        LiveBroadcast broadcast = find(channel, content.getId());
        content.getSnippet().setThumbnails(broadcast.getSnippet().getThumbnails())
            .setActualStartTime(broadcast.getSnippet().getActualStartTime());
        content.getStatus().setLifeCycleStatus(broadcast.getStatus().getLifeCycleStatus());
        content.getContentDetails()
            .setBoundStreamId(broadcast.getContentDetails().getBoundStreamId());
        broadcast.setSnippet(content.getSnippet()).setStatus(content.getStatus())
            .setContentDetails(content.getContentDetails());
        return broadcast;
      }
    }

    /** Binds a broadcast to a stream; a "created" broadcast becomes "ready". */
    public class Bind extends YouTubeRequest<LiveBroadcast> {
      private final String id;
      private String streamId;

      Bind(String id) {
        super(YouTube.this);
        this.id = id;
      }

      public Bind setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
      }

      @Override
      LiveBroadcast run(Channel channel) throws IOException {
        LiveBroadcast broadcast = find(channel, id);
        // A null streamId fails here with 404, while the API takes a missing streamId as a request
        // to unbind the broadcast.
        if (!channel.streams.containsKey(streamId)) {
          throw error(404, "liveStreamNotFound");
        }
        broadcast.getContentDetails().setBoundStreamId(streamId);
        if (broadcast.getStatus().getLifeCycleStatus().equals("created")) {
          broadcast.getStatus().setLifeCycleStatus("ready");
        }
        return broadcast;
      }
    }

    /** Moves a broadcast to "testing", "live" or "complete" (see the class comment). */
    public class Transition extends YouTubeRequest<LiveBroadcast> {
      private final String broadcastStatus;
      private final String id;

      Transition(String broadcastStatus, String id) {
        super(YouTube.this);
        this.broadcastStatus = broadcastStatus;
        this.id = id;
      }

      @Override
      LiveBroadcast run(Channel channel) throws IOException {
        LiveBroadcast broadcast = find(channel, id);
        String lifeCycle = broadcast.getStatus().getLifeCycleStatus();
        if (lifeCycle.equals(broadcastStatus)) {
          throw error(403, "redundantTransition");
        }
        boolean toComplete = broadcastStatus.equals("complete");
        boolean allowed = toComplete
            ? lifeCycle.equals("testing") || lifeCycle.equals("live")
            : (broadcastStatus.equals("testing") && lifeCycle.equals("ready"))
                || (broadcastStatus.equals("live")
                    && (lifeCycle.equals("ready") || lifeCycle.equals("testing")));
        if (!allowed) {
          throw error(403, "invalidTransition");
        }
        if (!toComplete) {
          LiveStream stream = channel.streams.get(broadcast.getContentDetails().getBoundStreamId());
          if (stream == null || !stream.getStatus().getStreamStatus().equals("active")) {
            throw error(403, "errorStreamInactive");
          }
        }
        if (broadcastStatus.equals("live")) {
          broadcast.getSnippet().setActualStartTime(new DateTime(System.currentTimeMillis(), 0));
        }
        // The status changes at once, whereas the API may first report testStarting or
        // liveStarting; here those values occur only as List filter terms.
        broadcast.getStatus().setLifeCycleStatus(broadcastStatus);
        return broadcast;
      }
    }

    /** Deletes a broadcast. */
    public class Delete extends YouTubeRequest<Void> {
      private final String id;

      Delete(String id) {
        super(YouTube.this);
        this.id = id;
      }

      @Override
      Void run(Channel channel) throws IOException {
        channel.broadcasts.remove(find(channel, id).getId());
        return null;
      }
    }
  }

  /** The liveStreams collection. */
  public class LiveStreams {
    public List list(String part) {
      return new List();
    }

    public Insert insert(String part, LiveStream content) {
      return new Insert(content);
    }

    /** Lists the stream with the id, or (mine, or no filter) all of the account's streams. */
    public class List extends YouTubeRequest<LiveStreamListResponse> {
      private String id;

      List() {
        super(YouTube.this);
      }

      public List setId(String id) {
        this.id = id;
        return this;
      }

      /**
       * The flag is ignored, unlike the library, which sends it as a filter; the account's channel
       * holds only that account's streams anyway.
       */
      public List setMine(Boolean mine) {
        return this;
      }

      @Override
      LiveStreamListResponse run(Channel channel) {
        ArrayList<LiveStream> items = new ArrayList<>();
        for (LiveStream stream : channel.streams.values()) {
          if (id == null || id.equals(stream.getId())) {
            items.add(stream);
          }
        }
        return new LiveStreamListResponse().setItems(items);
      }
    }

    /** Creates a stream: an id, its ingestion address and name, "ready" with no data. */
    public class Insert extends YouTubeRequest<LiveStream> {
      private final LiveStream content;

      Insert(LiveStream content) {
        super(YouTube.this);
        this.content = content;
      }

      @Override
      LiveStream run(Channel channel) {
        String id = newId(24);
        // Where the API server assigns the stream name, this builds one from 16 random hex digits
        // with a hyphen after each group of four but the last, e.g. 0a1b2c3d4e5f6a7b becomes
        // 0a1b-2c3d-4e5f-6a7b.
        String name = newId(16).replaceAll("(.{4})(?!$)", "$1-");
        content.setId(id);
        if (content.getCdn() == null) {
          content.setCdn(new CdnSettings());
        }
        content.getCdn().setIngestionInfo(
            new IngestionInfo().setIngestionAddress(INGESTION_ADDRESS).setStreamName(name));
        content.setStatus(new LiveStreamStatus().setStreamStatus("ready")
            .setHealthStatus(new LiveStreamHealthStatus().setStatus("noData")));
        channel.streams.put(id, content);
        return content;
      }
    }
  }
}
