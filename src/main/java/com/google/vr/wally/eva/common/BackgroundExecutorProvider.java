package com.google.vr.wally.eva.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Provides the thread pool used for background work. */
public class BackgroundExecutorProvider {
    /**
     * Because the queue is unbounded, extra tasks wait in the queue and the pool stays at its 3
     * core threads.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 15, 500, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());
}
