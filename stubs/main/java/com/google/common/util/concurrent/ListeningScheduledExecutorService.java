package com.google.common.util.concurrent;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for Guava's ListeningScheduledExecutorService: a scheduled executor (used as a plain one). */
public interface ListeningScheduledExecutorService extends ScheduledExecutorService {}
