/*
 * Keeps log lines as CameraApi$DebugLogMessage objects in a bounded in-memory queue. Every Logger
 * call funnels into add, which stamps the wall-clock time, folds any Throwable's stack trace into
 * the message text and appends the result. The queue is the only shared state and is public, so
 * code holding the logger can read it directly. add locks on the queue, so the drop-then-insert
 * step of one writer is never interleaved with another's.
 */
package com.google.vr180.common.logging;

import android.util.Log;

import com.google.vr180.CameraApi$DebugLogMessage;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Keeps the most recent log lines in memory, so a feedback report can attach them. When the queue
 * is full, the oldest line is dropped.
 */
public final class MemoryLogger implements Logger {
  private static final int MAX_MESSAGES = 1000;

  /** The kept lines, oldest first. */
  public final ArrayBlockingQueue<CameraApi$DebugLogMessage> queue =
      new ArrayBlockingQueue<>(MAX_MESSAGES);

  /**
   * The message is built outside the lock, so only the queue step is serialized. Example: with a
   * Throwable, "save failed" becomes "save failed", a newline, then the trace text.
   */
  private void add(CameraApi$DebugLogMessage.Level level, String tag, String msg, Throwable t) {
    CameraApi$DebugLogMessage message =
        CameraApi$DebugLogMessage.newBuilder()
            .setTimestamp(System.currentTimeMillis())
            .setLevel(level)
            .setTag(tag)
            .setMessage(t == null ? msg : msg + '\n' + Log.getStackTraceString(t))
            .build();
    // offer fails only when all 1000 slots are taken; each failure polls the oldest line and tries
    // again, so the 1001st line pushes out the first. The lock keeps two writers from each polling
    // for the same single slot.
    synchronized (queue) {
      while (!queue.offer(message)) {
        queue.poll();
      }
    }
  }

  @Override
  public void d(String tag, String msg) {
    add(CameraApi$DebugLogMessage.Level.DEBUG, tag, msg, null);
  }

  @Override
  public void i(String tag, String msg) {
    add(CameraApi$DebugLogMessage.Level.INFO, tag, msg, null);
  }

  @Override
  public void w(String tag, String msg) {
    add(CameraApi$DebugLogMessage.Level.WARN, tag, msg, null);
  }

  @Override
  public void e(String tag, String msg) {
    add(CameraApi$DebugLogMessage.Level.ERROR, tag, msg, null);
  }

  @Override
  public void d(String tag, String msg, Throwable t) {
    add(CameraApi$DebugLogMessage.Level.DEBUG, tag, msg, t);
  }

  @Override
  public void i(String tag, String msg, Throwable t) {
    add(CameraApi$DebugLogMessage.Level.INFO, tag, msg, t);
  }

  @Override
  public void w(String tag, String msg, Throwable t) {
    add(CameraApi$DebugLogMessage.Level.WARN, tag, msg, t);
  }

  @Override
  public void v(String tag, String msg, Throwable t) {
    add(CameraApi$DebugLogMessage.Level.VERBOSE, tag, msg, t);
  }

  @Override
  public void e(String tag, String msg, Throwable t) {
    add(CameraApi$DebugLogMessage.Level.ERROR, tag, msg, t);
  }
}
