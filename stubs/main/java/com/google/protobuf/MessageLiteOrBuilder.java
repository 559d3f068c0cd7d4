package com.google.protobuf;

/** Stand-in for the protobuf-lite runtime's MessageLiteOrBuilder: what a message and its builder share. */
public interface MessageLiteOrBuilder {
  boolean isInitialized();
}
