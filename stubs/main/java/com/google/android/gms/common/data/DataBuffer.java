package com.google.android.gms.common.data;

/** Stand-in for Play services' DataBuffer: rows of a data holder, released when done. */
public interface DataBuffer<T> extends Iterable<T> {
  int getCount();

  Object get(int position);

  void release();
}
