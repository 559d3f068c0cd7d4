package dagger.internal;

import javax.inject.Provider;

/**
 * Stand-in for Dagger's DoubleCheck: a provider that asks its delegate once and then hands out the
 * same instance, also across threads.
 */
public final class DoubleCheck<T> implements Provider<T> {
  private static final Object UNSET = new Object();

  private volatile Provider<T> provider;
  private volatile Object instance = UNSET;

  private DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T> Provider<T> provider(Provider<T> delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(delegate);
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    Object result = instance;
    if (result == UNSET) {
      synchronized (this) {
        result = instance;
        if (result == UNSET) {
          result = provider.get();
          // Dagger throws if a reentrant get returned another instance; this stub just keeps the
          // outer result.
          instance = result;
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
