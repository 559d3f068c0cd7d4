/*
 * Runs work on one worker thread and takes the next task from a priority queue rather than in
 * submission order. Every entry point wraps work in a PrioritizedTask, defaulting to
 * PRIORITY_DEFAULT, so the queue comparator's casts succeed. A shared counter keeps tasks of equal
 * priority in first-in-first-out order.
 */
package com.google.vr.wally.eva.common;

import java.util.concurrent.Callable;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** A ThreadPoolExecutor that performs tasks in the order of their priority. */
public final class PrioritizedThreadPoolExecutor extends ThreadPoolExecutor {
  /**
   * Static, so ids rise across all executor instances rather than per executor.
   */
  private static final AtomicInteger idSequence = new AtomicInteger(0);

  /** Priority for a prioritized task. */
  public enum Priority {
    PRIORITY_HIGH,
    PRIORITY_DEFAULT,
    PRIORITY_LOW
  }

  // numThreads is not used; the pool always runs a single thread.
  public PrioritizedThreadPoolExecutor(int numThreads, int queueSize) {
    // PriorityBlockingQueue is unbounded, so queueSize is only its initial capacity and must be at
    // least 1.
    super(
        1 /* core pool size */,
        1 /* max pool size */,
        60L /* keep alive */,
        TimeUnit.SECONDS /* keep alive units */,
        new PriorityBlockingQueue<>(queueSize, new PrioritizedTaskComparator()));
  }

  @Override
  public final void execute(Runnable command) {
    // submit() first wraps work through newTaskFor and then calls this method, which wraps again.
    // newTaskFor returns an existing PrioritizedTask unchanged, so nothing is wrapped twice.
    super.execute(newTaskFor(command, null));
  }

  /**
   * Executes {@code command} on the thread pool with the specified priority.
   *
   * @param priority scheduling priority for this task. A higher priority yields the task to be
   *     executed sooner, relative to other pending tasks.
   * @param command the task to execute.
   */
  public final void execute(Priority priority, Runnable command) {
    super.execute(new PrioritizedTask(priority, idSequence.incrementAndGet(), command, null));
  }

  @Override
  protected final <T> RunnableFuture<T> newTaskFor(Runnable command, T value) {
    if (command instanceof PrioritizedTask) {
      return (PrioritizedTask<T>) command;
    }
    return new PrioritizedTask<T>(Priority.PRIORITY_DEFAULT, idSequence.incrementAndGet(), command, value);
  }

  @Override
  protected final <T> RunnableFuture<T> newTaskFor(final Callable<T> callable) {
    if ((Object) callable instanceof PrioritizedTask) {
      return (PrioritizedTask<T>) (Object) callable;
    }
    return new PrioritizedTask<T>(Priority.PRIORITY_DEFAULT, idSequence.incrementAndGet(), callable);
  }
}
