/*
 * Gives each scenario a new FrameTimeAggregations that uses the scenario string as its component
 * name and records into the one aggregator passed to the constructor.
 */
package com.google.android.libraries.performance.primes.jank;

import com.google.common.base.Preconditions;
import com.google.android.libraries.performance.primes.aggregation.MetricsAggregator;

/** Creates FrameTimeMeasurement instances that record into a MetricsAggregator. */
public final class FrameTimeAggregationsFactory implements FrameTimeMeasurementFactory {

  private final MetricsAggregator metricsAggregator;

  public FrameTimeAggregationsFactory(MetricsAggregator metricsAggregator) {
    // A null aggregator fails here, at construction, before any measurement is created.
    this.metricsAggregator = Preconditions.checkNotNull(metricsAggregator);
  }

  @Override
  public FrameTimeMeasurement newMeasurement(String scenario) {
    return new FrameTimeAggregations(metricsAggregator, scenario);
  }
}
