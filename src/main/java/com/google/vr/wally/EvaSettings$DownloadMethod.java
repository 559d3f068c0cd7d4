/*
 * Enumerates the download methods, each tied to a fixed wire number that both `getNumber` and
 * `forNumber` use.
 */
package com.google.vr.wally;

import com.google.protobuf.Internal;

/**
 * Ways of downloading media, identified by number.
 */
public enum EvaSettings$DownloadMethod implements Internal.EnumLite {
  UNSPECIFIED(0),
  COPY(1),
  MOVE(2),
  ;

  static {
    new EvaSettings$DownloadMethod$1();
  }

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Reverse of `getNumber`: only 0, 1 and 2 map to a constant, and any other number returns null
   * rather than throwing.
   */
  public static EvaSettings$DownloadMethod forNumber(int value) {
    switch (value) {
      case 0:
        return UNSPECIFIED;
      case 1:
        return COPY;
      case 2:
        return MOVE;
      default:
        return null;
    }
  }

  /**
   * Wire number passed in by each constant and returned unchanged by `getNumber`.
   */
  private final int value;

  private EvaSettings$DownloadMethod(int value) {
    this.value = value;
  }
}
