/*
 * Maps the wire numbers 0 and 1 to projection-type constants and back, and hands the protobuf
 * runtime a verifier that accepts only those two numbers.
 */
package com.google.vr180;

import com.google.protobuf.Internal;

public enum CameraApi$ProjectionType implements Internal.EnumLite {
  DEFAULT_FISHEYE(0),
  EQUIRECT(1),
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  // Returns null for numbers that have no matching constant.
  public static CameraApi$ProjectionType forNumber(int value) {
    switch (value) {
      case 0: return DEFAULT_FISHEYE;
      case 1: return EQUIRECT;
      // The VideoMode getter turns this null into DEFAULT_FISHEYE, so a stored 7 reads back as
      // DEFAULT_FISHEYE.
      default: return null;
    }
  }

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return CameraApi$ProjectionType$ProjectionTypeVerifier.INSTANCE;
  }

  private final int value;

  @Override
  public final String toString() {
    // Output shows class name, identity hash in hex, number and name, e.g. number=1 name=EQUIRECT.
    java.lang.StringBuilder b = new java.lang.StringBuilder();
    b.append("<");
    b.append(getClass().getName());
    b.append('@');
    b.append(Integer.toHexString(System.identityHashCode(this)));
    b.append(" number=");
    b.append(getNumber());
    b.append(" name=");
    b.append(((Enum<?>) this).name());
    b.append(">");
    return b.toString();
  }

  private CameraApi$ProjectionType(int value) {
    this.value = value;
  }

}
