package com.google.protobuf;

import java.io.IOException;

/** Stand-in for the protobuf-lite runtime's InvalidProtocolBufferException: bytes that are no message. */
public class InvalidProtocolBufferException extends IOException {
  public InvalidProtocolBufferException(String message) {
    super(message);
  }
}
