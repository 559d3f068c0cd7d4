/*
 * Turns each frame time into four recordings in a shared aggregator under one component name.
 * These are the duration itself and three 0-or-1 flags for frames over the janky threshold, over
 * 150 ms and over 700 ms. Nothing is kept here, so results are read only through the aggregator.
 */
package com.google.android.libraries.performance.primes.jank;

import com.google.common.base.Preconditions;
import com.google.android.libraries.performance.primes.aggregation.MetricAggregatorIdentifier;
import com.google.android.libraries.performance.primes.aggregation.MetricsAggregator;

import logs.proto.wireless.performance.mobile.nano.JankMetric;

final class FrameTimeAggregations implements FrameTimeMeasurement {

  private final MetricsAggregator metricsAggregator;
  private final MetricAggregatorIdentifier durationIdentifier;
  private final MetricAggregatorIdentifier jankCountIdentifier;
  private final MetricAggregatorIdentifier daveyJuniorCountIdentifier;
  private final MetricAggregatorIdentifier daveyCountIdentifier;

  FrameTimeAggregations(MetricsAggregator metricsAggregator, String componentName) {
    this.metricsAggregator = Preconditions.checkNotNull(metricsAggregator);
    // Metric numbers 1 to 4 keep the four series apart under one component, since identifiers that
    // differ only in metric number are unequal.
    durationIdentifier =
        MetricAggregatorIdentifier.forMetricAndComponent(1, componentName);
    jankCountIdentifier =
        MetricAggregatorIdentifier.forMetricAndComponent(2, componentName);
    daveyJuniorCountIdentifier =
        MetricAggregatorIdentifier.forMetricAndComponent(3, componentName);
    daveyCountIdentifier =
        MetricAggregatorIdentifier.forMetricAndComponent(4, componentName);
  }

  @Override
  public void addFrame(int frameMillis, int jankyThresholdMillis) {
    metricsAggregator.recordValue(durationIdentifier, frameMillis);
    // Recording 1 or 0 per frame makes the sum of each flag series the number of frames past its
    // limit. For example, a 200 ms frame with a 16 ms threshold adds 1 to the jank and 150 ms
    // series but 0 to the 700 ms series.
    metricsAggregator.recordValue(jankCountIdentifier, (frameMillis > jankyThresholdMillis) ? 1L : 0L);
    metricsAggregator.recordValue(daveyJuniorCountIdentifier, (frameMillis > 150) ? 1L : 0L);
    metricsAggregator.recordValue(daveyCountIdentifier, (frameMillis > 700) ? 1L : 0L);
  }

  /** Always returns false; the values are recorded in the aggregator instead. */
  @Override
  public boolean isMetricReadyToBeSent() {
    return false;
  }

  /** Always returns null; the values are recorded in the aggregator instead. */
  @Override
  public JankMetric getMetric() {
    return null;
  }
}
