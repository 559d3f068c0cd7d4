/*
 * Lets the executor's queue order Runnables by casting both to PrioritizedTask, so any other
 * Runnable throws ClassCastException.
 */
package com.google.vr.wally.eva.common;

import java.util.Comparator;

/** Comparator for ranking prioritized tasks. */
final class PrioritizedTaskComparator<T> implements Comparator<Runnable> {
  @Override
  public final int compare(Runnable lhs, Runnable rhs) {
    return ((PrioritizedTask<T>) lhs).compareTo(((PrioritizedTask<T>) rhs));
  }
}
