package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for Play services' PendingResult: a result that is set once; a callback set on it runs
 * on the main looper when the result is there.
 */
public class PendingResult<R> {
  private final CountDownLatch latch = new CountDownLatch(1);
  private R result;
  private ResultCallback<? super R> callback;

  /** Sets the result (the first one wins) and hands it to a waiting callback. */
  public void setResult(R r) {
    ResultCallback<? super R> cb;
    synchronized (this) {
      if (latch.getCount() == 0) {
        return;
      }
      result = r;
      latch.countDown();
      cb = callback;
      callback = null;
    }
    deliver(cb);
  }

  public final boolean isReady() {
    return latch.getCount() == 0;
  }

  /** Blocks until the result is set. */
  public final R await() {
    try {
      // This blocks any thread in this stub, the main one included; Play services rejects await on
      // the UI thread.
      latch.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    return result;
  }

  public final void setResultCallback(ResultCallback<? super R> cb) {
    synchronized (this) {
      if (!isReady()) {
        callback = cb;
        return;
      }
    }
    deliver(cb);
  }

  private void deliver(ResultCallback<? super R> cb) {
    if (cb != null) {
      R r = result;
      new Handler(Looper.getMainLooper()).post(() -> cb.onResult(r));
    }
  }
}
