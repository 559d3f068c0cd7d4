package com.google.android.libraries.performance.primes.aggregation.impl;

import logs.proto.wireless.performance.mobile.nano.AggregatedData;

/**
 * Summarizes some metric data by recording the count and sum of values recorded. It is also
 * thread-safe.
 */
public final class SummaryAggregator {
  private int count;
  private long sum;

  SummaryAggregator() {}

  public synchronized void recordValue(long value) {
    // Count and sum change under the same lock, so toProto never sees one updated without the
    // other.
    count++;
    sum += value;
  }

  public synchronized AggregatedData toProto() {
    AggregatedData aggregatedDataProto = new AggregatedData();
    aggregatedDataProto.count = count;
    aggregatedDataProto.sum = sum;
    return aggregatedDataProto;
  }
}
