package com.google.android.gms.internal;

/** Stand-in for Play services' measurement upload item: one stored record's bytes and when it was made. */
final class UploadItem {
  final long timestampMillis;
  private final byte[] data;

  UploadItem(long timestampMillis, byte[] data) {
    this.timestampMillis = timestampMillis;
    this.data = data;
  }

  long getSize() {
    return data.length;
  }
}
