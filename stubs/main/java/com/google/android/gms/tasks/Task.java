package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task: completes once with a result or an exception; listeners run on
 * the main looper.
 */
public class Task<T> {
  private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
  private boolean complete;
  private T result;
  private Exception exception;

  Task() {}

  public final synchronized boolean isComplete() {
    return complete;
  }

  public final synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public final synchronized Exception getException() {
    return exception;
  }

  /** The result; throws if the task failed or is not complete. */
  public final synchronized T getResult() {
    if (!complete) {
      throw new IllegalStateException("Task is not yet complete");
    }
    if (exception != null) {
      // A failed task's exception comes back wrapped in a plain RuntimeException in this stub,
      // unlike Play services, whose getResult throws RuntimeExecutionException.
      throw new RuntimeException(exception);
    }
    return result;
  }

  public final Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    post(listener);
    return this;
  }

  final boolean complete(T value, Exception e) {
    List<OnCompleteListener<T>> toCall;
    synchronized (this) {
      if (complete) {
        return false;
      }
      complete = true;
      result = value;
      exception = e;
      toCall = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (OnCompleteListener<T> l : toCall) {
      post(l);
    }
    return true;
  }

  private void post(OnCompleteListener<T> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
  }
}
