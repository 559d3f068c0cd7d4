package com.google.protobuf;

/** Stand-in for the protobuf-lite runtime's ExtensionLite: an extension field of container type C. */
public abstract class ExtensionLite<C extends MessageLite, T> {
  public abstract int getNumber();
}
