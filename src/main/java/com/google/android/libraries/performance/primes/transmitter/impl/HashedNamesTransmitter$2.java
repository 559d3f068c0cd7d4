/*
 * Same name adapter as for the top-level metric, but applied to the start event names of a battery
 * stats diff. The constant and custom start names are read, the hashed start name is set or
 * cleared, and the custom start name is cleared so that its raw text is not logged.
 */
package com.google.android.libraries.performance.primes.transmitter.impl;

import logs.proto.wireless.performance.mobile.BatteryMetric$BatteryStatsDiff;

final class HashedNamesTransmitter$2
    implements HashedNamesTransmitter$MetricNameAccess<BatteryMetric$BatteryStatsDiff.Builder> {
  @Override
  public final String getConstantName(BatteryMetric$BatteryStatsDiff.Builder message) {
    BatteryMetric$BatteryStatsDiff.Builder builder = message;
    return builder.getStartConstantEventName();
  }

  @Override
  public final String getCustomName(BatteryMetric$BatteryStatsDiff.Builder message) {
    BatteryMetric$BatteryStatsDiff.Builder builder = message;
    return builder.getStartCustomEventName();
  }

  @Override
  public final void setHashedName(BatteryMetric$BatteryStatsDiff.Builder message, Long nameHashed) {
    BatteryMetric$BatteryStatsDiff.Builder builder = message;
    // A null hash clears the field so that only the constant start name remains.
    if (nameHashed != null) {
      builder.setStartHashedCustomEventName(nameHashed);
    } else {
      builder.clearStartHashedCustomEventName();
    }
  }

  @Override
  public final void setCustomName(BatteryMetric$BatteryStatsDiff.Builder message, String customName) {
    BatteryMetric$BatteryStatsDiff.Builder builder = message;
    // customName is ignored; the custom start name is always cleared.
    builder.clearStartCustomEventName();
  }
}
