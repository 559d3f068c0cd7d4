package com.google.android.libraries.performance.primes.aggregation;

/** Stand-in for the performance-monitoring library's MetricsAggregator: takes values per metric. */
public interface MetricsAggregator {
  void recordValue(MetricAggregatorIdentifier identifier, long value);
}
