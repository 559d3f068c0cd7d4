package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource: the side that completes its task. */
public class TaskCompletionSource<T> {
  /** The task this source completes. */
  public final Task<T> zzcJa = new Task<>();

  public void setResult(T result) {
    if (!zzcJa.complete(result, null)) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  public void setException(Exception e) {
    if (!zzcJa.complete(null, e)) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  public boolean trySetResult(T result) {
    return zzcJa.complete(result, null);
  }

  public boolean trySetException(Exception e) {
    return zzcJa.complete(null, e);
  }
}
