/*
 * Serves as a value key for aggregations: identifiers are equal, and hash alike, when the metric
 * number and both name strings match, so separately built identifiers for one metric and component
 * reach the same stored aggregation.
 */
package com.google.android.libraries.performance.primes.aggregation;

import android.text.TextUtils;

import java.util.Arrays;

/** A component and metric combination for storing aggregations inside MetricsAggregator. */
public final class MetricAggregatorIdentifier {

  public final int metric;
  public final String componentName;
  public final String customCounterName;

  public static final MetricAggregatorIdentifier forMetricAndComponent(
      int metric, String componentName) {
    return new MetricAggregatorIdentifier(metric, componentName, null);
  }

  private MetricAggregatorIdentifier(int metric, String componentName, String customCounterName) {
    this.metric = metric;
    this.componentName = componentName;
    this.customCounterName = null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MetricAggregatorIdentifier)) {
      return false;
    }
    MetricAggregatorIdentifier other = (MetricAggregatorIdentifier) o;
    // TextUtils.equals counts two nulls as equal, so a null component name still matches itself.
    return metric == other.metric
        && TextUtils.equals(componentName, other.componentName)
        && TextUtils.equals(customCounterName, other.customCounterName);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal keys always get equal hash codes.
    return Arrays.hashCode(new Object[] {metric, componentName, customCounterName});
  }
}
