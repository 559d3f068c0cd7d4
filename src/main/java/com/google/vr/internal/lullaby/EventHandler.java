/*
 * Implemented by code connected through Dispatcher.connectGlobal; handle runs on the thread that
 * calls send.
 */
package com.google.vr.internal.lullaby;

/** Receives the events a Dispatcher delivers. */
public interface EventHandler {
  void handle(Event event);
}
