package com.google.protobuf;

/** Stand-in for the protobuf-lite runtime's Parser: turns bytes back into a message. */
public interface Parser<M> {
  M parseFrom(byte[] data) throws InvalidProtocolBufferException;

  M parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
