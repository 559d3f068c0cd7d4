package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the protobuf-lite runtime's GeneratedMessageLite: the base of the generated
 * messages, their builders and extensions, with a serializer and parser of its own.
 *
 * <p>The generated info strings are not read. A message's fields are the field names in the
 * objects array its BUILD_MESSAGE_INFO hands to {@link #newMessageInfo}, numbered 1, 2, ... in
 * that order (the has-bit words included, so presence survives a round trip); each field's Java
 * type says how it is written (varint, fixed, length-delimited, nested message, one entry per
 * repeated element, one entry message per map pair). An extension is written under its own
 * number plus {@link #EXTENSION_BASE}. Fields still at the default instance's value are left out.
 * The bytes are this stand-in's own and need not match other runtimes'.
 */
public abstract class GeneratedMessageLite<
        M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
    extends AbstractMessageLite implements MessageLite {

  /** What dynamicMethod is asked for; generated code switches on the ordinal. */
  public enum MethodToInvoke {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
  }

  private static final int EXTENSION_BASE = 1 << 20;
  private static final int SINGLE = 0;
  private static final int LIST = 1;
  private static final int MAP = 2;
  private static final int ONEOF = 3;
  /** Value classes a oneof may hold, by the kind number written before the value; messages follow. */
  private static final Class<?>[] ONEOF_KINDS = {
    Integer.class, Long.class, Boolean.class, Float.class, Double.class, String.class, ByteString.class
  };
  private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

  private byte[] unknownFields = new byte[0];

  protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

  protected static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
    defaultInstances.put(type, instance);
  }

  /** Hands the field names and their classes/verifiers on; the info string is not decoded. */
  protected static Object newMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    return objects;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Parser<M> getParserForType() {
    return (Parser<M>) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
  }

  /**
   * This is always true, and neither build nor parse checks it, so a missing required field goes
   * unnoticed. The protobuf runtime reports false here, build throws
   * UninitializedMessageException, and the parse fails.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @SuppressWarnings("unchecked")
  protected final B createBuilder() {
    return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
  }

  protected final B createBuilder(M prototype) {
    B builder = createBuilder();
    builder.mergeFrom(prototype);
    return builder;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final B toBuilder() {
    return createBuilder((M) this);
  }

  @SuppressWarnings("unchecked")
  final M newMutableInstance() {
    return (M) dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
  }

  // ---- lists

  protected static <E> Internal.ProtobufList<E> emptyProtobufList() {
    return new Internal.ArrayProtobufList<E>().frozen();
  }

  protected static Internal.IntList emptyIntList() {
    return (Internal.IntList) new Internal.ArrayIntList().frozen();
  }

  protected static Internal.LongList emptyLongList() {
    return (Internal.LongList) new Internal.ArrayLongList().frozen();
  }

  protected static Internal.FloatList emptyFloatList() {
    return (Internal.FloatList) new Internal.ArrayFloatList().frozen();
  }

  protected static <E> Internal.ProtobufList<E> mutableCopy(Internal.ProtobufList<E> list) {
    return list.mutableCopyWithCapacity(Math.max(10, list.size() * 2));
  }

  protected static Internal.IntList mutableCopy(Internal.IntList list) {
    return list.mutableCopyWithCapacity(Math.max(10, list.size() * 2));
  }

  protected static Internal.LongList mutableCopy(Internal.LongList list) {
    return list.mutableCopyWithCapacity(Math.max(10, list.size() * 2));
  }

  protected static Internal.FloatList mutableCopy(Internal.FloatList list) {
    return list.mutableCopyWithCapacity(Math.max(10, list.size() * 2));
  }

  // ---- writing

  @Override
  public final byte[] toByteArray() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Schema schema = schemaOf(getClass());
    for (int i = 0; i < schema.fields.length; i++) {
      Object value = schema.get(i, this);
      int number = i + 1;
      if (value == null) {
        continue;
      }
      switch (schema.kinds[i]) {
        case LIST:
          for (Object element : (List<?>) value) {
            writeValue(out, number, element);
          }
          break;
        case MAP:
          for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            ByteArrayOutputStream pair = new ByteArrayOutputStream();
            writeValue(pair, 1, entry.getKey());
            writeValue(pair, 2, entry.getValue());
            writeBytes(out, number, pair.toByteArray());
          }
          break;
        case ONEOF:
          ByteArrayOutputStream held = new ByteArrayOutputStream();
          int kind = Arrays.asList(ONEOF_KINDS).indexOf(value.getClass());
          if (kind < 0) {
            writeVarint(held, ONEOF_KINDS.length);
            byte[] name = value.getClass().getName().getBytes(StandardCharsets.UTF_8);
            writeVarint(held, name.length);
            held.write(name, 0, name.length);
          } else {
            writeVarint(held, kind);
          }
          writeValue(held, 1, value);
          writeBytes(out, number, held.toByteArray());
          break;
        default:
          if (value instanceof GeneratedMessageLite || !value.equals(schema.get(i, schema.defaultInstance))) {
            writeValue(out, number, value);
          }
      }
    }
    if (this instanceof ExtendableMessage) {
      for (Map.Entry<GeneratedExtension<?, ?>, Object> entry : ((ExtendableMessage<?, ?>) this).extensions.entrySet()) {
        int number = EXTENSION_BASE + entry.getKey().number;
        if (entry.getKey().repeated) {
          for (Object element : (List<?>) entry.getValue()) {
            writeValue(out, number, element);
          }
        } else {
          writeValue(out, number, entry.getValue());
        }
      }
    }
    out.write(unknownFields, 0, unknownFields.length);
    return out.toByteArray();
  }

  /**
   * This serializes the whole message on every call. The protobuf runtime computes the size once
   * and keeps it.
   */
  @Override
  public final int getSerializedSize() {
    return toByteArray().length;
  }

  @Override
  public final void writeTo(OutputStream output) throws IOException {
    output.write(toByteArray());
  }

  public final void writeDelimitedTo(OutputStream output) throws IOException {
    byte[] bytes = toByteArray();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    writeVarint(out, bytes.length);
    out.write(bytes, 0, bytes.length);
    out.writeTo(output);
  }

  private static void writeVarint(ByteArrayOutputStream out, long value) {
    while ((value & ~0x7fL) != 0) {
      out.write((int) ((value & 0x7f) | 0x80));
      value >>>= 7;
    }
    out.write((int) value);
  }

  private static void writeFixed(ByteArrayOutputStream out, long value, int size) {
    for (int i = 0; i < size; i++) {
      out.write((int) (value >>> (8 * i)) & 0xff);
    }
  }

  private static void writeBytes(ByteArrayOutputStream out, int number, byte[] bytes) {
    writeVarint(out, (number << 3) | 2);
    writeVarint(out, bytes.length);
    out.write(bytes, 0, bytes.length);
  }

  private static void writeValue(ByteArrayOutputStream out, int number, Object value) {
    if (value instanceof Integer || value instanceof Long || value instanceof Boolean
        || value instanceof Internal.EnumLite) {
      long bits = value instanceof Boolean ? ((Boolean) value ? 1 : 0)
          : value instanceof Internal.EnumLite ? ((Internal.EnumLite) value).getNumber() : ((Number) value).longValue();
      writeVarint(out, number << 3);
      writeVarint(out, bits);
    } else if (value instanceof Float) {
      writeVarint(out, (number << 3) | 5);
      writeFixed(out, Float.floatToRawIntBits((Float) value), 4);
    } else if (value instanceof Double) {
      writeVarint(out, (number << 3) | 1);
      writeFixed(out, Double.doubleToRawLongBits((Double) value), 8);
    } else if (value instanceof String) {
      writeBytes(out, number, ((String) value).getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof ByteString) {
      writeBytes(out, number, ((ByteString) value).internalBytes());
    } else if (value instanceof GeneratedMessageLite) {
      writeBytes(out, number, ((GeneratedMessageLite<?, ?>) value).toByteArray());
    } else {
      throw new IllegalStateException("No wire form for " + value.getClass());
    }
  }

  // ---- reading

  protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] data)
      throws InvalidProtocolBufferException {
    return parse(defaultInstance, CodedInputStream.newInstance(data), ExtensionRegistryLite.getEmptyRegistry());
  }

  protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(
      T defaultInstance, byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return parse(defaultInstance, CodedInputStream.newInstance(data), registry);
  }

  protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(
      T defaultInstance, InputStream input, ExtensionRegistryLite registry) throws IOException {
    return parseFrom(defaultInstance, input.readAllBytes(), registry);
  }

  /** Reads one length-prefixed message, or returns null at the end of the stream. */
  protected static <T extends GeneratedMessageLite<T, ?>> T parseDelimitedFrom(T defaultInstance, InputStream input)
      throws IOException {
    long length = 0;
    for (int shift = 0; ; shift += 7) {
      int b = input.read();
      if (b < 0) {
        if (shift == 0) {
          return null;
        }
        throw new InvalidProtocolBufferException("Truncated length prefix");
      }
      length |= (long) (b & 0x7f) << shift;
      if ((b & 0x80) == 0) {
        break;
      }
    }
    byte[] data = input.readNBytes((int) length);
    if (data.length != length) {
      throw new InvalidProtocolBufferException("Truncated message");
    }
    return parseFrom(defaultInstance, data);
  }

  static <T extends GeneratedMessageLite<T, ?>> T parse(
      T defaultInstance, CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    T message = defaultInstance.newMutableInstance();
    message.mergeFromInput(input, registry);
    message.makeImmutable();
    return message;
  }

  final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    Schema schema = schemaOf(getClass());
    ByteArrayOutputStream unknown = new ByteArrayOutputStream();
    while (true) {
      int start = input.getPosition();
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      int number = tag >>> 3;
      int wireType = tag & 7;
      GeneratedExtension<?, ?> extension = number > EXTENSION_BASE && this instanceof ExtendableMessage
          ? registry.find(getClass(), number - EXTENSION_BASE) : null;
      if (number <= schema.fields.length) {
        readField(schema, number - 1, wireType, input, registry);
      } else if (extension != null && readExtension(extension, wireType, input, registry)) {
        continue;
      } else {
        input.skipField(wireType);
        unknown.write(input.buffer(), start, input.getPosition() - start);
      }
    }
    if (unknown.size() > 0) {
      byte[] read = unknown.toByteArray();
      byte[] joined = Arrays.copyOf(unknownFields, unknownFields.length + read.length);
      System.arraycopy(read, 0, joined, unknownFields.length, read.length);
      unknownFields = joined;
    }
  }

  @SuppressWarnings("unchecked")
  private void readField(Schema schema, int index, int wireType, CodedInputStream input,
      ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    Object value;
    switch (schema.kinds[index]) {
      case LIST:
        Internal.ProtobufList<Object> list = (Internal.ProtobufList<Object>) schema.get(index, this);
        if (!list.isModifiable()) {
          list = list.mutableCopyWithCapacity(10);
        }
        list.add(readValue(schema.types[index], wireType, input, registry));
        value = list;
        break;
      case MAP:
        MapFieldLite<Object, Object> map = (MapFieldLite<Object, Object>) schema.get(index, this);
        if (!map.isMutable()) {
          map = map.mutableCopy();
        }
        CodedInputStream pair = lengthDelimited(wireType, input);
        Object key = null;
        Object entry = null;
        for (int tag = pair.readTag(); tag != 0; tag = pair.readTag()) {
          if ((tag >>> 3) == 1) {
            key = readValue(schema.keyTypes[index], tag & 7, pair, registry);
          } else {
            entry = readValue(schema.types[index], tag & 7, pair, registry);
          }
        }
        if (key == null || entry == null) {
          throw new InvalidProtocolBufferException("Map entry without key or value");
        }
        map.put(key, entry);
        value = map;
        break;
      case ONEOF:
        CodedInputStream held = lengthDelimited(wireType, input);
        int kind = (int) held.readRawVarint64();
        Class<?> type;
        if (kind < ONEOF_KINDS.length) {
          type = ONEOF_KINDS[kind];
        } else {
          try {
            type = Class.forName(new String(held.readByteArray(), StandardCharsets.UTF_8), true,
                getClass().getClassLoader());
          } catch (ClassNotFoundException e) {
            throw new InvalidProtocolBufferException("Unknown message type in oneof");
          }
        }
        int tag = held.readTag();
        value = readValue(type, tag & 7, held, registry);
        break;
      default:
        value = readValue(schema.types[index], wireType, input, registry);
    }
    schema.set(index, this, value);
  }

  @SuppressWarnings("unchecked")
  private boolean readExtension(GeneratedExtension<?, ?> extension, int wireType, CodedInputStream input,
      ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    boolean isEnum = extension.type == WireFormat.FieldType.ENUM;
    Object value = readValue(isEnum ? Integer.class : extension.singularType, wireType, input, registry);
    if (isEnum) {
      value = extension.enumMap.findValueByNumber((Integer) value);
      if (value == null) {
        return false;
      }
    }
    Map<GeneratedExtension<?, ?>, Object> extensions = ((ExtendableMessage<?, ?>) this).extensions;
    if (extension.repeated) {
      List<Object> list = new ArrayList<>();
      if (extensions.containsKey(extension)) {
        list.addAll((List<Object>) extensions.get(extension));
      }
      list.add(value);
      value = Collections.unmodifiableList(list);
    }
    extensions.put(extension, value);
    return true;
  }

  private static CodedInputStream lengthDelimited(int wireType, CodedInputStream input)
      throws InvalidProtocolBufferException {
    expect(wireType, 2);
    return input.readLengthDelimited();
  }

  private static void expect(int wireType, int expected) throws InvalidProtocolBufferException {
    if (wireType != expected) {
      throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
    }
  }

  private static Object readValue(Class<?> type, int wireType, CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    if (type == int.class || type == Integer.class) {
      expect(wireType, 0);
      return (int) input.readRawVarint64();
    } else if (type == long.class || type == Long.class) {
      expect(wireType, 0);
      return input.readRawVarint64();
    } else if (type == boolean.class || type == Boolean.class) {
      expect(wireType, 0);
      return input.readRawVarint64() != 0;
    } else if (type == float.class || type == Float.class) {
      expect(wireType, 5);
      return Float.intBitsToFloat(input.readRawLittleEndian32());
    } else if (type == double.class || type == Double.class) {
      expect(wireType, 1);
      return Double.longBitsToDouble(input.readRawLittleEndian64());
    } else if (type == String.class) {
      expect(wireType, 2);
      return new String(input.readByteArray(), StandardCharsets.UTF_8);
    } else if (type == ByteString.class) {
      expect(wireType, 2);
      return ByteString.wrap(input.readByteArray());
    } else if (GeneratedMessageLite.class.isAssignableFrom(type)) {
      return parseNested(defaultInstanceOf(type), lengthDelimited(wireType, input), registry);
    }
    throw new IllegalStateException("No wire form for " + type);
  }

  private static <T extends GeneratedMessageLite<T, ?>> T parseNested(
      GeneratedMessageLite<?, ?> defaultInstance, CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    @SuppressWarnings("unchecked")
    T typed = (T) defaultInstance;
    return parse(typed, input, registry);
  }

  // ---- copying, freezing, comparing

  /** Freezes the lists and maps of a built or parsed message. */
  final void makeImmutable() {
    Schema schema = schemaOf(getClass());
    for (int i = 0; i < schema.fields.length; i++) {
      Object value = schema.get(i, this);
      if (value instanceof Internal.ProtobufList) {
        ((Internal.ProtobufList<?>) value).makeImmutable();
      } else if (value instanceof MapFieldLite) {
        ((MapFieldLite<?, ?>) value).makeImmutable();
      }
    }
  }

  /** Merges source into target: set fields overwrite, repeated ones append, messages merge. */
  @SuppressWarnings("unchecked")
  static void mergeFields(GeneratedMessageLite<?, ?> target, GeneratedMessageLite<?, ?> source) {
    Schema schema = schemaOf(target.getClass());
    for (int i = 0; i < schema.fields.length; i++) {
      Object value = schema.get(i, source);
      Object current = schema.get(i, target);
      if (value instanceof Internal.ProtobufList) {
        if (!((List<?>) value).isEmpty()) {
          Internal.ProtobufList<Object> list = ((Internal.ProtobufList<Object>) current)
              .mutableCopyWithCapacity(((List<?>) current).size() + ((List<?>) value).size());
          list.addAll((List<?>) value);
          schema.set(i, target, list);
        }
      } else if (value instanceof MapFieldLite) {
        if (!((Map<?, ?>) value).isEmpty()) {
          MapFieldLite<Object, Object> map = ((MapFieldLite<Object, Object>) current).mutableCopy();
          map.putAll((Map<?, ?>) value);
          schema.set(i, target, map);
        }
      } else if (schema.fields[i].getName().startsWith("bitField")) {
        schema.set(i, target, (Integer) current | (Integer) value);
      } else if (value instanceof GeneratedMessageLite && current != null && schema.kinds[i] == SINGLE) {
        GeneratedMessageLite<?, ?> merged = ((GeneratedMessageLite<?, ?>) current).newMutableInstance();
        mergeFields(merged, (GeneratedMessageLite<?, ?>) current);
        mergeFields(merged, (GeneratedMessageLite<?, ?>) value);
        merged.makeImmutable();
        schema.set(i, target, merged);
      } else if (value != null && !value.equals(schema.get(i, schema.defaultInstance))) {
        schema.set(i, target, value);
      }
    }
    if (target instanceof ExtendableMessage) {
      Map<GeneratedExtension<?, ?>, Object> into = ((ExtendableMessage<?, ?>) target).extensions;
      for (Map.Entry<GeneratedExtension<?, ?>, Object> entry : ((ExtendableMessage<?, ?>) source).extensions.entrySet()) {
        Object value = entry.getValue();
        if (entry.getKey().repeated && into.containsKey(entry.getKey())) {
          List<Object> list = new ArrayList<>((List<Object>) into.get(entry.getKey()));
          list.addAll((List<Object>) value);
          value = Collections.unmodifiableList(list);
        }
        into.put(entry.getKey(), value);
      }
    }
    if (source.unknownFields.length > 0) {
      byte[] joined = Arrays.copyOf(target.unknownFields, target.unknownFields.length + source.unknownFields.length);
      System.arraycopy(source.unknownFields, 0, joined, target.unknownFields.length, source.unknownFields.length);
      target.unknownFields = joined;
    }
  }

  /**
   * Equality and the hash below go by the serialized bytes, not field by field as in the protobuf
   * runtime. So map entries that iterate in different orders make otherwise equal messages differ.
   */
  @Override
  public boolean equals(Object other) {
    return other == this || (other != null && other.getClass() == getClass()
        && Arrays.equals(toByteArray(), ((GeneratedMessageLite<?, ?>) other).toByteArray()));
  }

  @Override
  public int hashCode() {
    return getClass().hashCode() * 31 + Arrays.hashCode(toByteArray());
  }

  // ---- the fields of a message class

  static GeneratedMessageLite<?, ?> defaultInstanceOf(Class<?> type) {
    GeneratedMessageLite<?, ?> instance = defaultInstances.get(type);
    if (instance == null) {
      try {
        Class.forName(type.getName(), true, type.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      instance = defaultInstances.get(type);
      if (instance == null) {
        throw new IllegalStateException("No default instance registered for " + type);
      }
    }
    return instance;
  }

  private static Schema schemaOf(Class<?> type) {
    Schema schema = schemas.get(type);
    if (schema == null) {
      schema = new Schema(type);
      schemas.put(type, schema);
    }
    return schema;
  }

  /** A message class's serialized fields, in the order of its objects array. */
  private static final class Schema {
    final GeneratedMessageLite<?, ?> defaultInstance;
    final Field[] fields;
    final int[] kinds;
    final Class<?>[] types;
    final Class<?>[] keyTypes;

    Schema(Class<?> messageClass) {
      defaultInstance = defaultInstanceOf(messageClass);
      Object[] objects = (Object[]) defaultInstance.dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO, null, null);
      List<Field> found = new ArrayList<>();
      List<Class<?>> classAfter = new ArrayList<>();
      for (int i = 0; objects != null && i < objects.length; i++) {
        if (objects[i] instanceof String) {
          try {
            Field field = messageClass.getDeclaredField((String) objects[i]);
            field.setAccessible(true);
            found.add(field);
          } catch (NoSuchFieldException e) {
            throw new IllegalStateException("No field " + objects[i] + " in " + messageClass, e);
          }
          boolean hasClass = i + 1 < objects.length && objects[i + 1] instanceof Class;
          classAfter.add(hasClass ? (Class<?>) objects[i + 1] : null);
        }
      }
      fields = found.toArray(new Field[0]);
      kinds = new int[fields.length];
      types = new Class<?>[fields.length];
      keyTypes = new Class<?>[fields.length];
      for (int i = 0; i < fields.length; i++) {
        Class<?> type = fields[i].getType();
        types[i] = type;
        if (type == Object.class) {
          kinds[i] = ONEOF;
        } else if (Internal.IntList.class.isAssignableFrom(type)) {
          kinds[i] = LIST;
          types[i] = Integer.class;
        } else if (Internal.LongList.class.isAssignableFrom(type)) {
          kinds[i] = LIST;
          types[i] = Long.class;
        } else if (Internal.FloatList.class.isAssignableFrom(type)) {
          kinds[i] = LIST;
          types[i] = Float.class;
        } else if (List.class.isAssignableFrom(type)) {
          kinds[i] = LIST;
          Class<?> element = typeArgument(fields[i], 0);
          types[i] = element != null ? element : classAfter.get(i) != null ? classAfter.get(i) : String.class;
        } else if (Map.class.isAssignableFrom(type)) {
          kinds[i] = MAP;
          keyTypes[i] = typeArgument(fields[i], 0);
          types[i] = typeArgument(fields[i], 1);
        }
      }
    }

    private static Class<?> typeArgument(Field field, int index) {
      Type generic = field.getGenericType();
      if (generic instanceof ParameterizedType) {
        Type argument = ((ParameterizedType) generic).getActualTypeArguments()[index];
        if (argument instanceof Class) {
          return (Class<?>) argument;
        }
      }
      return null;
    }

    Object get(int index, GeneratedMessageLite<?, ?> message) {
      try {
        return fields[index].get(message);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }

    void set(int index, GeneratedMessageLite<?, ?> message, Object value) {
      try {
        fields[index].set(message, value);
      } catch (IllegalAccessException | IllegalArgumentException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  // ---- builders, parsers, extensions

  /** Builds a message: setters write into a private instance, copied again after each build. */
  public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>>
      implements MessageLite.Builder {
    protected M instance;
    private boolean built;

    protected Builder(M defaultInstance) {
      this.instance = defaultInstance.newMutableInstance();
    }

    protected final void copyOnWrite() {
      if (built) {
        M copy = instance.newMutableInstance();
        mergeFields(copy, instance);
        instance = copy;
        built = false;
      }
    }

    @Override
    public final M build() {
      if (!built) {
        instance.makeImmutable();
        built = true;
      }
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final B mergeFrom(M other) {
      copyOnWrite();
      mergeFields(instance, other);
      return (B) this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }

  /** The parser every generated message hands out. */
  public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
    private final T defaultInstance;

    public DefaultInstanceBasedParser(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }

    @Override
    public T parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    @Override
    public T parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(defaultInstance, data, registry);
    }
  }

  /** A message that carries extension fields, kept by extension in number order. */
  public abstract static class ExtendableMessage<M extends ExtendableMessage<M, B>, B extends ExtendableBuilder<M, B>>
      extends GeneratedMessageLite<M, B> {
    protected TreeMap<GeneratedExtension<?, ?>, Object> extensions = new TreeMap<>();

    /**
     * There is no check that the extension belongs to this message type. The protobuf runtime
     * throws IllegalArgumentException for an extension of another type.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getExtension(ExtensionLite<M, T> extension) {
      GeneratedExtension<M, T> ext = (GeneratedExtension<M, T>) extension;
      Object value = extensions.get(ext);
      if (value == null) {
        return ext.repeated ? (T) Collections.emptyList() : ext.defaultValue;
      }
      return (T) value;
    }

    /**
     * This also answers for repeated extensions. The protobuf runtime throws
     * IllegalArgumentException when hasExtension is asked about a repeated one.
     */
    public final <T> boolean hasExtension(ExtensionLite<M, T> extension) {
      return extensions.containsKey(extension);
    }
  }

  /** Builder of an ExtendableMessage. */
  public abstract static class ExtendableBuilder<M extends ExtendableMessage<M, B>, B extends ExtendableBuilder<M, B>>
      extends Builder<M, B> {
    protected ExtendableBuilder(M defaultInstance) {
      super(defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public final <T> B setExtension(ExtensionLite<M, T> extension, T value) {
      copyOnWrite();
      GeneratedExtension<?, ?> ext = (GeneratedExtension<?, ?>) extension;
      // A null single value is stored as it is, so hasExtension then reports true while
      // getExtension gives the default. The protobuf runtime refuses a null value.
      instance.extensions.put(ext, ext.repeated ? Collections.unmodifiableList(new ArrayList<>((List<?>) value)) : value);
      return (B) this;
    }

    @SuppressWarnings("unchecked")
    public final <T> B addExtension(ExtensionLite<M, List<T>> extension, T value) {
      copyOnWrite();
      List<T> list = new ArrayList<>(instance.getExtension(extension));
      list.add(value);
      instance.extensions.put((GeneratedExtension<?, ?>) extension, Collections.unmodifiableList(list));
      return (B) this;
    }
  }

  public static <C extends MessageLite, T> GeneratedExtension<C, T> newSingularGeneratedExtension(
      C containingDefault, T defaultValue, MessageLite messageDefault, Internal.EnumLiteMap<?> enumMap,
      int number, WireFormat.FieldType type, Class<?> singularType) {
    return new GeneratedExtension<>(containingDefault, defaultValue, enumMap, number, type, false, singularType);
  }

  /**
   * isPacked and messageDefault are ignored here, so each element is always written as its own
   * entry. The protobuf runtime writes a packed extension as one length-delimited run.
   */
  public static <C extends MessageLite, T> GeneratedExtension<C, List<T>> newRepeatedGeneratedExtension(
      C containingDefault, MessageLite messageDefault, Internal.EnumLiteMap<?> enumMap, int number,
      WireFormat.FieldType type, boolean isPacked, Class<T> singularType) {
    return new GeneratedExtension<>(containingDefault, null, enumMap, number, type, true, singularType);
  }

  /** An extension field: its container, number, type and default. */
  public static class GeneratedExtension<C extends MessageLite, T> extends ExtensionLite<C, T>
      implements Comparable<GeneratedExtension<?, ?>> {
    final MessageLite containingDefault;
    final T defaultValue;
    final Internal.EnumLiteMap<?> enumMap;
    final int number;
    final WireFormat.FieldType type;
    final boolean repeated;
    final Class<?> singularType;

    GeneratedExtension(MessageLite containingDefault, T defaultValue, Internal.EnumLiteMap<?> enumMap, int number,
        WireFormat.FieldType type, boolean repeated, Class<?> singularType) {
      this.containingDefault = containingDefault;
      this.defaultValue = defaultValue;
      this.enumMap = enumMap;
      this.number = number;
      this.type = type;
      this.repeated = repeated;
      this.singularType = singularType;
    }

    @Override
    public int getNumber() {
      return number;
    }

    @Override
    public int compareTo(GeneratedExtension<?, ?> other) {
      return Integer.compare(number, other.number);
    }
  }
}
