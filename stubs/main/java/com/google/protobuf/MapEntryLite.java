package com.google.protobuf;

/**
 * Stand-in for the protobuf-lite runtime's MapEntryLite: the default entry generated map fields
 * name; the serializer takes a map's key and value types from the field's own generic type.
 */
public final class MapEntryLite<K, V> {
  private MapEntryLite() {}

  public static <K, V> MapEntryLite<K, V> newDefaultInstance(
      WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
    // All four arguments are ignored; the real newDefaultInstance keeps the key and value types
    // and defaults.
    return new MapEntryLite<>();
  }
}
