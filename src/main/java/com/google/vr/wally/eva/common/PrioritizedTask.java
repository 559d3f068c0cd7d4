/*
 * A FutureTask carrying a priority and a sequence id so a queue can order it by priority first,
 * then by arrival.
 */
package com.google.vr.wally.eva.common;

import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor.Priority;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A prioritized task to perform that can be returned from an executor. */
final class PrioritizedTask<T> extends FutureTask<T> implements Comparable<PrioritizedTask<T>> {
  private final Priority priority;
  private final int id;

  public PrioritizedTask(
      final Priority priority, final int id, final Callable<T> callable) {
    super(callable);
    this.priority = priority;
    this.id = id;
  }

  public PrioritizedTask(
      final Priority priority, final int id, final Runnable runnable, T result) {
    super(runnable, result);
    this.priority = priority;
    this.id = id;
  }

  @Override
  public final int compareTo(final PrioritizedTask<T> other) {
    // Enums compare by ordinal, so PRIORITY_HIGH sorts first and is taken from the queue before
    // DEFAULT and LOW.
    int result = priority.compareTo(other.priority);
    if (result != 0) {
      return result;
    }
    // Ties fall back to id, which gives first-in-first-out order: DEFAULT tasks with ids 3 and 5
    // run 3 first.
    return Integer.valueOf(id).compareTo(Integer.valueOf(other.id));
  }
}
