package dagger.internal;

import javax.inject.Provider;

/**
 * Stand-in for Dagger's DelegateFactory: a provider that forwards to another one set later, for
 * cycles between bindings.
 */
public final class DelegateFactory<T> implements Provider<T> {
  private Provider<T> delegate;

  public DelegateFactory() {}

  @Override
  public T get() {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }

  /** Sets the target once; null and a second call throw. */
  public void setDelegatedProvider(Provider<T> delegate) {
    if (delegate == null) {
      throw new IllegalArgumentException();
    }
    if (this.delegate != null) {
      throw new IllegalStateException();
    }
    this.delegate = delegate;
  }
}
