package com.google.common.base;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Guava's Stopwatch: measures elapsed time on a {@link Ticker}, summing the spans
 * between start and stop.
 */
public final class Stopwatch {
  private final Ticker ticker;
  private boolean isRunning;
  private long elapsedNanos;
  private long startTick;

  private Stopwatch(Ticker ticker) {
    this.ticker = Preconditions.checkNotNull(ticker);
  }

  public static Stopwatch createUnstarted() {
    return new Stopwatch(Ticker.systemTicker());
  }

  public static Stopwatch createUnstarted(Ticker ticker) {
    return new Stopwatch(ticker);
  }

  public static Stopwatch createStarted() {
    return createUnstarted().start();
  }

  public static Stopwatch createStarted(Ticker ticker) {
    return createUnstarted(ticker).start();
  }

  public boolean isRunning() {
    return isRunning;
  }

  public Stopwatch start() {
    Preconditions.checkState(!isRunning, "This stopwatch is already running.");
    isRunning = true;
    startTick = ticker.read();
    return this;
  }

  public Stopwatch stop() {
    long now = ticker.read();
    Preconditions.checkState(isRunning, "This stopwatch is already stopped.");
    isRunning = false;
    elapsedNanos += now - startTick;
    return this;
  }

  public Stopwatch reset() {
    elapsedNanos = 0;
    isRunning = false;
    return this;
  }

  private long elapsedNanos() {
    return isRunning ? ticker.read() - startTick + elapsedNanos : elapsedNanos;
  }

  public long elapsed(TimeUnit unit) {
    return unit.convert(elapsedNanos(), TimeUnit.NANOSECONDS);
  }

  /** The elapsed time in milliseconds with a unit, e.g. "12.35 ms". */
  @Override
  public String toString() {
    // The unit here is always milliseconds; Guava's Stopwatch picks the unit that fits the elapsed
    // time, from nanoseconds up to days.
    return String.format(java.util.Locale.ROOT, "%.4g ms", elapsedNanos() / 1e6);
  }
}
