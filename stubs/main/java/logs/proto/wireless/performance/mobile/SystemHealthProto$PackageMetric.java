package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Stand-in for the performance-monitoring library's package metric: the sizes of the app's directories (a protobuf-lite message). */
public final class SystemHealthProto$PackageMetric extends GeneratedMessageLite<SystemHealthProto$PackageMetric, SystemHealthProto$PackageMetric.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private Internal.ProtobufList<DirStats> dirStats_ = emptyProtobufList();

  private SystemHealthProto$PackageMetric() {}

  public final int getDirStatsCount() {
    return dirStats_.size();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SystemHealthProto$PackageMetric();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "dirStats_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return PARSER;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      default:
        return null;
    }
  }

  public static final SystemHealthProto$PackageMetric DEFAULT_INSTANCE = new SystemHealthProto$PackageMetric();
  private static final Parser<SystemHealthProto$PackageMetric> PARSER = new DefaultInstanceBasedParser<SystemHealthProto$PackageMetric>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(SystemHealthProto$PackageMetric.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link SystemHealthProto$PackageMetric}. */
  public static final class Builder extends GeneratedMessageLite.Builder<SystemHealthProto$PackageMetric, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final int getDirStatsCount() {
      return instance.dirStats_.size();
    }

    public final DirStats getDirStats(int index) {
      return instance.dirStats_.get(index);
    }

    /**
     * Only replaces an existing entry, so it throws IndexOutOfBoundsException on the empty default
     * list; generated builders also have add methods and a form taking a built message.
     */
    public final Builder setDirStats(int index, DirStats.Builder value) {
      copyOnWrite();
      if (!instance.dirStats_.isModifiable()) {
        instance.dirStats_ = mutableCopy(instance.dirStats_);
      }
      instance.dirStats_.set(index, value.build());
      return this;
    }
  }

  /** The size of one directory of the app, by path. */
  public static final class DirStats extends GeneratedMessageLite<DirStats, DirStats.Builder>
      implements MessageLiteOrBuilder {
    private int bitField0_;
    private String dirPath_ = "";
    private Internal.LongList hashedDirPath_ = emptyLongList();

    private DirStats() {}

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new DirStats();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "dirPath_", "hashedDirPath_"});
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        default:
          return null;
      }
    }

    public static final DirStats DEFAULT_INSTANCE = new DirStats();
    private static final Parser<DirStats> PARSER = new DefaultInstanceBasedParser<DirStats>(DEFAULT_INSTANCE);

    static {
      registerDefaultInstance(DirStats.class, DEFAULT_INSTANCE);
    }

    /** Builder of {@link SystemHealthProto$PackageMetric.DirStats}. */
    public static final class Builder extends GeneratedMessageLite.Builder<DirStats, Builder>
        implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      public final String getDirPath() {
        return instance.dirPath_;
      }

      /**
       * The path can be read and cleared but not set here, unlike generated builders, which have a
       * setter for each field.
       */
      public final Builder clearDirPath() {
        copyOnWrite();
        instance.dirPath_ = "";
        instance.bitField0_ &= ~0x1;
        return this;
      }

      public final Builder clearHashedDirPath() {
        copyOnWrite();
        instance.hashedDirPath_ = emptyLongList();
        return this;
      }

      public final Builder addHashedDirPath(long value) {
        copyOnWrite();
        if (!instance.hashedDirPath_.isModifiable()) {
          instance.hashedDirPath_ = mutableCopy(instance.hashedDirPath_);
        }
        instance.hashedDirPath_.addLong(value);
        return this;
      }
    }
  }
}
