/*
 * Protobuf-lite message classes for one analytics event: Vr$VREvent holds a duration, an Eva
 * payload, the logging app, a head mount and two grouping fields, and Eva nests one sub-message
 * for each kind of camera activity. Every message keeps its fields public next to an int
 * bitField0_, and each Builder setter ORs one bit into it, so presence can be told apart from a
 * zero or empty value. A builder wraps one instance and calls copyOnWrite before each change, so
 * messages already returned by build stay fixed. dynamicMethod is the one hook the protobuf
 * runtime calls to make instances, builders, the field schema and the parser. Enums are stored as
 * plain ints, and forNumber maps an int back to a constant, or to null when none matches.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** One analytics event of the app, with its Eva payload. */
public final class Vr$VREvent extends GeneratedMessageLite<Vr$VREvent, Vr$VREvent.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Presence bits of this message. Each Builder setter ORs its own bit: 0x1 duration, 0x2 eva, 0x4
   * application, 0x8 head mount, 0x10 cohort, 0x20 lifetime bucket. For example, setting the
   * duration and then the cohort leaves 0x1 | 0x10 = 0x11.
   */
  public int bitField0_;
  public long durationMs_;
  /**
   * Null until set; getEva puts Eva.DEFAULT_INSTANCE in its place, so readers never receive null
   * from the getter.
   */
  public Eva eva_;
  public Application application_;
  /**
   * Written only through setHeadMount, which throws on null before it assigns anything.
   */
  public VrBaseOuterClass$VrBase.HeadMount headMount_;
  /**
   * Starts as the empty string rather than null, and setCohort rejects null, so through the
   * builder this field never holds null.
   */
  public String cohort_ = "";
  /**
   * Holds the wire number of a Bucket, not the constant itself, so a number that no Bucket
   * constant has can still be stored after parsing.
   */
  public int lifetimeCountBucket_;

  /**
   * Private, so instances come only from DEFAULT_INSTANCE, from dynamicMethod's
   * NEW_MUTABLE_INSTANCE case and from parsing.
   */
  private Vr$VREvent() {
  }

  /**
   * Returns the raw field, which is 0 when unset; bit 0x1 of bitField0_ tells an explicit 0 apart
   * from no value.
   */
  public final long getDurationMs() {
    return durationMs_;
  }

  /**
   * An unset payload and a payload set to the default Eva look the same here; only bit 0x2 of
   * bitField0_ separates them.
   */
  public final Eva getEva() {
    return eva_ == null ? Eva.DEFAULT_INSTANCE : eva_;
  }

  /**
   * Same fallback as getEva, using Application.DEFAULT_INSTANCE when nothing was set; bit 0x4
   * records whether a value was given.
   */
  public final Application getApplication() {
    return application_ == null ? Application.DEFAULT_INSTANCE : application_;
  }

  /**
   * createBuilder goes through dynamicMethod's NEW_BUILDER case, so the new builder starts out
   * wrapping DEFAULT_INSTANCE.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Reads wire bytes with the schema that dynamicMethod builds for DEFAULT_INSTANCE; malformed
   * input throws InvalidProtocolBufferException rather than returning a partial message.
   */
  public static Vr$VREvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  /**
   * The single hook the protobuf-lite runtime calls for per-type work. Each case returns the
   * object that the MethodToInvoke asks for. Any other request, such as storing a memoized
   * initialization flag, falls to default and gets null, which this message can afford because it
   * is always initialized.
   */
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        // A fresh empty message that the runtime fills during parsing or copies into during
        // copyOnWrite.
        return new Vr$VREvent();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Lists the field names, bitField0_ first, which the runtime looks up by reflection.
        // Renaming a field without changing its name here breaks parsing and serializing of that
        // field.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "durationMs_", "eva_", "application_", "headMount_", "cohort_", "lifetimeCountBucket_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return PARSER;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always 1, meaning initialized: no field here is required, so isInitialized never needs
        // to scan the fields.
        return (byte) 1;
      default:
        return null;
    }
  }

  /**
   * Has to come before PARSER, because static fields are initialized in text order and PARSER
   * captures DEFAULT_INSTANCE, which would still be null if it were declared later.
   */
  public static final Vr$VREvent DEFAULT_INSTANCE = new Vr$VREvent();
  /**
   * Builds each parsed message from DEFAULT_INSTANCE; GET_PARSER hands this same object out every
   * time.
   */
  private static final Parser<Vr$VREvent> PARSER = new DefaultInstanceBasedParser<Vr$VREvent>(DEFAULT_INSTANCE);

  static {
    // Registers the default with the runtime so that lookups by class can find it, for example
    // when this message is nested elsewhere; the block runs after both static fields above are
    // set.
    registerDefaultInstance(Vr$VREvent.class, DEFAULT_INSTANCE);
  }

  /** Builder of {@link Vr$VREvent}. */
  public static final class Builder extends GeneratedMessageLite.Builder<Vr$VREvent, Builder>
      implements MessageLiteOrBuilder {
    /**
     * Starts by wrapping the shared default instance; the first setter's copyOnWrite swaps in a
     * private copy before anything is written.
     */
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Reads the builder's current instance, so the result reflects every setter called so far; an
     * unset duration reads 0.
     */
    public final long getDurationMs() {
      return instance.getDurationMs();
    }

    /**
     * copyOnWrite runs first so that the write never lands on DEFAULT_INSTANCE or on a message
     * already returned by build.
     */
    public final Builder setDurationMs(long value) {
      copyOnWrite();
      instance.durationMs_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final Eva getEva() {
      return instance.getEva();
    }

    public final Builder setEva(Eva value) {
      copyOnWrite();
      // getClass throws NullPointerException on null. Because it runs after copyOnWrite, a null
      // still triggers the copy but leaves eva_ and the presence bits unchanged.
      value.getClass();
      instance.eva_ = value;
      instance.bitField0_ |= 0x2;
      return this;
    }

    /**
     * Builds the given builder at once and stores the result, so later changes to that builder
     * never reach this event. A null builder throws when build is called, with nothing yet
     * assigned.
     */
    public final Builder setEva(Eva.Builder value) {
      copyOnWrite();
      instance.eva_ = value.build();
      instance.bitField0_ |= 0x2;
      return this;
    }

    public final Application getApplication() {
      return instance.getApplication();
    }

    /**
     * Uses the same null check as setEva and sets bit 0x4; an Application that is itself empty
     * still counts as present.
     */
    public final Builder setApplication(Application value) {
      copyOnWrite();
      value.getClass();
      instance.application_ = value;
      instance.bitField0_ |= 0x4;
      return this;
    }

    /**
     * Rejects null through getClass, then sets bit 0x8.
     */
    public final Builder setHeadMount(VrBaseOuterClass$VrBase.HeadMount value) {
      copyOnWrite();
      value.getClass();
      instance.headMount_ = value;
      instance.bitField0_ |= 0x8;
      return this;
    }

    /**
     * An empty string is accepted and still sets bit 0x10, so the field reads the same as an
     * untouched one while presence differs.
     */
    public final Builder setCohort(String value) {
      copyOnWrite();
      value.getClass();
      instance.cohort_ = value;
      instance.bitField0_ |= 0x10;
      return this;
    }

    /**
     * Stores value.getNumber(); for example, SIX_TO_TEN stores 6 and sets bit 0x20. A null throws
     * on getNumber after copyOnWrite has already run.
     */
    public final Builder setLifetimeCountBucket(Bucket value) {
      copyOnWrite();
      instance.lifetimeCountBucket_ = value.getNumber();
      instance.bitField0_ |= 0x20;
      return this;
    }
  }

  /** What an event logs. */
  public enum EventType implements Internal.EnumLite {
    /**
     * Each constant carries its wire number; getNumber and forNumber convert between number and
     * constant, and the ordinal is never used for this.
     */
    UNKNOWN_EVENT_TYPE(0),
    START_APPLICATION(1),
    EVA_APPLICATION(2),
    EVA_BLUETOOTH_SESSION(3),
    EVA_CAMERA_STATUS(4),
    EVA_CAPTURE(5),
    EVA_DELETE(6),
    EVA_EXPORT_MEDIA(7),
    EVA_FILE_TRANSFER(8),
    EVA_PAIRING(9),
    EVA_SHARE(10),
    EVA_VIEW(11),
    EVA_WIGGLEGRAM_GENERATED(12);

    private final int value;

    private EventType(int value) {
      this.value = value;
    }

    /**
     * This is the number written to the wire, so changing a constant's number changes what earlier
     * data decodes to.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /** The constant with this number, or null. */
    public static EventType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_EVENT_TYPE;
        case 1: return START_APPLICATION;
        case 2: return EVA_APPLICATION;
        case 3: return EVA_BLUETOOTH_SESSION;
        case 4: return EVA_CAMERA_STATUS;
        case 5: return EVA_CAPTURE;
        case 6: return EVA_DELETE;
        case 7: return EVA_EXPORT_MEDIA;
        case 8: return EVA_FILE_TRANSFER;
        case 9: return EVA_PAIRING;
        case 10: return EVA_SHARE;
        case 11: return EVA_VIEW;
        case 12: return EVA_WIGGLEGRAM_GENERATED;
        default: return null;
      }
    }
  }

  /** A count, bucketed. */
  public enum Bucket implements Internal.EnumLite {
    /**
     * Zero is UNKNOWN_BUCKET, which is what an unset lifetimeCountBucket_ holds.
     */
    UNKNOWN_BUCKET(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX_TO_TEN(6),
    ELEVEN_TO_TWENTY(7),
    TWENTYONE_PLUS(8);

    private final int value;

    private Bucket(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return value;
    }

    /** The constant with this number, or null. */
    public static Bucket forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_BUCKET;
        case 1: return ONE;
        case 2: return TWO;
        case 3: return THREE;
        case 4: return FOUR;
        case 5: return FIVE;
        case 6: return SIX_TO_TEN;
        case 7: return ELEVEN_TO_TWENTY;
        case 8: return TWENTYONE_PLUS;
        default: return null;
      }
    }
  }

  /** The app that logs. */
  public static final class Application extends GeneratedMessageLite<Application, Application.Builder>
      implements MessageLiteOrBuilder {
    /**
     * Presence bits: 0x1 package name, 0x2 name, 0x4 version, each set by the matching builder
     * setter.
     */
    public int bitField0_;
    /**
     * The getters return this default rather than null when nothing was set.
     */
    public String packageName_ = "";
    public String name_ = "";
    public String version_ = "";

    private Application() {
    }

    /**
     * Returns the field directly with no presence check; bit 0x1 is what tells whether a value was
     * given.
     */
    public final String getPackageName() {
      return packageName_;
    }

    public final String getName() {
      return name_;
    }

    public final String getVersion() {
      return version_;
    }

    /**
     * Returns a builder that wraps this type's DEFAULT_INSTANCE until its first setter copies it.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Works the same way as the outer message's hook, with its own type, schema and parser.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Application();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          // The names must match the fields above for the runtime's reflective lookup.
          return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "packageName_", "name_", "version_"});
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

    /**
     * Declared before PARSER for the same text-order reason as the outer default instance.
     */
    public static final Application DEFAULT_INSTANCE = new Application();
    private static final Parser<Application> PARSER = new DefaultInstanceBasedParser<Application>(DEFAULT_INSTANCE);

    static {
      // Runs once, when this nested class is first initialized.
      registerDefaultInstance(Application.class, DEFAULT_INSTANCE);
    }

    /** Builder of {@link Application}. */
    public static final class Builder extends GeneratedMessageLite.Builder<Application, Builder>
        implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * getClass makes null throw after copyOnWrite and before any assignment; a successful call
       * sets bit 0x1.
       */
      public final Builder setPackageName(String value) {
        copyOnWrite();
        value.getClass();
        instance.packageName_ = value;
        instance.bitField0_ |= 0x1;
        return this;
      }

      /**
       * Same pattern as setPackageName, setting bit 0x2.
       */
      public final Builder setName(String value) {
        copyOnWrite();
        value.getClass();
        instance.name_ = value;
        instance.bitField0_ |= 0x2;
        return this;
      }

      /**
       * Same pattern, setting bit 0x4; the string is stored as given, without any format check.
       */
      public final Builder setVersion(String value) {
        copyOnWrite();
        value.getClass();
        instance.version_ = value;
        instance.bitField0_ |= 0x4;
        return this;
      }
    }
  }

  /** Holds the DaydreamImageAlignment enum its verifier names. */
  public static final class SdkConfigurationParams {
    /**
     * The private constructor and the lack of any other member besides the enum mean this class is
     * never instantiated.
     */
    private SdkConfigurationParams() {}

    /** Only its verifier and value map name it. */
    public enum DaydreamImageAlignment implements Internal.EnumLite {
      /**
       * Zero is the only constant, so forNumber returns null for every other number.
       */
      UNKNOWN_DAYDREAM_IMAGE_ALIGNMENT(0);

      private final int value;

      private DaydreamImageAlignment(int value) {
        this.value = value;
      }

      /**
       * Always returns 0, the only number in this enum.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /** The constant with this number, or null. */
      public static DaydreamImageAlignment forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_DAYDREAM_IMAGE_ALIGNMENT;
          default: return null;
        }
      }
    }
  }

  /** The app's own event payload. */
  public static final class Eva extends GeneratedMessageLite<Eva, Eva.Builder>
      implements MessageLiteOrBuilder {
    /**
     * Presence bits, one for each sub-message, from 0x1 for camera type to 0x400 for camera
     * status. No setter clears another field, so several kinds can be present at once; for
     * example, setCapture followed by setView gives 0x2 | 0x20 = 0x22.
     */
    public int bitField0_;
    /**
     * Written only by the builder overload that takes a CameraInfo.Builder; this class has no
     * getter for it.
     */
    public CameraInfo cameraType_;
    public Capture capture_;
    public BluetoothSession bluetoothSession_;
    public Pairing pairing_;
    public FileTransfer fileTransfer_;
    public View view_;
    public Delete delete_;
    public Share share_;
    public ExportMedia exportMedia_;
    public WigglegramGeneration wigglegramGeneration_;
    public CameraStatus cameraStatus_;

    private Eva() {
    }

    /**
     * Each getter in this group returns the nested type's DEFAULT_INSTANCE when the field is
     * unset, so callers never see null but have to check the bit to know whether a value was
     * given.
     */
    public final Capture getCapture() {
      return capture_ == null ? Capture.DEFAULT_INSTANCE : capture_;
    }

    public final Pairing getPairing() {
      return pairing_ == null ? Pairing.DEFAULT_INSTANCE : pairing_;
    }

    public final FileTransfer getFileTransfer() {
      return fileTransfer_ == null ? FileTransfer.DEFAULT_INSTANCE : fileTransfer_;
    }

    public final View getView() {
      return view_ == null ? View.DEFAULT_INSTANCE : view_;
    }

    public final ExportMedia getExportMedia() {
      return exportMedia_ == null ? ExportMedia.DEFAULT_INSTANCE : exportMedia_;
    }

    public final WigglegramGeneration getWigglegramGeneration() {
      return wigglegramGeneration_ == null ? WigglegramGeneration.DEFAULT_INSTANCE : wigglegramGeneration_;
    }

    /**
     * Returns the same shared object on every call; it must not be changed, since every builder
     * starts from it.
     */
    public static Eva getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The builder works on a copy, so DEFAULT_INSTANCE itself stays empty.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Eva();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          // The names run in the same order as the presence bits, 0x1 through 0x400.
          return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "cameraType_", "capture_", "bluetoothSession_", "pairing_", "fileTransfer_", "view_", "delete_", "share_", "exportMedia_", "wigglegramGeneration_", "cameraStatus_"});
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

    public static final Eva DEFAULT_INSTANCE = new Eva();
    private static final Parser<Eva> PARSER = new DefaultInstanceBasedParser<Eva>(DEFAULT_INSTANCE);

    static {
      registerDefaultInstance(Eva.class, DEFAULT_INSTANCE);
    }

    /** Builder of {@link Eva}. */
    public static final class Builder extends GeneratedMessageLite.Builder<Eva, Builder>
        implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Only a Builder overload exists for this field; build runs at once, so later changes to
       * that builder do not reach this payload.
       */
      public final Builder setCameraType(CameraInfo.Builder value) {
        copyOnWrite();
        instance.cameraType_ = value.build();
        instance.bitField0_ |= 0x1;
        return this;
      }

      /**
       * The message overload checks for null with getClass; the Builder overload below relies on
       * build throwing instead.
       */
      public final Builder setCapture(Capture value) {
        copyOnWrite();
        value.getClass();
        instance.capture_ = value;
        instance.bitField0_ |= 0x2;
        return this;
      }

      public final Builder setCapture(Capture.Builder value) {
        copyOnWrite();
        instance.capture_ = value.build();
        instance.bitField0_ |= 0x2;
        return this;
      }

      /**
       * Takes only a builder; its build result is stored and bit 0x4 is set.
       */
      public final Builder setBluetoothSession(BluetoothSession.Builder value) {
        copyOnWrite();
        instance.bluetoothSession_ = value.build();
        instance.bitField0_ |= 0x4;
        return this;
      }

      /**
       * Sets bit 0x8; a null throws after copyOnWrite has already run.
       */
      public final Builder setPairing(Pairing value) {
        copyOnWrite();
        value.getClass();
        instance.pairing_ = value;
        instance.bitField0_ |= 0x8;
        return this;
      }

      public final Builder setPairing(Pairing.Builder value) {
        copyOnWrite();
        instance.pairing_ = value.build();
        instance.bitField0_ |= 0x8;
        return this;
      }

      /**
       * Sets bit 0x10 and keeps the reference it is given.
       */
      public final Builder setFileTransfer(FileTransfer value) {
        copyOnWrite();
        value.getClass();
        instance.fileTransfer_ = value;
        instance.bitField0_ |= 0x10;
        return this;
      }

      public final Builder setFileTransfer(FileTransfer.Builder value) {
        copyOnWrite();
        instance.fileTransfer_ = value.build();
        instance.bitField0_ |= 0x10;
        return this;
      }

      /**
       * Sets bit 0x20.
       */
      public final Builder setView(View value) {
        copyOnWrite();
        value.getClass();
        instance.view_ = value;
        instance.bitField0_ |= 0x20;
        return this;
      }

      public final Builder setView(View.Builder value) {
        copyOnWrite();
        instance.view_ = value.build();
        instance.bitField0_ |= 0x20;
        return this;
      }

      /**
       * Only a builder overload; sets bit 0x40.
       */
      public final Builder setDelete(Delete.Builder value) {
        copyOnWrite();
        instance.delete_ = value.build();
        instance.bitField0_ |= 0x40;
        return this;
      }

      /**
       * Only a message overload, null-checked; sets bit 0x80.
       */
      public final Builder setShare(Share value) {
        copyOnWrite();
        value.getClass();
        instance.share_ = value;
        instance.bitField0_ |= 0x80;
        return this;
      }

      /**
       * Sets bit 0x100.
       */
      public final Builder setExportMedia(ExportMedia value) {
        copyOnWrite();
        value.getClass();
        instance.exportMedia_ = value;
        instance.bitField0_ |= 0x100;
        return this;
      }

      public final Builder setExportMedia(ExportMedia.Builder value) {
        copyOnWrite();
        instance.exportMedia_ = value.build();
        instance.bitField0_ |= 0x100;
        return this;
      }

      /**
       * Sets bit 0x200.
       */
      public final Builder setWigglegramGeneration(WigglegramGeneration value) {
        copyOnWrite();
        value.getClass();
        instance.wigglegramGeneration_ = value;
        instance.bitField0_ |= 0x200;
        return this;
      }

      public final Builder setWigglegramGeneration(WigglegramGeneration.Builder value) {
        copyOnWrite();
        instance.wigglegramGeneration_ = value.build();
        instance.bitField0_ |= 0x200;
        return this;
      }

      /**
       * The last field, bit 0x400; only a builder overload exists.
       */
      public final Builder setCameraStatus(CameraStatus.Builder value) {
        copyOnWrite();
        instance.cameraStatus_ = value.build();
        instance.bitField0_ |= 0x400;
        return this;
      }
    }

    /** Width and height of a capture, in pixels. */
    public static final class Resolution extends GeneratedMessageLite<Resolution, Resolution.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 width, 0x2 height. There are no getters, and the fields are public.
       */
      public int bitField0_;
      public int width_;
      public int height_;

      private Resolution() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Resolution();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "width_", "height_"});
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

      public static final Resolution DEFAULT_INSTANCE = new Resolution();
      private static final Parser<Resolution> PARSER = new DefaultInstanceBasedParser<Resolution>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(Resolution.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link Resolution}. */
      public static final class Builder extends GeneratedMessageLite.Builder<Resolution, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Any int is accepted, negative ones included; nothing checks the range.
         */
        public final Builder setWidth(int value) {
          copyOnWrite();
          instance.width_ = value;
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * Sets bit 0x2 independently of the width, so a resolution can carry only one dimension.
         */
        public final Builder setHeight(int value) {
          copyOnWrite();
          instance.height_ = value;
          instance.bitField0_ |= 0x2;
          return this;
        }
      }
    }

    /** Codec and length of a video. */
    public static final class VideoInfo extends GeneratedMessageLite<VideoInfo, VideoInfo.Builder>
        implements MessageLiteOrBuilder {
      /**
       * codec_ holds a Codec number under bit 0x1, and durationMs_ holds a long under bit 0x2.
       */
      public int bitField0_;
      public int codec_;
      public long durationMs_;

      private VideoInfo() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new VideoInfo();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "codec_", "durationMs_"});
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

      public static final VideoInfo DEFAULT_INSTANCE = new VideoInfo();
      private static final Parser<VideoInfo> PARSER = new DefaultInstanceBasedParser<VideoInfo>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(VideoInfo.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link VideoInfo}. */
      public static final class Builder extends GeneratedMessageLite.Builder<VideoInfo, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the constant's number, for example 3 for H265.
         */
        public final Builder setCodec(Codec value) {
          copyOnWrite();
          instance.codec_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * The value is stored unchanged; no unit conversion takes place.
         */
        public final Builder setDurationMs(long value) {
          copyOnWrite();
          instance.durationMs_ = value;
          instance.bitField0_ |= 0x2;
          return this;
        }
      }

      /** Video codec. */
      public enum Codec implements Internal.EnumLite {
        /**
         * Zero is UNKNOWN_CODEC, which is what an unset codec_ holds.
         */
        UNKNOWN_CODEC(0),
        H264(1),
        VP9(2),
        H265(3);

        private final int value;

        private Codec(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static Codec forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_CODEC;
            case 1: return H264;
            case 2: return VP9;
            case 3: return H265;
            default: return null;
          }
        }
      }
    }

    /** A photo, video or live capture. */
    public static final class Capture extends GeneratedMessageLite<Capture, Capture.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 capture type, 0x2 resolution, 0x4 video info, 0x8 live stream stats.
       * Nothing ties the sub-messages to the capture type; a photo can carry video info if a
       * caller sets it.
       */
      public int bitField0_;
      public int captureType_;
      public Resolution resolution_;
      public VideoInfo videoInfo_;
      public LiveStreamStats liveStreamStats_;

      private Capture() {
      }

      /**
       * Same object as DEFAULT_INSTANCE; Eva.getCapture falls back to it.
       */
      public static Capture getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Capture();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "captureType_", "resolution_", "videoInfo_", "liveStreamStats_"});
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

      public static final Capture DEFAULT_INSTANCE = new Capture();
      private static final Parser<Capture> PARSER = new DefaultInstanceBasedParser<Capture>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(Capture.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link Capture}. */
      public static final class Builder extends GeneratedMessageLite.Builder<Capture, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the CaptureType number; for example, LIVE stores 3 and sets bit 0x1.
         */
        public final Builder setCaptureType(CaptureType value) {
          copyOnWrite();
          instance.captureType_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * Builds the given builder now, so its later edits are not seen here.
         */
        public final Builder setResolution(Resolution.Builder value) {
          copyOnWrite();
          instance.resolution_ = value.build();
          instance.bitField0_ |= 0x2;
          return this;
        }

        /**
         * Takes a builder, whereas FileTransfer.Builder.setVideoInfo takes a built VideoInfo.
         */
        public final Builder setVideoInfo(VideoInfo.Builder value) {
          copyOnWrite();
          instance.videoInfo_ = value.build();
          instance.bitField0_ |= 0x4;
          return this;
        }

        public final Builder setLiveStreamStats(LiveStreamStats.Builder value) {
          copyOnWrite();
          instance.liveStreamStats_ = value.build();
          instance.bitField0_ |= 0x8;
          return this;
        }
      }

      /** What was captured. */
      public enum CaptureType implements Internal.EnumLite {
        /**
         * Zero, UNKNOWN_CAPTURE_TYPE, is what an unset captureType_ holds.
         */
        UNKNOWN_CAPTURE_TYPE(0),
        PHOTO(1),
        VIDEO(2),
        LIVE(3);

        private final int value;

        private CaptureType(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static CaptureType forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_CAPTURE_TYPE;
            case 1: return PHOTO;
            case 2: return VIDEO;
            case 3: return LIVE;
            default: return null;
          }
        }
      }

      /** Bit rates and error state of a live stream. */
      public static final class LiveStreamStats extends GeneratedMessageLite<LiveStreamStats, LiveStreamStats.Builder>
          implements MessageLiteOrBuilder {
        /**
         * Presence bits: 0x1 upload, 0x2 source, 0x4 target bitrate, 0x8 error state.
         */
        public int bitField0_;
        public int averageUploadBitrate_;
        public int averageSourceBitrate_;
        public int averageTargetBitrate_;
        public int errorState_;

        private LiveStreamStats() {
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE:
              return new LiveStreamStats();
            case NEW_BUILDER:
              return new Builder();
            case BUILD_MESSAGE_INFO:
              return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "averageUploadBitrate_", "averageSourceBitrate_", "averageTargetBitrate_", "errorState_"});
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

        public static final LiveStreamStats DEFAULT_INSTANCE = new LiveStreamStats();
        private static final Parser<LiveStreamStats> PARSER = new DefaultInstanceBasedParser<LiveStreamStats>(DEFAULT_INSTANCE);

        static {
          registerDefaultInstance(LiveStreamStats.class, DEFAULT_INSTANCE);
        }

        /** Builder of {@link LiveStreamStats}. */
        public static final class Builder extends GeneratedMessageLite.Builder<LiveStreamStats, Builder>
            implements MessageLiteOrBuilder {
          Builder() {
            super(DEFAULT_INSTANCE);
          }

          /**
           * Stores the int as given; nothing in this code averages or scales it.
           */
          public final Builder setAverageUploadBitrate(int value) {
            copyOnWrite();
            instance.averageUploadBitrate_ = value;
            instance.bitField0_ |= 0x1;
            return this;
          }

          public final Builder setAverageSourceBitrate(int value) {
            copyOnWrite();
            instance.averageSourceBitrate_ = value;
            instance.bitField0_ |= 0x2;
            return this;
          }

          public final Builder setAverageTargetBitrate(int value) {
            copyOnWrite();
            instance.averageTargetBitrate_ = value;
            instance.bitField0_ |= 0x4;
            return this;
          }

          /**
           * Stores the LiveStreamError number; for example, LIVE_STREAM_ERROR_NO_ERROR stores 1,
           * not 0.
           */
          public final Builder setErrorState(LiveStreamError value) {
            copyOnWrite();
            instance.errorState_ = value.getNumber();
            instance.bitField0_ |= 0x8;
            return this;
          }
        }

        /** How a live stream ended. */
        public enum LiveStreamError implements Internal.EnumLite {
          /**
           * Zero means unknown while 1 means no error, so an unset errorState_ never reads as a
           * clean stream.
           */
          LIVE_STREAM_ERROR_UNKNOWN(0),
          LIVE_STREAM_ERROR_NO_ERROR(1),
          LIVE_STREAM_ERROR_SERVER_NOT_REACHABLE(2),
          LIVE_STREAM_ERROR_PROTOCOL_ERROR(3),
          LIVE_STREAM_ERROR_NO_STREAMING_TARGET(4),
          LIVE_STREAM_ERROR_STREAM_ERROR(5),
          LIVE_STREAM_ERROR_CODEC_ERROR(6);

          private final int value;

          private LiveStreamError(int value) {
            this.value = value;
          }

          @Override
          public final int getNumber() {
            return value;
          }

          /** The constant with this number, or null. */
          public static LiveStreamError forNumber(int value) {
            switch (value) {
              case 0: return LIVE_STREAM_ERROR_UNKNOWN;
              case 1: return LIVE_STREAM_ERROR_NO_ERROR;
              case 2: return LIVE_STREAM_ERROR_SERVER_NOT_REACHABLE;
              case 3: return LIVE_STREAM_ERROR_PROTOCOL_ERROR;
              case 4: return LIVE_STREAM_ERROR_NO_STREAMING_TARGET;
              case 5: return LIVE_STREAM_ERROR_STREAM_ERROR;
              case 6: return LIVE_STREAM_ERROR_CODEC_ERROR;
              default: return null;
            }
          }
        }
      }
    }

    /** Which camera an event concerns. */
    public static final class CameraInfo extends GeneratedMessageLite<CameraInfo, CameraInfo.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 camera type, 0x2 manufacturer name, 0x4 firmware version; both strings
       * start as empty strings, not null.
       */
      public int bitField0_;
      public int cameraType_;
      public String manufacturerName_ = "";
      public String firmwareVersion_ = "";

      private CameraInfo() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new CameraInfo();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "cameraType_", "manufacturerName_", "firmwareVersion_"});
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

      public static final CameraInfo DEFAULT_INSTANCE = new CameraInfo();
      private static final Parser<CameraInfo> PARSER = new DefaultInstanceBasedParser<CameraInfo>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(CameraInfo.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link CameraInfo}. */
      public static final class Builder extends GeneratedMessageLite.Builder<CameraInfo, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the CameraType number and sets bit 0x1.
         */
        public final Builder setCameraType(CameraType value) {
          copyOnWrite();
          instance.cameraType_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * getClass rejects null after copyOnWrite; sets bit 0x2.
         */
        public final Builder setManufacturerName(String value) {
          copyOnWrite();
          value.getClass();
          instance.manufacturerName_ = value;
          instance.bitField0_ |= 0x2;
          return this;
        }

        /**
         * Sets bit 0x4; the version string is kept as given.
         */
        public final Builder setFirmwareVersion(String value) {
          copyOnWrite();
          value.getClass();
          instance.firmwareVersion_ = value;
          instance.bitField0_ |= 0x4;
          return this;
        }
      }

      /** Maker of the camera. */
      public enum CameraType implements Internal.EnumLite {
        /**
         * Zero, UNKNOWN_CAMERA_TYPE, is what an unset cameraType_ holds.
         */
        UNKNOWN_CAMERA_TYPE(0),
        EMULATOR(1),
        LENOVO(2),
        YI(3);

        private final int value;

        private CameraType(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static CameraType forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_CAMERA_TYPE;
            case 1: return EMULATOR;
            case 2: return LENOVO;
            case 3: return YI;
            default: return null;
          }
        }
      }
    }

    /** A sample of the camera's status. */
    public static final class CameraStatus extends GeneratedMessageLite<CameraStatus, CameraStatus.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits run in field order from 0x1 for recording to 0x200 for media count; setting
       * all ten gives 0x3FF.
       */
      public int bitField0_;
      /**
       * false is both the default and a real value, so only bit 0x1 shows whether recording was
       * reported.
       */
      public boolean recording_;
      public int batteryPercentage_;
      public boolean batteryCharging_;
      public int deviceTemperature_;
      public long totalStorage_;
      public long freeStorage_;
      public boolean connectedToWifi_;
      public boolean phoneToCameraWifi_;
      /**
       * Holds a TemperatureState number, separate from the raw deviceTemperature_ above.
       */
      public int temperatureState_;
      public int mediaCount_;

      private CameraStatus() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new CameraStatus();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "recording_", "batteryPercentage_", "batteryCharging_", "deviceTemperature_", "totalStorage_", "freeStorage_", "connectedToWifi_", "phoneToCameraWifi_", "temperatureState_", "mediaCount_"});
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

      public static final CameraStatus DEFAULT_INSTANCE = new CameraStatus();
      private static final Parser<CameraStatus> PARSER = new DefaultInstanceBasedParser<CameraStatus>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(CameraStatus.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link CameraStatus}. */
      public static final class Builder extends GeneratedMessageLite.Builder<CameraStatus, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        public final Builder setRecording(boolean value) {
          copyOnWrite();
          instance.recording_ = value;
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * No range check is made; a value of 150 is stored as given.
         */
        public final Builder setBatteryPercentage(int value) {
          copyOnWrite();
          instance.batteryPercentage_ = value;
          instance.bitField0_ |= 0x2;
          return this;
        }

        public final Builder setBatteryCharging(boolean value) {
          copyOnWrite();
          instance.batteryCharging_ = value;
          instance.bitField0_ |= 0x4;
          return this;
        }

        /**
         * Stored as a plain int beside the temperature state, with no unit conversion.
         */
        public final Builder setDeviceTemperature(int value) {
          copyOnWrite();
          instance.deviceTemperature_ = value;
          instance.bitField0_ |= 0x8;
          return this;
        }

        /**
         * The two storage setters are independent; nothing checks that free storage stays at or
         * below total.
         */
        public final Builder setTotalStorage(long value) {
          copyOnWrite();
          instance.totalStorage_ = value;
          instance.bitField0_ |= 0x10;
          return this;
        }

        public final Builder setFreeStorage(long value) {
          copyOnWrite();
          instance.freeStorage_ = value;
          instance.bitField0_ |= 0x20;
          return this;
        }

        public final Builder setConnectedToWifi(boolean value) {
          copyOnWrite();
          instance.connectedToWifi_ = value;
          instance.bitField0_ |= 0x40;
          return this;
        }

        public final Builder setPhoneToCameraWifi(boolean value) {
          copyOnWrite();
          instance.phoneToCameraWifi_ = value;
          instance.bitField0_ |= 0x80;
          return this;
        }

        /**
         * Stores the TemperatureState number; for example, TEMPERATURE_STATE_CRITICAL stores 3
         * under bit 0x100.
         */
        public final Builder setTemperatureState(TemperatureState value) {
          copyOnWrite();
          instance.temperatureState_ = value.getNumber();
          instance.bitField0_ |= 0x100;
          return this;
        }

        /**
         * The last bit, 0x200.
         */
        public final Builder setMediaCount(int value) {
          copyOnWrite();
          instance.mediaCount_ = value;
          instance.bitField0_ |= 0x200;
          return this;
        }
      }

      /** Camera temperature level. */
      public enum TemperatureState implements Internal.EnumLite {
        /**
         * Zero is unknown and 1 is OK, so an unset temperatureState_ does not read as OK.
         */
        TEMPERATURE_STATE_UNKNOWN(0),
        TEMPERATURE_STATE_OK(1),
        TEMPERATURE_STATE_WARNING(2),
        TEMPERATURE_STATE_CRITICAL(3),
        TEMPERATURE_STATE_OVERHEATED(4);

        private final int value;

        private TemperatureState(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static TemperatureState forNumber(int value) {
          switch (value) {
            case 0: return TEMPERATURE_STATE_UNKNOWN;
            case 1: return TEMPERATURE_STATE_OK;
            case 2: return TEMPERATURE_STATE_WARNING;
            case 3: return TEMPERATURE_STATE_CRITICAL;
            case 4: return TEMPERATURE_STATE_OVERHEATED;
            default: return null;
          }
        }
      }
    }

    /** Counters of one Bluetooth session with the camera. */
    public static final class BluetoothSession extends GeneratedMessageLite<BluetoothSession, BluetoothSession.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 request count, 0x2 failed count, 0x4 latency, 0x8 sent bytes, 0x10
       * received bytes, 0x20 status notifications.
       */
      public int bitField0_;
      public int requestCount_;
      public int failedRequestCount_;
      public long totalLatencyMs_;
      public long sentBytes_;
      public long receivedBytes_;
      public int statusUpdateNotificationCount_;

      private BluetoothSession() {
      }

      /**
       * These getters return the raw fields, 0 when unset, with no presence check.
       */
      public final int getRequestCount() {
        return requestCount_;
      }

      public final int getFailedRequestCount() {
        return failedRequestCount_;
      }

      public final long getTotalLatencyMs() {
        return totalLatencyMs_;
      }

      public final long getSentBytes() {
        return sentBytes_;
      }

      public final long getReceivedBytes() {
        return receivedBytes_;
      }

      public final int getStatusUpdateNotificationCount() {
        return statusUpdateNotificationCount_;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new BluetoothSession();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "requestCount_", "failedRequestCount_", "totalLatencyMs_", "sentBytes_", "receivedBytes_", "statusUpdateNotificationCount_"});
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

      public static final BluetoothSession DEFAULT_INSTANCE = new BluetoothSession();
      private static final Parser<BluetoothSession> PARSER = new DefaultInstanceBasedParser<BluetoothSession>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(BluetoothSession.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link BluetoothSession}. */
      public static final class Builder extends GeneratedMessageLite.Builder<BluetoothSession, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * The builder getters read the current instance, which makes counting in place possible:
         * b.setRequestCount(b.getRequestCount() + 1) turns 4 into 5.
         */
        public final int getRequestCount() {
          return instance.getRequestCount();
        }

        /**
         * The int is stored as given, so an increment past Integer.MAX_VALUE made by the caller
         * stores a negative count.
         */
        public final Builder setRequestCount(int value) {
          copyOnWrite();
          instance.requestCount_ = value;
          instance.bitField0_ |= 0x1;
          return this;
        }

        public final int getFailedRequestCount() {
          return instance.getFailedRequestCount();
        }

        /**
         * Independent of the request count; nothing checks that failures stay at or below
         * requests.
         */
        public final Builder setFailedRequestCount(int value) {
          copyOnWrite();
          instance.failedRequestCount_ = value;
          instance.bitField0_ |= 0x2;
          return this;
        }

        public final long getTotalLatencyMs() {
          return instance.getTotalLatencyMs();
        }

        /**
         * A long, so summing latencies in milliseconds leaves far more room than the int counters.
         */
        public final Builder setTotalLatencyMs(long value) {
          copyOnWrite();
          instance.totalLatencyMs_ = value;
          instance.bitField0_ |= 0x4;
          return this;
        }

        public final long getSentBytes() {
          return instance.getSentBytes();
        }

        /**
         * Sets bit 0x8; byte counts are longs, like latency.
         */
        public final Builder setSentBytes(long value) {
          copyOnWrite();
          instance.sentBytes_ = value;
          instance.bitField0_ |= 0x8;
          return this;
        }

        public final long getReceivedBytes() {
          return instance.getReceivedBytes();
        }

        /**
         * Sets bit 0x10.
         */
        public final Builder setReceivedBytes(long value) {
          copyOnWrite();
          instance.receivedBytes_ = value;
          instance.bitField0_ |= 0x10;
          return this;
        }

        public final int getStatusUpdateNotificationCount() {
          return instance.getStatusUpdateNotificationCount();
        }

        /**
         * Sets bit 0x20, the last bit of this message.
         */
        public final Builder setStatusUpdateNotificationCount(int value) {
          copyOnWrite();
          instance.statusUpdateNotificationCount_ = value;
          instance.bitField0_ |= 0x20;
          return this;
        }
      }
    }

    /** A pairing attempt. */
    public static final class Pairing extends GeneratedMessageLite<Pairing, Pairing.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 outcome, 0x2 Bluetooth pairing time, 0x4 pairing flow time.
       */
      public int bitField0_;
      public int outcome_;
      public long bluetoothPairingTimeMs_;
      public long pairingFlowTimeMs_;

      private Pairing() {
      }

      /**
       * Tests bit 0x1, the bit setOutcome sets, which tells an explicit UNKNOWN_PAIRING_OUTCOME
       * (0) apart from a field that was never set.
       */
      public final boolean hasOutcome() {
        return (bitField0_ & 0x1) != 0;
      }

      /**
       * Maps the stored number through forNumber and replaces null with the unknown constant; for
       * example, a parsed outcome_ of 7 reads as UNKNOWN_PAIRING_OUTCOME, and 2 reads as FAILURE.
       */
      public final Outcome getOutcome() {
        Outcome result = Outcome.forNumber(outcome_);
        return result == null ? Outcome.UNKNOWN_PAIRING_OUTCOME : result;
      }

      /**
       * Same object as DEFAULT_INSTANCE; Eva.getPairing falls back to it.
       */
      public static Pairing getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Pairing();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "outcome_", "bluetoothPairingTimeMs_", "pairingFlowTimeMs_"});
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

      public static final Pairing DEFAULT_INSTANCE = new Pairing();
      private static final Parser<Pairing> PARSER = new DefaultInstanceBasedParser<Pairing>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(Pairing.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link Pairing}. */
      public static final class Builder extends GeneratedMessageLite.Builder<Pairing, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the Outcome number and sets bit 0x1, which makes hasOutcome true.
         */
        public final Builder setOutcome(Outcome value) {
          copyOnWrite();
          instance.outcome_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * The two timings are separate fields with separate bits, 0x2 and 0x4.
         */
        public final Builder setBluetoothPairingTimeMs(long value) {
          copyOnWrite();
          instance.bluetoothPairingTimeMs_ = value;
          instance.bitField0_ |= 0x2;
          return this;
        }

        public final Builder setPairingFlowTimeMs(long value) {
          copyOnWrite();
          instance.pairingFlowTimeMs_ = value;
          instance.bitField0_ |= 0x4;
          return this;
        }
      }

      /** How pairing ended. */
      public enum Outcome implements Internal.EnumLite {
        /**
         * Zero is unknown, which is also what getOutcome returns for numbers it cannot map.
         */
        UNKNOWN_PAIRING_OUTCOME(0),
        SUCCESS(1),
        FAILURE(2),
        USER_CANCEL(3);

        private final int value;

        private Outcome(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static Outcome forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_PAIRING_OUTCOME;
            case 1: return SUCCESS;
            case 2: return FAILURE;
            case 3: return USER_CANCEL;
            default: return null;
          }
        }
      }
    }

    /** A media download from the camera. */
    public static final class FileTransfer extends GeneratedMessageLite<FileTransfer, FileTransfer.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 transfer interface, 0x2 file type, 0x4 video info, 0x8 outcome, 0x10
       * transfer time, 0x20 file size.
       */
      public int bitField0_;
      public int transferInterface_;
      public int fileType_;
      public VideoInfo videoInfo_;
      public int outcome_;
      public long transferTimeMs_;
      public long fileSize_;

      private FileTransfer() {
      }

      /**
       * Tests 0x8 because outcome is the fourth field, matching the bit that setOutcome sets.
       */
      public final boolean hasOutcome() {
        return (bitField0_ & 0x8) != 0;
      }

      /**
       * Unmapped numbers fall back to UNKNOWN_OUTCOME; for example, 9 reads as UNKNOWN_OUTCOME,
       * and 3 reads as USER_CANCEL.
       */
      public final Outcome getOutcome() {
        Outcome result = Outcome.forNumber(outcome_);
        return result == null ? Outcome.UNKNOWN_OUTCOME : result;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new FileTransfer();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "transferInterface_", "fileType_", "videoInfo_", "outcome_", "transferTimeMs_", "fileSize_"});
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

      public static final FileTransfer DEFAULT_INSTANCE = new FileTransfer();
      private static final Parser<FileTransfer> PARSER = new DefaultInstanceBasedParser<FileTransfer>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(FileTransfer.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link FileTransfer}. */
      public static final class Builder extends GeneratedMessageLite.Builder<FileTransfer, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the TransferInterface number under bit 0x1.
         */
        public final Builder setTransferInterface(TransferInterface value) {
          copyOnWrite();
          instance.transferInterface_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * Stores the FileType number under bit 0x2.
         */
        public final Builder setFileType(FileType value) {
          copyOnWrite();
          instance.fileType_ = value.getNumber();
          instance.bitField0_ |= 0x2;
          return this;
        }

        /**
         * Takes a built VideoInfo and null-checks it with getClass; it keeps the reference it is
         * given.
         */
        public final Builder setVideoInfo(VideoInfo value) {
          copyOnWrite();
          value.getClass();
          instance.videoInfo_ = value;
          instance.bitField0_ |= 0x4;
          return this;
        }

        /**
         * Sets bit 0x8, which makes hasOutcome true.
         */
        public final Builder setOutcome(Outcome value) {
          copyOnWrite();
          instance.outcome_ = value.getNumber();
          instance.bitField0_ |= 0x8;
          return this;
        }

        /**
         * Transfer time and file size are independent longs; no rate is derived here.
         */
        public final Builder setTransferTimeMs(long value) {
          copyOnWrite();
          instance.transferTimeMs_ = value;
          instance.bitField0_ |= 0x10;
          return this;
        }

        public final Builder setFileSize(long value) {
          copyOnWrite();
          instance.fileSize_ = value;
          instance.bitField0_ |= 0x20;
          return this;
        }
      }

      /** Kind of file moved. */
      public enum FileType implements Internal.EnumLite {
        /**
         * Zero, UNKNOWN_FILE_TYPE, is what an unset fileType_ holds.
         */
        UNKNOWN_FILE_TYPE(0),
        PHOTO(1),
        VIDEO(2);

        private final int value;

        private FileType(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static FileType forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_FILE_TYPE;
            case 1: return PHOTO;
            case 2: return VIDEO;
            default: return null;
          }
        }
      }

      /** How a transfer ended. */
      public enum Outcome implements Internal.EnumLite {
        /**
         * A distinct type from Pairing.Outcome with the same names and numbers, so constants of
         * one cannot be passed to the other's setter.
         */
        UNKNOWN_OUTCOME(0),
        SUCCESS(1),
        FAILURE(2),
        USER_CANCEL(3);

        private final int value;

        private Outcome(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static Outcome forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_OUTCOME;
            case 1: return SUCCESS;
            case 2: return FAILURE;
            case 3: return USER_CANCEL;
            default: return null;
          }
        }
      }

      /** Link a transfer used. */
      public enum TransferInterface implements Internal.EnumLite {
        /**
         * Zero, UNKNOWN_TRANSFER_INTERFACE, is what an unset transferInterface_ holds.
         */
        UNKNOWN_TRANSFER_INTERFACE(0),
        CAMERA_WIFI(1),
        SHARED_WIFI(2),
        WIFI_DIRECT(3);

        private final int value;

        private TransferInterface(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static TransferInterface forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_TRANSFER_INTERFACE;
            case 1: return CAMERA_WIFI;
            case 2: return SHARED_WIFI;
            case 3: return WIFI_DIRECT;
            default: return null;
          }
        }
      }
    }

    /** A medium shown in a viewer. */
    public static final class View extends GeneratedMessageLite<View, View.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 view type, 0x2 view source, 0x4 media type, 0x8 viewing duration.
       */
      public int bitField0_;
      public int viewType_;
      public int viewSource_;
      public int mediaType_;
      public long viewingDurationMs_;

      private View() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new View();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "viewType_", "viewSource_", "mediaType_", "viewingDurationMs_"});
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

      public static final View DEFAULT_INSTANCE = new View();
      private static final Parser<View> PARSER = new DefaultInstanceBasedParser<View>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(View.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link View}. */
      public static final class Builder extends GeneratedMessageLite.Builder<View, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the ViewType number under bit 0x1.
         */
        public final Builder setViewType(ViewType value) {
          copyOnWrite();
          instance.viewType_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * Stores the ViewSource number under bit 0x2; Delete stores numbers from the same enum.
         */
        public final Builder setViewSource(ViewSource value) {
          copyOnWrite();
          instance.viewSource_ = value.getNumber();
          instance.bitField0_ |= 0x2;
          return this;
        }

        /**
         * Stores the MediaType number under bit 0x4.
         */
        public final Builder setMediaType(MediaType value) {
          copyOnWrite();
          instance.mediaType_ = value.getNumber();
          instance.bitField0_ |= 0x4;
          return this;
        }

        /**
         * Sets bit 0x8; the duration is stored unchanged.
         */
        public final Builder setViewingDurationMs(long value) {
          copyOnWrite();
          instance.viewingDurationMs_ = value;
          instance.bitField0_ |= 0x8;
          return this;
        }
      }

      /** Viewer a medium was shown in. */
      public enum ViewType implements Internal.EnumLite {
        /**
         * Zero, UNKNOWN_VIEW_TYPE, is what an unset viewType_ holds.
         */
        UNKNOWN_VIEW_TYPE(0),
        FLAT(1),
        CARDBOARD(2),
        DAYDREAM(3);

        private final int value;

        private ViewType(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static ViewType forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_VIEW_TYPE;
            case 1: return FLAT;
            case 2: return CARDBOARD;
            case 3: return DAYDREAM;
            default: return null;
          }
        }
      }

      /** Where a viewed medium lives. */
      public enum ViewSource implements Internal.EnumLite {
        /**
         * Also used by Delete.Builder.setSource, so changing a number here changes how both
         * messages read.
         */
        UNKNOWN_VIEW_SOURCE(0),
        CAMERA(1),
        LOCAL(2);

        private final int value;

        private ViewSource(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static ViewSource forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_VIEW_SOURCE;
            case 1: return CAMERA;
            case 2: return LOCAL;
            default: return null;
          }
        }
      }

      /** Kind of medium viewed. */
      public enum MediaType implements Internal.EnumLite {
        /**
         * Zero, UNKNOWN_MEDIA_TYPE, is what an unset mediaType_ holds.
         */
        UNKNOWN_MEDIA_TYPE(0),
        VR_PHOTO(1),
        VR_VIDEO(2);

        private final int value;

        private MediaType(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static MediaType forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_MEDIA_TYPE;
            case 1: return VR_PHOTO;
            case 2: return VR_VIDEO;
            default: return null;
          }
        }
      }

      /** What opened a viewer; only its verifier names it. */
      public enum TriggerAction implements Internal.EnumLite {
        /**
         * Zero is the only constant, so forNumber returns null for every other number.
         */
        UNKNOWN_TRIGGER_ACTION(0);

        private final int value;

        private TriggerAction(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static TriggerAction forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN_TRIGGER_ACTION;
            default: return null;
          }
        }
      }
    }

    /** A deleted medium. */
    public static final class Delete extends GeneratedMessageLite<Delete, Delete.Builder>
        implements MessageLiteOrBuilder {
      /**
       * A single field under bit 0x1, holding a View.ViewSource number.
       */
      public int bitField0_;
      public int source_;

      private Delete() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Delete();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "source_"});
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

      public static final Delete DEFAULT_INSTANCE = new Delete();
      private static final Parser<Delete> PARSER = new DefaultInstanceBasedParser<Delete>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(Delete.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link Delete}. */
      public static final class Builder extends GeneratedMessageLite.Builder<Delete, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the View.ViewSource number; for example, LOCAL stores 2.
         */
        public final Builder setSource(View.ViewSource value) {
          copyOnWrite();
          instance.source_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }
      }
    }

    /** A share of a medium. */
    public static final class Share extends GeneratedMessageLite<Share, Share.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 share type, 0x2 share app.
       */
      public int bitField0_;
      public int shareType_;
      public int shareApp_;

      private Share() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Share();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "shareType_", "shareApp_"});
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

      public static final Share DEFAULT_INSTANCE = new Share();
      private static final Parser<Share> PARSER = new DefaultInstanceBasedParser<Share>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(Share.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link Share}. */
      public static final class Builder extends GeneratedMessageLite.Builder<Share, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the ShareType number under bit 0x1.
         */
        public final Builder setShareType(ShareType value) {
          copyOnWrite();
          instance.shareType_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * Stores the ShareApp number under bit 0x2.
         */
        public final Builder setShareApp(ShareApp value) {
          copyOnWrite();
          instance.shareApp_ = value.getNumber();
          instance.bitField0_ |= 0x2;
          return this;
        }
      }

      /** Kind of thing shared. */
      public enum ShareType implements Internal.EnumLite {
        /**
         * Zero is SHARE_TYPE_PHOTO, so an unset shareType_ holds the same number as a photo share;
         * only bit 0x1 tells the two apart.
         */
        SHARE_TYPE_PHOTO(0),
        SHARE_TYPE_VIDEO(1),
        SHARE_TYPE_LIVE(2);

        private final int value;

        private ShareType(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static ShareType forNumber(int value) {
          switch (value) {
            case 0: return SHARE_TYPE_PHOTO;
            case 1: return SHARE_TYPE_VIDEO;
            case 2: return SHARE_TYPE_LIVE;
            default: return null;
          }
        }
      }

      /** App shared to. */
      public enum ShareApp implements Internal.EnumLite {
        /**
         * Zero, SHARE_APP_UNKNOWN, is what an unset shareApp_ holds.
         */
        SHARE_APP_UNKNOWN(0),
        SHARE_APP_2D_EXPORT(1),
        SHARE_APP_PHOTOS(2),
        SHARE_APP_WIGGLEGRAM(3),
        SHARE_APP_YOUTUBE(4);

        private final int value;

        private ShareApp(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static ShareApp forNumber(int value) {
          switch (value) {
            case 0: return SHARE_APP_UNKNOWN;
            case 1: return SHARE_APP_2D_EXPORT;
            case 2: return SHARE_APP_PHOTOS;
            case 3: return SHARE_APP_WIGGLEGRAM;
            case 4: return SHARE_APP_YOUTUBE;
            default: return null;
          }
        }
      }
    }

    /** An export of a medium. */
    public static final class ExportMedia extends GeneratedMessageLite<ExportMedia, ExportMedia.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 export type, 0x2 action, 0x4 failure type.
       */
      public int bitField0_;
      public int exportMediaType_;
      public int exportMediaAction_;
      public int exportMediaFailureType_;

      private ExportMedia() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new ExportMedia();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "exportMediaType_", "exportMediaAction_", "exportMediaFailureType_"});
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

      public static final ExportMedia DEFAULT_INSTANCE = new ExportMedia();
      private static final Parser<ExportMedia> PARSER = new DefaultInstanceBasedParser<ExportMedia>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(ExportMedia.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link ExportMedia}. */
      public static final class Builder extends GeneratedMessageLite.Builder<ExportMedia, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the Type number under bit 0x1.
         */
        public final Builder setExportMediaType(Type value) {
          copyOnWrite();
          instance.exportMediaType_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * Stores the Action number under bit 0x2.
         */
        public final Builder setExportMediaAction(Action value) {
          copyOnWrite();
          instance.exportMediaAction_ = value.getNumber();
          instance.bitField0_ |= 0x2;
          return this;
        }

        /**
         * Sets bit 0x4 independently of the action; nothing here ties a failure type to a
         * particular action.
         */
        public final Builder setExportMediaFailureType(FailureType value) {
          copyOnWrite();
          instance.exportMediaFailureType_ = value.getNumber();
          instance.bitField0_ |= 0x4;
          return this;
        }
      }

      /** What an export makes. */
      public enum Type implements Internal.EnumLite {
        /**
         * Zero is EXPORT_MEDIA_TYPE_2D_PHOTO, so an unset exportMediaType_ holds that number; bit
         * 0x1 shows whether it was set.
         */
        EXPORT_MEDIA_TYPE_2D_PHOTO(0),
        EXPORT_MEDIA_TYPE_WIGGLEGRAM(1);

        private final int value;

        private Type(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static Type forNumber(int value) {
          switch (value) {
            case 0: return EXPORT_MEDIA_TYPE_2D_PHOTO;
            case 1: return EXPORT_MEDIA_TYPE_WIGGLEGRAM;
            default: return null;
          }
        }
      }

      /** What the user did with an export. */
      public enum Action implements Internal.EnumLite {
        /**
         * Zero, EXPORT_MEDIA_ACTION_UNKNOWN, is what an unset exportMediaAction_ holds.
         */
        EXPORT_MEDIA_ACTION_UNKNOWN(0),
        EXPORT_MEDIA_ACTION_CANCEL(1),
        EXPORT_MEDIA_ACTION_SAVE(2),
        EXPORT_MEDIA_ACTION_SHARE(3);

        private final int value;

        private Action(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static Action forNumber(int value) {
          switch (value) {
            case 0: return EXPORT_MEDIA_ACTION_UNKNOWN;
            case 1: return EXPORT_MEDIA_ACTION_CANCEL;
            case 2: return EXPORT_MEDIA_ACTION_SAVE;
            case 3: return EXPORT_MEDIA_ACTION_SHARE;
            default: return null;
          }
        }
      }

      /** Where an export failed. */
      public enum FailureType implements Internal.EnumLite {
        /**
         * Zero, EXPORT_MEDIA_FAILED_UNKNOWN, is what an unset exportMediaFailureType_ holds.
         */
        EXPORT_MEDIA_FAILED_UNKNOWN(0),
        EXPORT_MEDIA_INIT_FAILED(1),
        EXPORT_MEDIA_RENDER_ENCODE_FAILED(2),
        EXPORT_MEDIA_SAVE_FAILED(3);

        private final int value;

        private FailureType(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static FailureType forNumber(int value) {
          switch (value) {
            case 0: return EXPORT_MEDIA_FAILED_UNKNOWN;
            case 1: return EXPORT_MEDIA_INIT_FAILED;
            case 2: return EXPORT_MEDIA_RENDER_ENCODE_FAILED;
            case 3: return EXPORT_MEDIA_SAVE_FAILED;
            default: return null;
          }
        }
      }
    }

    /** A wigglegram generation with its timings. */
    public static final class WigglegramGeneration extends GeneratedMessageLite<WigglegramGeneration, WigglegramGeneration.Builder>
        implements MessageLiteOrBuilder {
      /**
       * Presence bits: 0x1 generation status, 0x2 correspondence time, 0x4 render-and-encode time.
       */
      public int bitField0_;
      public int generationStatus_;
      public long correspondenceMs_;
      public long renderAndEncodeMs_;

      private WigglegramGeneration() {
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new WigglegramGeneration();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "generationStatus_", "correspondenceMs_", "renderAndEncodeMs_"});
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

      public static final WigglegramGeneration DEFAULT_INSTANCE = new WigglegramGeneration();
      private static final Parser<WigglegramGeneration> PARSER = new DefaultInstanceBasedParser<WigglegramGeneration>(DEFAULT_INSTANCE);

      static {
        registerDefaultInstance(WigglegramGeneration.class, DEFAULT_INSTANCE);
      }

      /** Builder of {@link WigglegramGeneration}. */
      public static final class Builder extends GeneratedMessageLite.Builder<WigglegramGeneration, Builder>
          implements MessageLiteOrBuilder {
        Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the Status number; for example, STATUS_ERROR stores 1 under bit 0x1.
         */
        public final Builder setGenerationStatus(Status value) {
          copyOnWrite();
          instance.generationStatus_ = value.getNumber();
          instance.bitField0_ |= 0x1;
          return this;
        }

        /**
         * The two timings are separate longs; no total is derived here.
         */
        public final Builder setCorrespondenceMs(long value) {
          copyOnWrite();
          instance.correspondenceMs_ = value;
          instance.bitField0_ |= 0x2;
          return this;
        }

        public final Builder setRenderAndEncodeMs(long value) {
          copyOnWrite();
          instance.renderAndEncodeMs_ = value;
          instance.bitField0_ |= 0x4;
          return this;
        }
      }

      /** How a generation ended. */
      public enum Status implements Internal.EnumLite {
        /**
         * Zero is STATUS_COMPLETE, so an unset generationStatus_ holds the same number as a
         * completed run; only bit 0x1 separates them.
         */
        STATUS_COMPLETE(0),
        STATUS_ERROR(1);

        private final int value;

        private Status(int value) {
          this.value = value;
        }

        @Override
        public final int getNumber() {
          return value;
        }

        /** The constant with this number, or null. */
        public static Status forNumber(int value) {
          switch (value) {
            case 0: return STATUS_COMPLETE;
            case 1: return STATUS_ERROR;
            default: return null;
          }
        }
      }
    }
  }
}
