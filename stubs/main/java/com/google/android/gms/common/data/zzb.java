package com.google.android.gms.common.data;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Play services' DataBuffer iterator: walks the rows of a buffer in order. */
public final class zzb<T> implements Iterator<T> {
  private final AbstractDataBuffer<T> buffer;
  private int position = -1;

  public zzb(AbstractDataBuffer<T> buffer) {
    this.buffer = buffer;
  }

  @Override
  public boolean hasNext() {
    return position < buffer.getCount() - 1;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T next() {
    if (!hasNext()) {
      throw new NoSuchElementException("Cannot advance the iterator beyond " + position);
    }
    return (T) buffer.get(++position);
  }
}
