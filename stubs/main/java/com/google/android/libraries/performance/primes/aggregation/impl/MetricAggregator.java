package com.google.android.libraries.performance.primes.aggregation.impl;

import com.google.android.libraries.performance.primes.aggregation.MetricAggregatorIdentifier;

/** Stand-in for the performance-monitoring library's aggregator of one metric: its identifier and the values' summary. */
public final class MetricAggregator {
  public final MetricAggregatorIdentifier identifier;
  public final SummaryAggregator data = new SummaryAggregator();

  public MetricAggregator(MetricAggregatorIdentifier identifier) {
    this.identifier = identifier;
  }
}
