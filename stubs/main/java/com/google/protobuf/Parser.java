package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the protobuf-lite runtime's Parser: turns bytes back into a message. */
public interface Parser<M> {
  M parseFrom(byte[] data) throws InvalidProtocolBufferException;

  M parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

  M parseFrom(ByteString data) throws InvalidProtocolBufferException;

  M parseFrom(InputStream input) throws IOException;

  M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
