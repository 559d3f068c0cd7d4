/*
 * Declares the enum and repeated-field list interfaces used by generated lite messages, with one
 * ArrayList-backed implementation whose int, long and float subclasses box their values.
 * makeImmutable or frozen makes add, set and remove throw UnsupportedOperationException, and
 * mutableCopyWithCapacity builds a fresh modifiable copy of the same subclass through newEmpty.
 */
package com.google.protobuf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/** Stand-in for the protobuf-lite runtime's Internal: enum and list types of generated messages. */
public final class Internal {
  private Internal() {}

  /** A proto enum value. */
  public interface EnumLite {
    int getNumber();
  }

  /** Finds an enum value by its number, or null. */
  public interface EnumLiteMap<T extends EnumLite> {
    T findValueByNumber(int number);
  }

  /** Tells whether a number is a known value of an enum. */
  public interface EnumVerifier {
    boolean isInRange(int number);
  }

  /** A repeated field's list; read-only once its message is built. */
  public interface ProtobufList<E> extends List<E>, RandomAccess {
    void makeImmutable();

    boolean isModifiable();

    ProtobufList<E> mutableCopyWithCapacity(int capacity);
  }

  /** A repeated int32 or enum field. */
  public interface IntList extends ProtobufList<Integer> {
    int getInt(int index);

    void addInt(int value);

    @Override
    IntList mutableCopyWithCapacity(int capacity);
  }

  /** A repeated int64 field. */
  public interface LongList extends ProtobufList<Long> {
    long getLong(int index);

    void addLong(long value);

    @Override
    LongList mutableCopyWithCapacity(int capacity);
  }

  /** A repeated float field. */
  public interface FloatList extends ProtobufList<Float> {
    float getFloat(int index);

    void addFloat(float value);

    @Override
    FloatList mutableCopyWithCapacity(int capacity);
  }

  /** Shows a list through a converter, e.g. enum numbers as enum values. */
  public static class ListAdapter<F, T> extends AbstractList<T> {
    /** Converts one element. */
    public interface Converter<F, T> {
      T convert(F from);
    }

    private final List<F> fromList;
    private final Converter<? super F, T> converter;

    public ListAdapter(List<F> fromList, Converter<? super F, T> converter) {
      this.fromList = fromList;
      this.converter = converter;
    }

    @Override
    public T get(int index) {
      return converter.convert(fromList.get(index));
    }

    @Override
    public int size() {
      return fromList.size();
    }
  }

  /** The list behind every ProtobufList: an array list that can be frozen. */
  static class ArrayProtobufList<E> extends AbstractList<E> implements ProtobufList<E> {
    final ArrayList<E> items = new ArrayList<>();
    private boolean modifiable = true;

    ArrayProtobufList<E> newEmpty() {
      return new ArrayProtobufList<>();
    }

    ArrayProtobufList<E> frozen() {
      modifiable = false;
      return this;
    }

    @Override
    public E get(int index) {
      return items.get(index);
    }

    @Override
    public int size() {
      return items.size();
    }

    @Override
    public void add(int index, E element) {
      check();
      items.add(index, element);
      modCount++;
    }

    @Override
    public E set(int index, E element) {
      check();
      return items.set(index, element);
    }

    @Override
    public E remove(int index) {
      check();
      modCount++;
      return items.remove(index);
    }

    @Override
    public void makeImmutable() {
      modifiable = false;
    }

    @Override
    public boolean isModifiable() {
      return modifiable;
    }

    @Override
    public ArrayProtobufList<E> mutableCopyWithCapacity(int capacity) {
      // This stub does not check that capacity is at least the current size, unlike protobuf's own
      // lists, which throw IllegalArgumentException when it is smaller. Here a smaller capacity is
      // simply ignored.
      ArrayProtobufList<E> copy = newEmpty();
      copy.items.ensureCapacity(capacity);
      copy.items.addAll(items);
      return copy;
    }

    private void check() {
      if (!modifiable) {
        throw new UnsupportedOperationException();
      }
    }
  }

  static final class ArrayIntList extends ArrayProtobufList<Integer> implements IntList {
    @Override
    ArrayIntList newEmpty() {
      return new ArrayIntList();
    }

    @Override
    public int getInt(int index) {
      return get(index);
    }

    @Override
    public void addInt(int value) {
      add(value);
    }

    @Override
    public ArrayIntList mutableCopyWithCapacity(int capacity) {
      return (ArrayIntList) super.mutableCopyWithCapacity(capacity);
    }
  }

  static final class ArrayLongList extends ArrayProtobufList<Long> implements LongList {
    @Override
    ArrayLongList newEmpty() {
      return new ArrayLongList();
    }

    @Override
    public long getLong(int index) {
      return get(index);
    }

    @Override
    public void addLong(long value) {
      add(value);
    }

    @Override
    public ArrayLongList mutableCopyWithCapacity(int capacity) {
      return (ArrayLongList) super.mutableCopyWithCapacity(capacity);
    }
  }

  static final class ArrayFloatList extends ArrayProtobufList<Float> implements FloatList {
    @Override
    ArrayFloatList newEmpty() {
      return new ArrayFloatList();
    }

    @Override
    public float getFloat(int index) {
      return get(index);
    }

    @Override
    public void addFloat(float value) {
      add(value);
    }

    @Override
    public ArrayFloatList mutableCopyWithCapacity(int capacity) {
      return (ArrayFloatList) super.mutableCopyWithCapacity(capacity);
    }
  }
}
