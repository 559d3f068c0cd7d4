package com.google.android.libraries.performance.primes.aggregation.impl;

import com.google.android.libraries.performance.primes.aggregation.MetricAggregatorIdentifier;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the performance-monitoring library's store of aggregators, one per identifier. */
public final class MetricAggregatorStore {
  public final ConcurrentHashMap<MetricAggregatorIdentifier, MetricAggregator> aggregations =
      new ConcurrentHashMap<>();
}
