package org.webrtc;

import android.os.Handler;

import java.util.concurrent.CountDownLatch;

/** Stand-in for the WebRTC library's ThreadUtils: running work on a handler's thread and waiting. */
public class ThreadUtils {
  /** Checks that a set of calls all come from one thread, the first one that calls. */
  public static class ThreadChecker {
    private Thread thread = Thread.currentThread();

    public void checkIsOnValidThread() {
      if (thread == null) {
        thread = Thread.currentThread();
      }
      if (Thread.currentThread() != thread) {
        throw new IllegalStateException("Wrong thread");
      }
    }

    /** Lets the next checked call bind the checker to its own thread. */
    public void detachThread() {
      thread = null;
    }
  }

  /**
   * Runs the runnable on the handler's thread ahead of its queued messages and returns when it
   * has run, rethrowing what it threw. Interrupts do not end the wait; they are kept for later.
   */
  public static void invokeAtFrontUninterruptibly(Handler handler, Runnable runnable) {
    if (handler.getLooper().getThread() == Thread.currentThread()) {
      runnable.run();
      return;
    }
    CountDownLatch done = new CountDownLatch(1);
    RuntimeException[] thrown = new RuntimeException[1];
    handler.postAtFrontOfQueue(() -> {
      try {
        runnable.run();
      } catch (RuntimeException e) {
        thrown[0] = e;
      }
      done.countDown();
    });
    boolean interrupted = false;
    while (true) {
      try {
        done.await();
        break;
      } catch (InterruptedException e) {
        interrupted = true;
      }
    }
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
    if (thrown[0] != null) {
      // The wrapper keeps its own trace with the task's as cause; the library merges both traces
      // into the wrapper.
      throw new RuntimeException(thrown[0]);
    }
  }
}
