package com.google.protobuf;

/** Stand-in for the protobuf-lite runtime's WireFormat: only the field types extensions name. */
public final class WireFormat {
  private WireFormat() {}

  /** The declared type of an extension field. */
  public enum FieldType {
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64
  }
}
