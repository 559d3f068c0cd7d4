/*
 * Mutable holder of two object slots and two long slots; obtain always returns a new instance with
 * every slot empty.
 */
package com.google.android.apps.vr.common.utils;

/** A bundle of arguments carried by a handler message. */
public final class SomeArgs {
  public Object arg1;
  public Object arg2;
  public long longArg1;
  public long longArg2;

  private SomeArgs() {}

  public static SomeArgs obtain() {
    return new SomeArgs();
  }
}
