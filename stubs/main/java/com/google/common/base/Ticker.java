package com.google.common.base;

/** Stand-in for Guava's Ticker: a source of nanosecond time readings. */
public abstract class Ticker {
  private static final Ticker SYSTEM =
      new Ticker() {
        @Override
        public long read() {
          return System.nanoTime();
        }
      };

  protected Ticker() {}

  /** Nanoseconds from some fixed but arbitrary origin. */
  public abstract long read();

  public static Ticker systemTicker() {
    return SYSTEM;
  }
}
