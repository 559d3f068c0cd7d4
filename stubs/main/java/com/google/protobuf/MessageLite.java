package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the protobuf-lite runtime's MessageLite: a message that turns into bytes. */
public interface MessageLite extends MessageLiteOrBuilder {
  byte[] toByteArray();

  int getSerializedSize();

  void writeTo(OutputStream output) throws IOException;

  Parser<? extends MessageLite> getParserForType();

  Builder toBuilder();

  /** Stand-in for MessageLite.Builder: builds a message. */
  interface Builder extends MessageLiteOrBuilder {
    MessageLite build();
  }
}
