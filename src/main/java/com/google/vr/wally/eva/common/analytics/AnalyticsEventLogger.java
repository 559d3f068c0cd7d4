package com.google.vr.wally.eva.common.analytics;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;

/** Interface for logging analytics events. */
public interface AnalyticsEventLogger {

  /**
   * Receives the event type and the builder holding that event's data; BaseAnalyticsEvent.finish
   * calls it.
   */
  void log$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPIMST2KF5O6AEQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TB7492MA92NCPBEEGI44TB9DHI6ASHR55B0____0(
      Vr$VREvent.EventType eventType, GeneratedMessageLite.Builder builder);

}
