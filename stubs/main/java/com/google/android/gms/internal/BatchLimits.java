package com.google.android.gms.internal;

/** Stand-in for Play services' measurement upload limits: how much one UploadBatch may hold. */
final class BatchLimits {
  private BatchLimits() {}

  /** Bytes; a batch stays below it. */
  static long getMaxBatchSize() {
    return 65536L;
  }

  /** Items. */
  static int getMaxBatchCount() {
    return 1000;
  }
}
