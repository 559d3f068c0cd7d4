package com.polidea.rxandroidble.scan;

import android.os.ParcelUuid;

/** Stand-in for RxAndroidBle v1's ScanFilter: passes advertisements that carry a service UUID. */
public class ScanFilter {
  public final ParcelUuid serviceUuid;

  ScanFilter(ParcelUuid serviceUuid) {
    this.serviceUuid = serviceUuid;
  }

  /** Builds a ScanFilter. */
  public static final class Builder {
    private ParcelUuid serviceUuid;

    public Builder setServiceUuid(ParcelUuid serviceUuid) {
      this.serviceUuid = serviceUuid;
      return this;
    }

    public ScanFilter build() {
      return new ScanFilter(serviceUuid);
    }
  }
}
