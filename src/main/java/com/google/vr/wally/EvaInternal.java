package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.vr.photos.gallery.AutoValue_TabDefinition;
import com.google.vr.photos.gallery.TabDefinition;
import com.google.vr180.CameraApi$Media;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class EvaInternal {
  public String label;
  public Integer maxThumbnailsPerPage;
  public String query;

  public EvaInternal() {
  }

  public EvaInternal(byte b) {
    this();
  }

  public static final class UpdateCheckStatus extends GeneratedMessageLite<UpdateCheckStatus, UpdateCheckStatus.Builder> implements MessageLiteOrBuilder {
    public static final UpdateCheckStatus DEFAULT_INSTANCE = new UpdateCheckStatus();
    private static volatile Parser<UpdateCheckStatus> PARSER;
    public int bitField0_;
    public long downloadTaskId_;
    public long lastUpdateCheckUtc_;

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateCheckStatus, UpdateCheckStatus.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(UpdateCheckStatus.DEFAULT_INSTANCE);
      }

      public final Builder setDownloadTaskId(long value) {
        copyOnWrite();
        UpdateCheckStatus instance = this.instance;
        instance.bitField0_ |= 2;
        instance.downloadTaskId_ = value;
        return this;
      }

      public final Builder setLastUpdateCheckUtc(long value) {
        copyOnWrite();
        UpdateCheckStatus instance = this.instance;
        instance.bitField0_ |= 1;
        instance.lastUpdateCheckUtc_ = value;
        return this;
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(UpdateCheckStatus.class, DEFAULT_INSTANCE);
    }

    private UpdateCheckStatus() {
    }

    public final long getLastUpdateCheckUtc() {
      return this.lastUpdateCheckUtc_;
    }

    public final boolean hasDownloadTaskId() {
      return (this.bitField0_ & 2) != 0;
    }

    public final long getDownloadTaskId() {
      return this.downloadTaskId_;
    }

    public static UpdateCheckStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 0:
          return Byte.valueOf((byte) 1);
        case 1:
          return null;
        case 2:
          Object[] objects = {"bitField0_", "lastUpdateCheckUtc_", "downloadTaskId_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0002\0\u0002\u0002\u0001", objects);
        case 3:
          return new UpdateCheckStatus();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<UpdateCheckStatus> parser = PARSER;
          if (parser == null) {
            synchronized (UpdateCheckStatus.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
  }

  public static final class WifiDemandStatus extends GeneratedMessageLite<WifiDemandStatus, WifiDemandStatus.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<WifiDemandStatus> PARSER;
    // Maps stored numbers to sources, falling back to UNDEFINED for unknown numbers.
    private static final Internal.ListAdapter.Converter<Integer, EvaInternal$WifiDemandSource> conflicts_converter_ = new Internal.ListAdapter.Converter<Integer, EvaInternal$WifiDemandSource>() {
        @Override
        public final EvaInternal$WifiDemandSource convert(Integer from) {
          EvaInternal$WifiDemandSource result = EvaInternal$WifiDemandSource.forNumber(from.intValue());
          return result == null ? EvaInternal$WifiDemandSource.UNDEFINED : result;
        }
      };
    public static final WifiDemandStatus DEFAULT_INSTANCE = new WifiDemandStatus();
    public int bitField0_;
    public Internal.IntList conflicts_ = emptyIntList();
    public int state_;

    public static final class Builder extends GeneratedMessageLite.Builder<WifiDemandStatus, WifiDemandStatus.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(WifiDemandStatus.DEFAULT_INSTANCE);
      }

      public final Builder addAllConflicts(Iterable<? extends EvaInternal$WifiDemandSource> values) {
        copyOnWrite();
        WifiDemandStatus instance = this.instance;
        if (!instance.conflicts_.isModifiable()) {
          instance.conflicts_ = GeneratedMessageLite.mutableCopy(instance.conflicts_);
        }
        for (EvaInternal$WifiDemandSource source : values) {
          instance.conflicts_.addInt(source.getNumber());
        }
        return this;
      }

      public final Builder setState(State value) {
        copyOnWrite();
        WifiDemandStatus instance = this.instance;
        instance.state_ = value.getNumber();
        instance.bitField0_ |= 1;
        return this;
      }
    }

    public enum State implements Internal.EnumLite {
      UNDEFINED(0),
      ACTIVE(1),
      EVICTED(2);
      
      private final int value;

      @Override
      public final int getNumber() {
        return this.value;
      }

      public static State forNumber(int value) {
        switch (value) {
          case 0:
            return UNDEFINED;
          case 1:
            return ACTIVE;
          case 2:
            return EVICTED;
          default:
            return null;
        }
      }

      public static Internal.EnumVerifier internalGetVerifier() {
        return EvaInternal$WifiDemandStatus$State$StateVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
      }

      private State(int value) {
        this.value = value;
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(WifiDemandStatus.class, DEFAULT_INSTANCE);
    }

    private WifiDemandStatus() {
    }

    public final State getState() {
      State state = State.forNumber(this.state_);
      return state == null ? State.UNDEFINED : state;
    }

    public final List<EvaInternal$WifiDemandSource> getConflictsList() {
      return new Internal.ListAdapter<>(this.conflicts_, conflicts_converter_);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 0:
          return Byte.valueOf((byte) 1);
        case 1:
          return null;
        case 2:
          Object[] objects = {"bitField0_", "state_", State.internalGetVerifier(), "conflicts_", EvaInternal$WifiDemandSource.internalGetVerifier()};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\f\0\u0002\u001e", objects);
        case 3:
          return new WifiDemandStatus();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<WifiDemandStatus> parser = PARSER;
          if (parser == null) {
            synchronized (WifiDemandStatus.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
  }

  public static final class YtLiveSetupResponse extends GeneratedMessageLite<YtLiveSetupResponse, YtLiveSetupResponse.Builder> implements MessageLiteOrBuilder {
    public static final YtLiveSetupResponse DEFAULT_INSTANCE = new YtLiveSetupResponse();
    private static volatile Parser<YtLiveSetupResponse> PARSER;
    public long actualStartTime_;
    public int bitField0_;
    public boolean isLive_;
    public String rtmpEndpoint_ = "";
    public String streamNameKey_ = "";
    public String broadcastId_ = "";
    public String broadcastName_ = "";
    public String streamId_ = "";
    public String accountName_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<YtLiveSetupResponse, YtLiveSetupResponse.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(YtLiveSetupResponse.DEFAULT_INSTANCE);
      }

      public final Builder setRtmpEndpoint(String value) {
        copyOnWrite();
        YtLiveSetupResponse instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        instance.bitField0_ |= 1;
        instance.rtmpEndpoint_ = value;
        return this;
      }

      public final Builder setStreamNameKey(String value) {
        copyOnWrite();
        YtLiveSetupResponse instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        instance.bitField0_ |= 2;
        instance.streamNameKey_ = value;
        return this;
      }

      public final Builder setBroadcastId(String value) {
        copyOnWrite();
        YtLiveSetupResponse instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        instance.bitField0_ |= 4;
        instance.broadcastId_ = value;
        return this;
      }

      public final Builder setBroadcastName(String value) {
        copyOnWrite();
        YtLiveSetupResponse instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        instance.bitField0_ |= 8;
        instance.broadcastName_ = value;
        return this;
      }

      public final Builder setStreamId(String value) {
        copyOnWrite();
        YtLiveSetupResponse instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        instance.bitField0_ |= 16;
        instance.streamId_ = value;
        return this;
      }

      public final Builder setIsLive(boolean value) {
        copyOnWrite();
        YtLiveSetupResponse instance = this.instance;
        instance.bitField0_ |= 32;
        instance.isLive_ = value;
        return this;
      }

      public final Builder setActualStartTime(long value) {
        copyOnWrite();
        YtLiveSetupResponse instance = this.instance;
        instance.bitField0_ |= 64;
        instance.actualStartTime_ = value;
        return this;
      }

      public final Builder setAccountName(String value) {
        copyOnWrite();
        YtLiveSetupResponse instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        instance.bitField0_ |= 128;
        instance.accountName_ = value;
        return this;
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(YtLiveSetupResponse.class, DEFAULT_INSTANCE);
    }

    private YtLiveSetupResponse() {
    }

    public final String getRtmpEndpoint() {
      return this.rtmpEndpoint_;
    }

    public final String getStreamNameKey() {
      return this.streamNameKey_;
    }

    public final String getBroadcastId() {
      return this.broadcastId_;
    }

    public final String getBroadcastName() {
      return this.broadcastName_;
    }

    public final String getStreamId() {
      return this.streamId_;
    }

    public final boolean getIsLive() {
      return this.isLive_;
    }

    public final long getActualStartTime() {
      return this.actualStartTime_;
    }

    public final String getAccountName() {
      return this.accountName_;
    }

    public static YtLiveSetupResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 0:
          return Byte.valueOf((byte) 1);
        case 1:
          return null;
        case 2:
          Object[] objects = {"bitField0_", "rtmpEndpoint_", "streamNameKey_", "broadcastId_", "streamId_", "isLive_", "actualStartTime_", "broadcastName_", "accountName_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\b\0\u0001\u0001\b\b\0\0\0\u0001\b\0\u0002\b\u0001\u0003\b\u0002\u0004\b\u0004\u0005\u0007\u0005\u0006\u0002\u0006\u0007\b\u0003\b\b\u0007", objects);
        case 3:
          return new YtLiveSetupResponse();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<YtLiveSetupResponse> parser = PARSER;
          if (parser == null) {
            synchronized (YtLiveSetupResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static Parser<YtLiveSetupResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final class MultiSelectId extends GeneratedMessageLite<MultiSelectId, MultiSelectId.Builder> implements MessageLiteOrBuilder {
    public static final MultiSelectId DEFAULT_INSTANCE = new MultiSelectId();
    private static volatile Parser<MultiSelectId> PARSER;
    public int bitField0_;
    public long itemId_;

    public static final class Builder extends GeneratedMessageLite.Builder<MultiSelectId, MultiSelectId.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(MultiSelectId.DEFAULT_INSTANCE);
      }

      public final Builder setItemId(long value) {
        copyOnWrite();
        MultiSelectId instance = this.instance;
        instance.bitField0_ |= 2;
        instance.itemId_ = value;
        return this;
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(MultiSelectId.class, DEFAULT_INSTANCE);
    }

    private MultiSelectId() {
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 0:
          return Byte.valueOf((byte) 1);
        case 1:
          return null;
        case 2:
          Object[] objects = {"bitField0_", "itemId_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0002\u0002\u0001\0\0\0\u0002\u0002\u0001", objects);
        case 3:
          return new MultiSelectId();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<MultiSelectId> parser = PARSER;
          if (parser == null) {
            synchronized (MultiSelectId.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }
  }

  public static final class MediaObject extends GeneratedMessageLite<MediaObject, MediaObject.Builder> implements MessageLiteOrBuilder {
    public static final MediaObject DEFAULT_INSTANCE = new MediaObject();
    private static volatile Parser<MediaObject> PARSER;
    public int bitField0_;
    public CameraApi$Media media_;
    private byte memoizedIsInitialized = 2;
    public String uri_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<MediaObject, MediaObject.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(MediaObject.DEFAULT_INSTANCE);
      }

      public final Builder setUri(String value) {
        copyOnWrite();
        MediaObject instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        instance.bitField0_ |= 1;
        instance.uri_ = value;
        return this;
      }

      public final Builder setMedia(CameraApi$Media value) {
        copyOnWrite();
        MediaObject instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        }
        instance.media_ = value;
        instance.bitField0_ |= 2;
        return this;
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(MediaObject.class, DEFAULT_INSTANCE);
    }

    private MediaObject() {
    }

    public final String getUri() {
      return this.uri_;
    }

    public final boolean hasMedia() {
      return (this.bitField0_ & 2) != 0;
    }

    public final CameraApi$Media getMedia() {
      CameraApi$Media media;
      if (this.media_ == null) {
        media = CameraApi$Media.DEFAULT_INSTANCE;
      } else {
        media = this.media_;
      }
      return media;
    }

    public static MediaObject parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 0:
          return Byte.valueOf(this.memoizedIsInitialized);
        case 1:
          this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
          return null;
        case 2:
          Object[] objects = {"bitField0_", "uri_", "media_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\u0001\u0001\b\0\u0002\u0409\u0001", objects);
        case 3:
          return new MediaObject();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<MediaObject> parser = PARSER;
          if (parser == null) {
            synchronized (MediaObject.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static MediaObject getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  }

  public TabDefinition build() {
    // Collects the names of required properties that are still unset.
    String missing = "";
    if (this.label == null) {
      String prefix = String.valueOf(missing);
      String suffix = String.valueOf(" label");
      if (suffix.length() != 0) {
        missing = prefix.concat(suffix);
      } else {
        missing = new String(prefix);
      }
    }
    if (this.query == null) {
      String prefix = String.valueOf(missing);
      String suffix = String.valueOf(" query");
      if (suffix.length() != 0) {
        missing = prefix.concat(suffix);
      } else {
        missing = new String(prefix);
      }
    }
    if (this.maxThumbnailsPerPage == null) {
      String prefix = String.valueOf(missing);
      String suffix = String.valueOf(" maxThumbnailsPerPage");
      if (suffix.length() != 0) {
        missing = prefix.concat(suffix);
      } else {
        missing = new String(prefix);
      }
    }
    if (missing.isEmpty()) {
      String label = this.label;
      String query = this.query;
      int maxThumbnails = this.maxThumbnailsPerPage.intValue();
      return new AutoValue_TabDefinition(label, query, maxThumbnails);
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  public EvaInternal setLabel(String label) {
    if (label != null) {
      this.label = label;
      return this;
    }
    throw new NullPointerException("Null label");
  }

  public EvaInternal setQuery(String query) {
    if (query != null) {
      this.query = query;
      return this;
    }
    throw new NullPointerException("Null query");
  }

  // Stores the given maximum number of thumbnails per page.
  public EvaInternal setMaxThumbnailsPerPage(int maxThumbnailsPerPage) {
    this.maxThumbnailsPerPage = Integer.valueOf(maxThumbnailsPerPage);
    return this;
  }
}
