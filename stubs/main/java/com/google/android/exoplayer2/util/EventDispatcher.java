package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's EventDispatcher: only its Event type, an event sent to a listener. */
public final class EventDispatcher {
  /**
   * There is no listener list or dispatch here, unlike ExoPlayer's class.
   */
  private EventDispatcher() {}

  /** One event, delivered to each listener in turn. */
  public interface Event<T> {
    void sendTo(T listener);
  }
}
