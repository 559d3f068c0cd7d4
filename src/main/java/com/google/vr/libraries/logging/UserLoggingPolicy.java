package com.google.vr.libraries.logging;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.protobuf.GeneratedMessageLite;

/**
 * This class decides whether it is appropriate to log events to the backend and actually performs
 * the logging. The method {@link #log} must manage the data-collection policies.
 */
public class UserLoggingPolicy {
  /** Logs an event to the backend using the ClearcutLogger. */
  public void log(ClearcutLogger logger, int eventCode, GeneratedMessageLite.Builder event) {
    // This method is where data-collection rules belong; this base version forwards every event it
    // is given.
    logger.newEvent(event.build().toByteArray()).logAsync();
  }

  /**
   * Indicates whether the user has opted into VR logging. If the user hasn't opted in, then events
   * should not be logged.
   */
  public boolean isOptedIn() {
    // This base policy always reports opted in, so with it ServerLogger.log never skips an event.
    return true;
  }
}
