package com.google.vr.wally;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Defines the settings for Video recording.
 */
public final class DaydreamCamera$VideoMode
    extends GeneratedMessageLite<DaydreamCamera$VideoMode, DaydreamCamera$VideoMode.Builder>
    implements MessageLiteOrBuilder {
  public static final DaydreamCamera$VideoMode DEFAULT_INSTANCE = new DaydreamCamera$VideoMode();
  public int bitField0_;
  public DaydreamCamera$FrameSize frameSize_;
  public float framesPerSecond_;
  public long bitsPerSecond_;
  public int encodingFormat_ = 3;
  public DaydreamCamera$FieldOfView fieldOfView_;
  private static volatile Parser<DaydreamCamera$VideoMode> PARSER;

  /** Builds this message. */ public static final class Builder extends GeneratedMessageLite.Builder<DaydreamCamera$VideoMode, Builder> { Builder() { super(DEFAULT_INSTANCE); } }
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] arr_object = new Object[7];
        arr_object[0] = "bitField0_";
        arr_object[1] = "frameSize_";
        arr_object[2] = "framesPerSecond_";
        arr_object[3] = "bitsPerSecond_";
        arr_object[4] = "encodingFormat_";
        arr_object[5] = DaydreamCamera$EncodingFormat.internalValueMap;
        arr_object[6] = "fieldOfView_";
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0000\u0002\u0001\u0001\u0003\u0002\u0002"
            + "\u0004\f\u0003\u0005\t\u0004", arr_object);
      }
      case 3: {
        return new DaydreamCamera$VideoMode();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {
          synchronized (DaydreamCamera$VideoMode.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private DaydreamCamera$VideoMode() {
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(DaydreamCamera$VideoMode.class, DEFAULT_INSTANCE);
  }
}
