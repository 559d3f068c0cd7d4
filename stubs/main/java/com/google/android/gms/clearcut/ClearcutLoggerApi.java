package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ClearcutLoggerApi: where log events are sent. */
public interface ClearcutLoggerApi {
  PendingResult<Status> logEvent(LogEventParcelable event);
}
