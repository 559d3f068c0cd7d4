/*
 * Adapts a SystemHealthMetric builder to the name-access interface used by
 * HashedNamesTransmitter's scrubbing. It reads the constant and custom event names, writes or
 * clears the hashed custom event name, and clears the custom event name. ensureNoPiiName calls the
 * getters before setCustomName, so the custom string is read before it is wiped.
 */
package com.google.android.libraries.performance.primes.transmitter.impl;

import logs.proto.wireless.performance.mobile.SystemHealthProto$SystemHealthMetric;

/** Gives access to the event name fields of a SystemHealthMetric builder. */
final class HashedNamesTransmitter$1
    implements HashedNamesTransmitter$MetricNameAccess<SystemHealthProto$SystemHealthMetric.Builder> {
  @Override
  public final String getConstantName(SystemHealthProto$SystemHealthMetric.Builder message) {
    SystemHealthProto$SystemHealthMetric.Builder builder = message;
    return builder.getConstantEventName();
  }

  @Override
  public final String getCustomName(SystemHealthProto$SystemHealthMetric.Builder message) {
    SystemHealthProto$SystemHealthMetric.Builder builder = message;
    return builder.getCustomEventName();
  }

  @Override
  public final void setHashedName(SystemHealthProto$SystemHealthMetric.Builder message, Long nameHashed) {
    SystemHealthProto$SystemHealthMetric.Builder builder = message;
    // Null means the constant name is what will be sent, so any stale hash is cleared.
    if (nameHashed != null) {
      builder.setHashedCustomEventName(nameHashed);
    } else {
      builder.clearHashedCustomEventName();
    }
  }

  @Override
  public final void setCustomName(SystemHealthProto$SystemHealthMetric.Builder message, String customName) {
    SystemHealthProto$SystemHealthMetric.Builder builder = message;
    // customName is ignored; the field is cleared whatever is passed.
    builder.clearCustomEventName();
  }
}
