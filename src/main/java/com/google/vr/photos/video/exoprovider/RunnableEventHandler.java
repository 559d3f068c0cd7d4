package com.google.vr.photos.video.exoprovider;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.EventHandler;

/**
 * A convenience EventHandler implementation which runs a runnable every time it receives an event.
 */
public class RunnableEventHandler implements EventHandler {
  public final Runnable runnable;

  public RunnableEventHandler(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void handle(Event event) {
    // The event itself is ignored; every event runs the same runnable, on the thread calling
    // handle.
    runnable.run();
  }

}
