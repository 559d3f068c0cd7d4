package android.support.v4.util;

import java.util.ArrayDeque;

/** Stand-in for the support library's Pools: object pools that keep released instances. */
public final class Pools {
  private Pools() {}

  /** A pool of reusable objects. */
  public interface Pool<T> {
    T acquire();

    boolean release(T instance);
  }

  /** A pool holding up to a fixed number of released objects. */
  public static class SimplePool<T> implements Pool<T> {
    private final ArrayDeque<T> items = new ArrayDeque<>();
    private final int maxPoolSize;

    public SimplePool(int maxPoolSize) {
      if (maxPoolSize <= 0) {
        throw new IllegalArgumentException("The max pool size must be > 0");
      }
      this.maxPoolSize = maxPoolSize;
    }

    @Override
    public T acquire() {
      return items.poll();
    }

    @Override
    public boolean release(T instance) {
      for (T item : items) {
        if (item == instance) {
          throw new IllegalStateException("Already in the pool!");
        }
      }
      if (items.size() >= maxPoolSize) {
        return false;
      }
      items.push(instance);
      return true;
    }
  }

  /** A {@link SimplePool} safe to use from several threads. */
  public static class SynchronizedPool<T> extends SimplePool<T> {
    public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
    }

    @Override
    public synchronized T acquire() {
      return super.acquire();
    }

    @Override
    public synchronized boolean release(T instance) {
      return super.release(instance);
    }
  }
}
