package com.google.vr.libraries.logging;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.firebase.zza;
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
    zza.logWithZwieback$$STATIC$$$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDM6AOBICDQN8BQ3DHIM2SJ3ELQ4ORR7CTIN4EQ99HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7CKLC___0(logger, eventCode, event);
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
