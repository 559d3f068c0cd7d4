package com.google.vr.wally;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Defines the settings for Video recording.
 */
public final class DaydreamCamera$VideoMode
    extends GeneratedMessageLite<DaydreamCamera$VideoMode, GeneratedMessageLite.Builder>
    implements MessageLiteOrBuilder {
  public static final DaydreamCamera$VideoMode DEFAULT_INSTANCE = new DaydreamCamera$VideoMode();
  public int bitField0_;
  public DaydreamCamera$FrameSize frameSize_;
  public float framesPerSecond_;
  public long bitsPerSecond_;
  public int encodingFormat_ = 3;
  public DaydreamCamera$FieldOfView fieldOfView_;
  private static volatile Parser<DaydreamCamera$VideoMode> PARSER;

  @Override
  protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method) {
    switch (method - 1) {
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
        return new RawMessageInfo(DEFAULT_INSTANCE,
            "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0000\u0002\u0001\u0001\u0003\u0002\u0002"
            + "\u0004\f\u0003\u0005\t\u0004", arr_object);
      }
      case 3: {
        return new DaydreamCamera$VideoMode();
      }
      case 4: {
        return new GeneratedMessageLite.Builder((byte) 0, null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        if (PARSER == null) {
          synchronized (DaydreamCamera$VideoMode.class) {
            if (PARSER == null) {
              PARSER = new AbstractParser(DEFAULT_INSTANCE);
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
    GeneratedMessageLite.defaultInstanceMap.put(DaydreamCamera$VideoMode.class, DEFAULT_INSTANCE);
  }
}
