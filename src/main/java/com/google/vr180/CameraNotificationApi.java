package com.google.vr180;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.Internal.LongList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat.FieldType;

import java.util.List;

public final class CameraNotificationApi {
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraApiResponse, List<CameraNotification>> notifications =
      GeneratedMessageLite.newRepeatedGeneratedExtension(
          CameraApi$CameraApiResponse.DEFAULT_INSTANCE,
          CameraNotification.DEFAULT_INSTANCE,
          null,
          20,
          FieldType.MESSAGE,
          false,
          CameraNotification.class);
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraCapabilities, FirebaseMessagingCapability> firebaseMessagingCapability =
      GeneratedMessageLite.newSingularGeneratedExtension(
          CameraApi$CameraCapabilities.DEFAULT_INSTANCE,
          FirebaseMessagingCapability.FIREBASE_MESSAGING_NOT_SUPPORTED,
          null,
          FirebaseMessagingCapability.internalValueMap,
          23,
          FieldType.ENUM,
          FirebaseMessagingCapability.class);
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraStatus, NotificationStatus> notificationStatus =
      GeneratedMessageLite.newSingularGeneratedExtension(
          CameraApi$CameraStatus.DEFAULT_INSTANCE,
          NotificationStatus.DEFAULT_INSTANCE,
          NotificationStatus.DEFAULT_INSTANCE,
          null,
          24,
          FieldType.MESSAGE,
          NotificationStatus.class);
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraApiRequest.ConfigurationRequest, FirebaseMessagingConfiguration> firebaseConfiguration =
      GeneratedMessageLite.newSingularGeneratedExtension(
          CameraApi$CameraApiRequest.ConfigurationRequest.DEFAULT_INSTANCE,
          FirebaseMessagingConfiguration.DEFAULT_INSTANCE,
          FirebaseMessagingConfiguration.DEFAULT_INSTANCE,
          null,
          13,
          FieldType.MESSAGE,
          FirebaseMessagingConfiguration.class);
  public static final GeneratedMessageLite.GeneratedExtension<CameraApi$CameraApiRequest, NotificationRequest> notificationRequest =
      GeneratedMessageLite.newSingularGeneratedExtension(
          CameraApi$CameraApiRequest.DEFAULT_INSTANCE,
          NotificationRequest.DEFAULT_INSTANCE,
          NotificationRequest.DEFAULT_INSTANCE,
          null,
          19,
          FieldType.MESSAGE,
          NotificationRequest.class);

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(
        notifications);
    registry.add(
        firebaseMessagingCapability);
    registry.add(
        notificationStatus);
    registry.add(
        firebaseConfiguration);
    registry.add(
        notificationRequest);
  }

  public static final class NotificationRequest extends GeneratedMessageLite<NotificationRequest, NotificationRequest.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<NotificationRequest> PARSER;
    public static final NotificationRequest DEFAULT_INSTANCE = new NotificationRequest();
    public int bitField0_;
    public ClearNotificationsRequest clearNotificationsRequest_;
    public int notificationRequestType_;
    public PullNotificationsRequest pullNotificationsRequest_;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
      switch (methodToInvoke.ordinal()) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = {"bitField0_", "notificationRequestType_",
                NotificationRequestType.internalGetVerifier(), "pullNotificationsRequest_",
                "clearNotificationsRequest_"};
            return newMessageInfo(DEFAULT_INSTANCE,
                "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\f\0\u0002\t\u0001\u0003\t\u0002",
                objects);
          }
        case 3:
          return new NotificationRequest();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<NotificationRequest> parser = PARSER;
            if (parser == null) {
              synchronized (NotificationRequest.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public enum NotificationRequestType implements EnumLite {
      UNKNOWN(0),
      PULL_NOTIFICATIONS(1),
      CLEAR_NOTIFICATIONS(2);
      
      private final int value;

      @Override // com.google.protobuf.Internal.EnumLite
      public final int getNumber() {
        return this.value;
      }

      public static NotificationRequestType forNumber(int value) {
        if (value == 0) {
          return UNKNOWN;
        }
        if (value == 1) {
          return PULL_NOTIFICATIONS;
        }
        if (value != 2) {
          return null;
        }
        return CLEAR_NOTIFICATIONS;
      }

      public static EnumVerifier internalGetVerifier() {
        return NotificationRequestTypeVerifier.INSTANCE;
      }

      @Override // java.lang.Enum, java.lang.Object
      public final String toString() {
        return "<" + NotificationRequestType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
      }

      private NotificationRequestType(int value) {
        this.value = value;
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(NotificationRequest.class, DEFAULT_INSTANCE);
    }

    private NotificationRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NotificationRequest, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(NotificationRequest.DEFAULT_INSTANCE);
      }

      public final Builder setNotificationRequestType(NotificationRequestType value) {
        copyOnWrite();
        NotificationRequest instance = this.instance;
        instance.notificationRequestType_ = value.getNumber();
        instance.bitField0_ |= 1;
        return this;
      }

      public final Builder setPullNotificationsRequest(PullNotificationsRequest.Builder builderForValue) {
        copyOnWrite();
        NotificationRequest instance = this.instance;
        PullNotificationsRequest request = (PullNotificationsRequest) ((GeneratedMessageLite) builderForValue.build());
        request.getClass();
        instance.pullNotificationsRequest_ = request;
        instance.bitField0_ |= 2;
        return this;
      }

      public final Builder setClearNotificationsRequest(ClearNotificationsRequest.Builder builderForValue) {
        copyOnWrite();
        NotificationRequest instance = this.instance;
        ClearNotificationsRequest request = (ClearNotificationsRequest) ((GeneratedMessageLite) builderForValue.build());
        request.getClass();
        instance.clearNotificationsRequest_ = request;
        instance.bitField0_ |= 4;
        return this;
      }
    }

    public static final class PullNotificationsRequest extends GeneratedMessageLite<PullNotificationsRequest, PullNotificationsRequest.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<PullNotificationsRequest> PARSER;
      public static final PullNotificationsRequest DEFAULT_INSTANCE = new PullNotificationsRequest();
      public int bitField0_;
      public int maxCount_;

      @Override // com.google.protobuf.GeneratedMessageLite
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            {
              Object[] objects = {"bitField0_", "maxCount_"};
              return newMessageInfo(DEFAULT_INSTANCE,
                  "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u0004\0", objects);
            }
          case 3:
            return new PullNotificationsRequest();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            {
              Parser<PullNotificationsRequest> parser = PARSER;
              if (parser == null) {
                synchronized (PullNotificationsRequest.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<PullNotificationsRequest, Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(PullNotificationsRequest.DEFAULT_INSTANCE);
        }

        public final Builder setMaxCount(int value) {
          copyOnWrite();
          PullNotificationsRequest instance = this.instance;
          instance.bitField0_ |= 1;
          instance.maxCount_ = value;
          return this;
        }
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(PullNotificationsRequest.class, DEFAULT_INSTANCE);
      }

      private PullNotificationsRequest() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }
    }

    public static final class ClearNotificationsRequest extends GeneratedMessageLite<ClearNotificationsRequest, ClearNotificationsRequest.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<ClearNotificationsRequest> PARSER;
      public static final ClearNotificationsRequest DEFAULT_INSTANCE = new ClearNotificationsRequest();
      public LongList ids_ = emptyLongList();

      @Override // com.google.protobuf.GeneratedMessageLite
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            {
              Object[] objects = {"ids_"};
              return newMessageInfo(DEFAULT_INSTANCE,
                  "\u0001\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u0014", objects);
            }
          case 3:
            return new ClearNotificationsRequest();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            {
              Parser<ClearNotificationsRequest> parser = PARSER;
              if (parser == null) {
                synchronized (ClearNotificationsRequest.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(ClearNotificationsRequest.class, DEFAULT_INSTANCE);
      }

      private ClearNotificationsRequest() {
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ClearNotificationsRequest, Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(ClearNotificationsRequest.DEFAULT_INSTANCE);
        }

        public final Builder addAllIds(Iterable<? extends Long> values) {
          copyOnWrite();
          ClearNotificationsRequest instance = this.instance;
          if (!instance.ids_.isModifiable()) {
            instance.ids_ = GeneratedMessageLite.mutableCopy(instance.ids_);
          }
          AbstractMessageLite.addAll(values, instance.ids_);
          return this;
        }
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
  }

  public static final class NotificationStatus extends GeneratedMessageLite<NotificationStatus, NotificationStatus.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<NotificationStatus> PARSER;
    public static final NotificationStatus DEFAULT_INSTANCE = new NotificationStatus();
    public int bitField0_;
    public int notificationCount_;

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
      switch (methodToInvoke.ordinal()) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = {"bitField0_", "notificationCount_"};
            return newMessageInfo(DEFAULT_INSTANCE,
                "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u0004\0", objects);
          }
        case 3:
          return new NotificationStatus();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<NotificationStatus> parser = PARSER;
            if (parser == null) {
              synchronized (NotificationStatus.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(NotificationStatus.class, DEFAULT_INSTANCE);
    }

    private NotificationStatus() {
    }

    public final int getNotificationCount() {
      return this.notificationCount_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NotificationStatus, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(NotificationStatus.DEFAULT_INSTANCE);
      }
    }
  }

  public enum FirebaseMessagingCapability implements EnumLite {
    FIREBASE_MESSAGING_CAPABILITY_UNKNOWN(0),
    FIREBASE_MESSAGING_NOT_SUPPORTED(2),
    FIREBASE_MESSAGING_EXTENSION_SUPPORTED(3);
    
    public static final EnumLiteMap<FirebaseMessagingCapability> internalValueMap = new EnumLiteMap<FirebaseMessagingCapability>() {
      @Override // com.google.protobuf.Internal.EnumLiteMap
      public final FirebaseMessagingCapability findValueByNumber(int number) {
        return FirebaseMessagingCapability.forNumber(number);
      }
    };
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
      return this.value;
    }

    public static FirebaseMessagingCapability forNumber(int value) {
      if (value == 0) {
        return FIREBASE_MESSAGING_CAPABILITY_UNKNOWN;
      }
      if (value == 2) {
        return FIREBASE_MESSAGING_NOT_SUPPORTED;
      }
      if (value != 3) {
        return null;
      }
      return FIREBASE_MESSAGING_EXTENSION_SUPPORTED;
    }

    @Override // java.lang.Enum, java.lang.Object
    public final String toString() {
      return "<" + FirebaseMessagingCapability.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
    }

    private FirebaseMessagingCapability(int value) {
      this.value = value;
    }
  }

  public static final class FirebaseMessagingConfiguration extends GeneratedMessageLite<FirebaseMessagingConfiguration, FirebaseMessagingConfiguration.Builder> implements MessageLiteOrBuilder {
    public static final FirebaseMessagingConfiguration DEFAULT_INSTANCE = new FirebaseMessagingConfiguration();
    private static volatile Parser<FirebaseMessagingConfiguration> PARSER;
    public String apiKey_ = "";
    public int bitField0_;
    public String token_ = "";

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
      switch (methodToInvoke.ordinal()) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = {"bitField0_", "token_", "apiKey_"};
            return newMessageInfo(DEFAULT_INSTANCE,
                "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\b\0\u0002\b\u0001", objects);
          }
        case 3:
          return new FirebaseMessagingConfiguration();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<FirebaseMessagingConfiguration> parser = PARSER;
            if (parser == null) {
              synchronized (FirebaseMessagingConfiguration.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FirebaseMessagingConfiguration, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(FirebaseMessagingConfiguration.DEFAULT_INSTANCE);
      }

      public final Builder setToken(String value) {
        copyOnWrite();
        FirebaseMessagingConfiguration instance = this.instance;
        value.getClass();
        instance.bitField0_ |= 1;
        instance.token_ = value;
        return this;
      }

      public final Builder setApiKey(String value) {
        copyOnWrite();
        FirebaseMessagingConfiguration instance = this.instance;
        value.getClass();
        instance.bitField0_ |= 2;
        instance.apiKey_ = value;
        return this;
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(FirebaseMessagingConfiguration.class, DEFAULT_INSTANCE);
    }

    private FirebaseMessagingConfiguration() {
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
  }

  public static final class CameraNotification extends GeneratedMessageLite<CameraNotification, CameraNotification.Builder> implements MessageLiteOrBuilder {
    public static final CameraNotification DEFAULT_INSTANCE = new CameraNotification();
    private static volatile Parser<CameraNotification> PARSER;
    public int bitField0_;
    public int notificationCase_ = 0;
    public Object notification_;
    public Header header_;

    public enum NotificationCase {
      PAIRED(2),
      BACKUP_ALERT(3),
      BACKUP_PROGRESS(4),
      NOTIFICATION_NOT_SET(0);

      NotificationCase(int value) {
      }

      public static NotificationCase forNumber(int value) {
        if (value == 0) {
          return NOTIFICATION_NOT_SET;
        }
        if (value == 2) {
          return PAIRED;
        }
        if (value == 3) {
          return BACKUP_ALERT;
        }
        if (value != 4) {
          return null;
        }
        return BACKUP_PROGRESS;
      }
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(CameraNotification.class, DEFAULT_INSTANCE);
    }

    private CameraNotification() {
    }

    public final Header getHeader() {
      Header header = this.header_;
      return header == null ? Header.DEFAULT_INSTANCE : header;
    }

    public final NotificationCase getNotificationCase() {
      return NotificationCase.forNumber(this.notificationCase_);
    }

    public static final class BackupProgressNotification extends GeneratedMessageLite<BackupProgressNotification, BackupProgressNotification.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<BackupProgressNotification> PARSER;
      public static final BackupProgressNotification DEFAULT_INSTANCE = new BackupProgressNotification();
      public int bitField0_;
      public int completedItemCount_;
      public int errorCount_;

      @Override // com.google.protobuf.GeneratedMessageLite
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            {
              Object[] objects = {"bitField0_", "completedItemCount_", "errorCount_"};
              return newMessageInfo(DEFAULT_INSTANCE,
                  "\u0001\u0002\0\u0001\u0001\u0003\u0002\0\0\0\u0001\u0004\0\u0003\u0004\u0002", objects);
            }
          case 3:
            return new BackupProgressNotification();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            {
              Parser<BackupProgressNotification> parser = PARSER;
              if (parser == null) {
                synchronized (BackupProgressNotification.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BackupProgressNotification, Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(BackupProgressNotification.DEFAULT_INSTANCE);
        }
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(BackupProgressNotification.class, DEFAULT_INSTANCE);
      }

      private BackupProgressNotification() {
      }
    }

    public static final class Header extends GeneratedMessageLite<Header, Header.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<Header> PARSER;
      public static final Header DEFAULT_INSTANCE = new Header();
      public int bitField0_;
      public long id_;

      @Override // com.google.protobuf.GeneratedMessageLite
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            {
              Object[] objects = {"bitField0_", "id_"};
              return newMessageInfo(DEFAULT_INSTANCE,
                  "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u0002\0", objects);
            }
          case 3:
            return new Header();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            {
              Parser<Header> parser = PARSER;
              if (parser == null) {
                synchronized (Header.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<Header, Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(Header.DEFAULT_INSTANCE);
        }
      }

      static {
        GeneratedMessageLite.registerDefaultInstance(Header.class, DEFAULT_INSTANCE);
      }

      private Header() {
      }

      public final long getId() {
        return this.id_;
      }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
      switch (methodToInvoke.ordinal()) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = {"notification_", "notificationCase_", "bitField0_", "header_",
                BackupProgressNotification.class};
            return newMessageInfo(DEFAULT_INSTANCE,
                "\u0001\u0002\u0001\u0001\u0001\u0004\u0002\0\0\0\u0001\t\0\u0004<\0", objects);
          }
        case 3:
          return new CameraNotification();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<CameraNotification> parser = PARSER;
            if (parser == null) {
              synchronized (CameraNotification.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CameraNotification, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(CameraNotification.DEFAULT_INSTANCE);
      }
    }
  }
}
