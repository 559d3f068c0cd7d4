package com.google.protobuf.nano;

/** Stand-in for the protobuf-nano runtime's InternalNano: the lock generated messages make their shared empty arrays under. */
public final class InternalNano {
  public static final Object LAZY_INIT_LOCK = new Object();

  private InternalNano() {}
}
