/*
 * Worker thread for a zzcsk scheduler that drains a shared queue of FutureTasks. It first takes a
 * permit from zzbRu, then runs queued tasks one by one and waits on a private lock while the queue
 * is empty. If the queue is still empty after a wait, it stops. It then returns the permit,
 * notifies waiters on zzbRt and calls zzcsk.zza or zzcsk.zzb, depending on whether it is the
 * scheduler's zzbRn or zzbRo.
 */
package com.google.android.gms.internal;

import com.google.android.gms.ads.identifier.zzd;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;

final class SchedulerWorkerThread extends Thread {
    private zzcsk scheduler;
    /**
     * Private monitor used only for idle waits; wakeUp notifies it so that a waiting thread checks
     * the queue again early.
     */
    private final Object lock;
    private final BlockingQueue<FutureTask<?>> taskQueue;

    public SchedulerWorkerThread(final zzcsk scheduler, final String s, final BlockingQueue taskQueue) {
        super();
        this.scheduler = scheduler;
        zzd.zzA(s);
        zzd.zzA(taskQueue);
        this.lock = new Object();
        this.taskQueue = taskQueue;
        this.setName(s);
    }

    private final void logInterrupt(final InterruptedException ex) {
        this.scheduler.zzzx().zzbQg.zzm(String.valueOf(this.getName()).concat(" was interrupted"), ex);
    }

    @Override
    public final void run() {
        boolean b = false;
        // An interrupted acquire is logged and retried, so the thread never runs tasks without
        // holding a permit.
        while (!b) {
            try {
                this.scheduler.zzbRu.acquire();
                b = true;
            }
            catch (InterruptedException ex) {
                this.logInterrupt(ex);
                continue;
            }
            break;
        }
        try {
            while (true) {
                final FutureTask<?> futureTask = this.taskQueue.poll();
                if (futureTask != null) {
                    futureTask.run();
                    continue;
                }
                // Wait up to 30 seconds for new work before checking whether the thread may exit.
                synchronized (this.lock) {
                    // The wait is skipped when work has already arrived or zzbRv is set.
                    if (this.taskQueue.peek() == null && !this.scheduler.zzbRv) {
                        try {
                            this.lock.wait(30000L);
                        }
                        catch (InterruptedException ex2) {
                            this.logInterrupt(ex2);
                        }
                    }
                }
                synchronized (this.scheduler.zzbRt) {
                    // If the queue is still empty after the wait, leave the loop and let finally
                    // end the thread.
                    if (this.taskQueue.peek() == null) {
                        break;
                    }
                }
            }
        }
        finally {
            synchronized (this.scheduler.zzbRt) {
                // Runs on every exit path, so the permit is always returned and threads waiting on
                // zzbRt are woken.
                this.scheduler.zzbRu.release();
                this.scheduler.zzbRt.notifyAll();
                if (this == this.scheduler.zzbRn) {
                    zzcsk.zza(this.scheduler);
                }
                else if (this == this.scheduler.zzbRo) {
                    zzcsk.zzb(this.scheduler);
                }
                else {
                    this.scheduler.zzzx().zzbQd.log("Current scheduler thread is neither worker nor network");
                }
            }
        }
    }

    public final void wakeUp() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }
}
