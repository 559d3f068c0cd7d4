package com.google.vr180;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.List;

public final class CameraBackupApi {
  public static final class BackupConfiguration extends GeneratedMessageLite<BackupConfiguration, BackupConfiguration.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<BackupConfiguration> PARSER;
    public static final BackupConfiguration DEFAULT_INSTANCE = new BackupConfiguration();
    public int bitField0_;
    public String refreshToken_ = "";
    public String clientSecret_ = "";
    public String clientId_ = "";
    public boolean autoBackupEnabled_;
    public String accountName_ = "";
    public boolean backupOverLte_ = false;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects = new Object[]{
              "bitField0_",
              "refreshToken_",
              "accountName_",
              "backupOverLte_",
              "clientSecret_",
              "clientId_",
              "autoBackupEnabled_",
          };
          String info =
              "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000"
              + "\u0001\b\u0000\u0002\b\u0003\u0003\u0007\u0004\u0004\b\u0001\u0005\b\u0002\u0006\u0007\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);

        case 3:
          return new BackupConfiguration();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser<BackupConfiguration> parser = PARSER;
          if (parser == null) {
            synchronized (BackupConfiguration.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BackupConfiguration>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(BackupConfiguration.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BackupConfiguration, BackupConfiguration.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(BackupConfiguration.DEFAULT_INSTANCE);
      }

      public final Builder setRefreshToken(String value) {
        copyOnWrite();
        BackupConfiguration instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        } else {
          int i = 1 | instance.bitField0_;
          instance.bitField0_ = i;
          instance.refreshToken_ = value;
          return this;
        }
      }

      public final Builder setClientSecret(String value) {
        copyOnWrite();
        BackupConfiguration instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        } else {
          int i = 2 | instance.bitField0_;
          instance.bitField0_ = i;
          instance.clientSecret_ = value;
          return this;
        }
      }

      public final Builder setClientId(String value) {
        copyOnWrite();
        BackupConfiguration instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        } else {
          int i = 4 | instance.bitField0_;
          instance.bitField0_ = i;
          instance.clientId_ = value;
          return this;
        }
      }

      public final Builder setAccountName(String value) {
        copyOnWrite();
        BackupConfiguration instance = this.instance;
        if (value == null) {
          throw new NullPointerException();
        } else {
          int i = 8 | instance.bitField0_;
          instance.bitField0_ = i;
          instance.accountName_ = value;
          return this;
        }
      }

      public final Builder setBackupOverLte(boolean value) {
        copyOnWrite();
        BackupConfiguration instance = this.instance;
        int i = 16 | instance.bitField0_;
        instance.bitField0_ = i;
        // The argument is stored as given.
        instance.backupOverLte_ = value;
        return this;
      }

      public final Builder setAutoBackupEnabled(boolean value) {
        copyOnWrite();
        BackupConfiguration instance = this.instance;
        int i = 32 | instance.bitField0_;
        instance.bitField0_ = i;
        instance.autoBackupEnabled_ = value;
        return this;
      }

    }

    public final boolean getAutoBackupEnabled() {
      return this.autoBackupEnabled_;
    }

    public final String getAccountName() {
      return this.accountName_;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    private BackupConfiguration() {
    }

  }

  public static final class BackupRequest extends GeneratedMessageLite<BackupRequest, BackupRequest.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<BackupRequest> PARSER;
    public static final BackupRequest DEFAULT_INSTANCE = new BackupRequest();
    public int bitField0_;
    public int backupRequestType_;
    public Internal.ProtobufList<BackupMediaRequest> backupMediaRequest_ = emptyProtobufList();


    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects = new Object[]{
              "bitField0_",
              "backupRequestType_",
              BackupRequestType.internalGetVerifier(),
              "backupMediaRequest_",
              BackupMediaRequest.class,
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000"
              + "\u0001\f\u0000\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);

        case 3:
          return new BackupRequest();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser<BackupRequest> parser = PARSER;
          if (parser == null) {
            synchronized (BackupRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BackupRequest>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(BackupRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BackupRequest, BackupRequest.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(BackupRequest.DEFAULT_INSTANCE);
      }

      public final Builder setBackupRequestType(BackupRequestType value) {
        copyOnWrite();
        BackupRequest instance = this.instance;
        int i = value.getNumber();
        int i2 = 1 | instance.bitField0_;
        instance.bitField0_ = i2;
        instance.backupRequestType_ = i;
        return this;
      }

      public final Builder addBackupMediaRequest(BackupMediaRequest.Builder builderForValue) {
        copyOnWrite();
        BackupRequest instance = this.instance;
        BackupMediaRequest value = (BackupMediaRequest) ((GeneratedMessageLite) builderForValue.build());
        if (value == null) {
          throw new NullPointerException();
        } else {
          if (!instance.backupMediaRequest_.isModifiable()) {
            instance.backupMediaRequest_ = mutableCopy(instance.backupMediaRequest_);
          }
          instance.backupMediaRequest_.add(value);
          return this;
        }
      }


    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    private BackupRequest() {
    }

    public static final class BackupMediaRequest extends GeneratedMessageLite<BackupMediaRequest, BackupMediaRequest.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<BackupMediaRequest> PARSER;
      public static final BackupMediaRequest DEFAULT_INSTANCE = new BackupMediaRequest();
      public int bitField0_;
      public String filename_ = "";
      public CameraApi$FileChecksum checksum_;


      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 0:
            return (byte) 1;

          case 1:
            return null;

          case 2:
            Object[] objects = new Object[]{
                "bitField0_",
                "filename_",
                "checksum_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\b\u0000"
                + "\u0002\t\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);

          case 3:
            return new BackupMediaRequest();

          case 4:
            return new Builder();

          case 5:
            return DEFAULT_INSTANCE;

          case 6:
            Parser<BackupMediaRequest> parser = PARSER;
            if (parser == null) {
              synchronized (BackupMediaRequest.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BackupMediaRequest>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        throw new UnsupportedOperationException();
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(BackupMediaRequest.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BackupMediaRequest, BackupMediaRequest.Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(BackupMediaRequest.DEFAULT_INSTANCE);
        }

        public final Builder setFilename(String value) {
          copyOnWrite();
          BackupMediaRequest instance = this.instance;
          if (value == null) {
            throw new NullPointerException();
          } else {
            int i = 1 | instance.bitField0_;
            instance.bitField0_ = i;
            instance.filename_ = value;
            return this;
          }
        }

        public final Builder setChecksum(CameraApi$FileChecksum value) {
          copyOnWrite();
          BackupMediaRequest instance = this.instance;
          if (value == null) {
            throw new NullPointerException();
          } else {
            instance.checksum_ = value;
            int i = 2 | instance.bitField0_;
            instance.bitField0_ = i;
            return this;
          }
        }

      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      private BackupMediaRequest() {
      }

    }

    public static enum BackupRequestType implements Internal.EnumLite {
      UNKNOWN(0),
      BACKUP_MEDIA(1),
      BACKUP_RETRY_FAILURES(2),
      BACKUP_CANCEL_MANUALLY_TRIGGERED_MEDIA(3),
      BACKUP_FREE_UP_SPACE(4),
      ;

      private final int value;

      public final int getNumber() {
        return this.value;
      }

      public static BackupRequestType forNumber(int value) {
        switch (value) {
          case 0:
            return UNKNOWN;
          case 1:
            return BACKUP_MEDIA;
          case 2:
            return BACKUP_RETRY_FAILURES;
          case 3:
            return BACKUP_CANCEL_MANUALLY_TRIGGERED_MEDIA;
          case 4:
            return BACKUP_FREE_UP_SPACE;
          default:
            return null;
        }
      }

      public static Internal.EnumVerifier internalGetVerifier() {
        return BackupRequestTypeVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
      }

      private BackupRequestType(int value) {
        this.value = value;
      }
    }
  }

  public static final class BackupStatus extends GeneratedMessageLite<BackupStatus, BackupStatus.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<BackupStatus> PARSER;
    public static final BackupStatus DEFAULT_INSTANCE = new BackupStatus();
    public BackupConfiguration backupConfiguration_;
    public int bitField0_;
    public BackupCompletionStats backupCompletionStats_;
    public int cameraBackupState_;
    public BackupProgress manualBackupProgress_;
    public BackupProgress autoBackupProgress_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects = new Object[]{
              "bitField0_",
              "backupConfiguration_",
              "backupCompletionStats_",
              "cameraBackupState_",
              CameraBackupApi$CameraBackupState.internalGetVerifier(),
              "manualBackupProgress_",
              "autoBackupProgress_",
          };
          String info =
              "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000"
              + "\u0001\t\u0000\u0002\t\u0001\u0003\f\u0002\u0004\t\u0003\u0005\t\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);

        case 3:
          return new BackupStatus();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser<BackupStatus> parser = PARSER;
          if (parser == null) {
            synchronized (BackupStatus.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BackupStatus>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(BackupStatus.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BackupStatus, BackupStatus.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(BackupStatus.DEFAULT_INSTANCE);
      }

    }

    public final CameraBackupApi$CameraBackupState getCameraBackupState() {
      CameraBackupApi$CameraBackupState result = CameraBackupApi$CameraBackupState.forNumber(this.cameraBackupState_);
      return result == null ? CameraBackupApi$CameraBackupState.CAMERA_BACKUP_STATE_UNKNOWN : result;
    }

    public final boolean hasBackupConfiguration() {
      return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasBackupCompletionStats() {
      return (this.bitField0_ & 2) != 0;
    }

    public final BackupConfiguration getBackupConfiguration() {
      BackupConfiguration backupConfiguration_ = this.backupConfiguration_;
      return backupConfiguration_ == null ? BackupConfiguration.DEFAULT_INSTANCE : backupConfiguration_;
    }

    public final BackupCompletionStats getBackupCompletionStats() {
      BackupCompletionStats backupCompletionStats_ = this.backupCompletionStats_;
      return backupCompletionStats_ == null ? BackupCompletionStats.DEFAULT_INSTANCE : backupCompletionStats_;
    }

    private BackupStatus() {
    }

    public static final class BackupCompletionStats extends GeneratedMessageLite<BackupCompletionStats, BackupCompletionStats.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<BackupCompletionStats> PARSER;
      public static final BackupCompletionStats DEFAULT_INSTANCE = new BackupCompletionStats();
      public long bytesComplete_;
      public int bitField0_;
      public int numComplete_;


      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 0:
            return (byte) 1;

          case 1:
            return null;

          case 2:
            Object[] objects = new Object[]{
                "bitField0_",
                "numComplete_",
                "bytesComplete_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000"
                + "\u0002\u0002\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);

          case 3:
            return new BackupCompletionStats();

          case 4:
            return new Builder();

          case 5:
            return DEFAULT_INSTANCE;

          case 6:
            Parser<BackupCompletionStats> parser = PARSER;
            if (parser == null) {
              synchronized (BackupCompletionStats.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BackupCompletionStats>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        throw new UnsupportedOperationException();
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(BackupCompletionStats.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BackupCompletionStats, BackupCompletionStats.Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(BackupCompletionStats.DEFAULT_INSTANCE);
        }

      }

      public final int getNumComplete() {
        return this.numComplete_;
      }

      public final long getBytesComplete() {
        return this.bytesComplete_;
      }

      private BackupCompletionStats() {
      }

    }

    public static final class BackupProgress extends GeneratedMessageLite<BackupProgress, BackupProgress.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<BackupProgress> PARSER;
      public static final BackupProgress DEFAULT_INSTANCE = new BackupProgress();
      public int bitField0_;
      public int numRemaining_;
      public int numErrored_;


      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 0:
            return (byte) 1;

          case 1:
            return null;

          case 2:
            Object[] objects = new Object[]{
                "bitField0_",
                "numRemaining_",
                "numErrored_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000"
                + "\u0002\u0004\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);

          case 3:
            return new BackupProgress();

          case 4:
            return new Builder();

          case 5:
            return DEFAULT_INSTANCE;

          case 6:
            Parser<BackupProgress> parser = PARSER;
            if (parser == null) {
              synchronized (BackupProgress.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BackupProgress>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        throw new UnsupportedOperationException();
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(BackupProgress.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BackupProgress, BackupProgress.Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(BackupProgress.DEFAULT_INSTANCE);
        }

      }

      private BackupProgress() {
      }

    }
  }

  public static enum BackupCapability implements Internal.EnumLite {
    UNKNOWN_BACKUP_CAPABILITY(0),
    BACKUP_NOT_SUPPORTED(2),
    PHOTOS_BACKUP_EXTENSION_SUPPORTED(3),
    ;

    public static final Internal.EnumLiteMap<BackupCapability> internalValueMap =
        new Internal.EnumLiteMap<BackupCapability>() {
          @Override
          public final BackupCapability findValueByNumber(int number) {
            return BackupCapability.forNumber(number);
          }
        };

    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static BackupCapability forNumber(int value) {
      switch (value) {
        case 0:
          return UNKNOWN_BACKUP_CAPABILITY;
        case 2:
          return BACKUP_NOT_SUPPORTED;
        case 3:
          return PHOTOS_BACKUP_EXTENSION_SUPPORTED;
        default:
          return null;
      }
    }

    @Override
    public final String toString() {
      return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private BackupCapability(int value) {
      this.value = value;
    }
  }

  public static enum BackupErrorType implements Internal.EnumLite {
    UNKNOWN_BACKUP_ERROR(0),
    BACKUP_ERROR_CONNECTIVITY(1),
    BACKUP_ERROR_TEMPERATURE_OVERHEATED(2),
    BACKUP_ERROR_CRITICALLY_LOW_BATTERY(3),
    BACKUP_ERROR_NOT_AUTHORIZED(4),
    BACKUP_ERROR_MEDIA_NOT_FOUND(5),
    BACKUP_ERROR_HTTP(6),
    ;

    public static final Internal.EnumLiteMap<BackupErrorType> internalValueMap =
        new Internal.EnumLiteMap<BackupErrorType>() {
          @Override
          public final BackupErrorType findValueByNumber(int number) {
            return BackupErrorType.forNumber(number);
          }
        };

    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static BackupErrorType forNumber(int value) {
      switch (value) {
        case 0:
          return UNKNOWN_BACKUP_ERROR;
        case 1:
          return BACKUP_ERROR_CONNECTIVITY;
        case 2:
          return BACKUP_ERROR_TEMPERATURE_OVERHEATED;
        case 3:
          return BACKUP_ERROR_CRITICALLY_LOW_BATTERY;
        case 4:
          return BACKUP_ERROR_NOT_AUTHORIZED;
        case 5:
          return BACKUP_ERROR_MEDIA_NOT_FOUND;
        case 6:
          return BACKUP_ERROR_HTTP;
        default:
          return null;
      }
    }

    @Override
    public final String toString() {
      return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private BackupErrorType(int value) {
      this.value = value;
    }
  }

  public static enum BackupState implements Internal.EnumLite {
    UNKNOWN_BACKUP_STATE(0),
    BACKUP_COMPLETE(1),
    BACKUP_IN_PROGRESS(2),
    BACKUP_NOT_STARTED(3),
    BACKUP_ERROR(4),
    BACKUP_MANUALLY_QUEUED(5),
    ;

    public static final Internal.EnumLiteMap<BackupState> internalValueMap =
        new Internal.EnumLiteMap<BackupState>() {
          @Override
          public final BackupState findValueByNumber(int number) {
            return BackupState.forNumber(number);
          }
        };

    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static BackupState forNumber(int value) {
      switch (value) {
        case 0:
          return UNKNOWN_BACKUP_STATE;
        case 1:
          return BACKUP_COMPLETE;
        case 2:
          return BACKUP_IN_PROGRESS;
        case 3:
          return BACKUP_NOT_STARTED;
        case 4:
          return BACKUP_ERROR;
        case 5:
          return BACKUP_MANUALLY_QUEUED;
        default:
          return null;
      }
    }

    @Override
    public final String toString() {
      return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private BackupState(int value) {
      this.value = value;
    }
  }

  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraStatus, BackupStatus> backupStatus;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$Media, BackupState> backupState;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$Media, BackupErrorType> backupErrorType;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$Media, Long> backupUploadedBytes;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$Media, String> photosMediaId;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraCapabilities, BackupCapability> backupCapability;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraApiRequest.ConfigurationRequest, BackupConfiguration> backupConfiguration;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraApiResponse, List<CameraApi$CameraApiResponse.ResponseStatus>> backupMediaStatus;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraApiResponse, List<CameraApi$CameraApiResponse.ResponseStatus>> backupCancelManuallyTriggeredMediaStatus;
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraApiRequest, BackupRequest> backupRequest;

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(backupStatus);
    registry.add(backupState);
    registry.add(backupErrorType);
    registry.add(backupUploadedBytes);
    registry.add(photosMediaId);
    registry.add(backupCapability);
    registry.add(backupConfiguration);
    registry.add(backupMediaStatus);
    registry.add(backupCancelManuallyTriggeredMediaStatus);
    registry.add(backupRequest);
  }

  static {
    backupStatus = GeneratedMessageLite.newSingularGeneratedExtension(CameraApi$CameraStatus.DEFAULT_INSTANCE, BackupStatus.DEFAULT_INSTANCE, BackupStatus.DEFAULT_INSTANCE, null, 22, WireFormat.FieldType.MESSAGE, BackupStatus.class);

    backupState = GeneratedMessageLite.newSingularGeneratedExtension(CameraApi$Media.DEFAULT_INSTANCE, BackupState.UNKNOWN_BACKUP_STATE, null, BackupState.internalValueMap, 6, WireFormat.FieldType.ENUM, BackupState.class);

    backupErrorType = GeneratedMessageLite.newSingularGeneratedExtension(CameraApi$Media.DEFAULT_INSTANCE, BackupErrorType.UNKNOWN_BACKUP_ERROR, null, BackupErrorType.internalValueMap, 10, WireFormat.FieldType.ENUM, BackupErrorType.class);

    backupUploadedBytes = GeneratedMessageLite.newSingularGeneratedExtension(CameraApi$Media.DEFAULT_INSTANCE, 0L, null, null, 11, WireFormat.FieldType.INT64, Long.class);

    photosMediaId = GeneratedMessageLite.newSingularGeneratedExtension(CameraApi$Media.DEFAULT_INSTANCE, "", null, null, 12, WireFormat.FieldType.STRING, String.class);

    backupCapability = GeneratedMessageLite.newSingularGeneratedExtension(CameraApi$CameraCapabilities.DEFAULT_INSTANCE, BackupCapability.UNKNOWN_BACKUP_CAPABILITY, null, BackupCapability.internalValueMap, 19, WireFormat.FieldType.ENUM, BackupCapability.class);

    backupConfiguration = GeneratedMessageLite.newSingularGeneratedExtension(CameraApi$CameraApiRequest.ConfigurationRequest.DEFAULT_INSTANCE, BackupConfiguration.DEFAULT_INSTANCE, BackupConfiguration.DEFAULT_INSTANCE, null, 12, WireFormat.FieldType.MESSAGE, BackupConfiguration.class);

    backupMediaStatus = GeneratedMessageLite.newRepeatedGeneratedExtension(CameraApi$CameraApiResponse.DEFAULT_INSTANCE, CameraApi$CameraApiResponse.ResponseStatus.DEFAULT_INSTANCE, null, 18, WireFormat.FieldType.MESSAGE, false, CameraApi$CameraApiResponse.ResponseStatus.class);

    backupCancelManuallyTriggeredMediaStatus = GeneratedMessageLite.newRepeatedGeneratedExtension(CameraApi$CameraApiResponse.DEFAULT_INSTANCE, CameraApi$CameraApiResponse.ResponseStatus.DEFAULT_INSTANCE, null, 19, WireFormat.FieldType.MESSAGE, false, CameraApi$CameraApiResponse.ResponseStatus.class);

    backupRequest = GeneratedMessageLite.newSingularGeneratedExtension(CameraApi$CameraApiRequest.DEFAULT_INSTANCE, BackupRequest.DEFAULT_INSTANCE, BackupRequest.DEFAULT_INSTANCE, null, 18, WireFormat.FieldType.MESSAGE, BackupRequest.class);
  }
}
