/*
 * Defines the single callback that receives a finished analytics event's type and its populated
 * builder.
 */
package com.google.vr.wally.eva.common.analytics;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;

/** Interface for logging analytics events. */
public interface AnalyticsEventLogger {

  void log(
      Vr$VREvent.EventType eventType, Vr$VREvent.Builder builder);

}
