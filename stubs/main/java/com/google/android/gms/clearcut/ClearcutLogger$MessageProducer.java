package com.google.android.gms.clearcut;

/** Stand-in for Play services' ClearcutLogger.MessageProducer: makes an event's extension bytes. */
public interface ClearcutLogger$MessageProducer {
  byte[] toProtoBytes();
}
