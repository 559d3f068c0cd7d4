package com.google.android.gms.internal;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * Stand-in for Play services' measurement scheduler: runs the service's tasks in order on one
 * worker thread, started when work comes and let go when it has been idle a while. The stand-in
 * has no network work, so its network thread is never started.
 */
public final class zzcsk extends zzctn {
  /** Guards the threads and the queue. */
  final Object zzbRt = new Object();
  /** One permit for each thread. */
  final Semaphore zzbRu = new Semaphore(2);
  /** Set to keep idle threads from waiting. */
  volatile boolean zzbRv;
  SchedulerWorkerThread zzbRn;
  SchedulerWorkerThread zzbRo;
  private final BlockingQueue<FutureTask<?>> queue = new LinkedBlockingQueue<>();

  zzcsk(zzcsp services) {
    super(services);
  }

  @Override
  protected void onInitialize() {
  }

  /** Runs the task on the worker thread. */
  void dispatch(Runnable task) {
    synchronized (zzbRt) {
      queue.add(new FutureTask<Void>(task, null));
      if (zzbRn == null) {
        startWorker();
      } else {
        zzbRn.wakeUp();
      }
    }
  }

  private void startWorker() {
    zzbRn = new SchedulerWorkerThread(this, "Measurement Worker", queue);
    zzbRn.start();
  }

  /** The worker has ended; work that came while it was ending gets a new one. */
  static void zza(zzcsk scheduler) {
    scheduler.zzbRn = null;
    if (!scheduler.queue.isEmpty()) {
      scheduler.startWorker();
    }
  }

  /** The network thread has ended. */
  static void zzb(zzcsk scheduler) {
    scheduler.zzbRo = null;
  }

  @Override
  public void zzjH() {
    if (Thread.currentThread() != zzbRn) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }

  @Override
  public void zzzi() {
    if (Thread.currentThread() == zzbRn) {
      throw new IllegalStateException("Call not expected from worker thread");
    }
  }
}
