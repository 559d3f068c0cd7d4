package com.polidea.rxandroidble.scan;

/** Stand-in for RxAndroidBle v1's ScanSettings: the scan mode and which matches are reported. */
public class ScanSettings {
  public final int scanMode;
  public final int callbackType;

  ScanSettings(int scanMode, int callbackType) {
    this.scanMode = scanMode;
    this.callbackType = callbackType;
  }

  /** Builds ScanSettings; starts at low power, reporting all matches. */
  public static final class Builder {
    private int scanMode = 0;
    private int callbackType = 1;

    public Builder setScanMode(int scanMode) {
      this.scanMode = scanMode;
      return this;
    }

    public Builder setCallbackType(int callbackType) {
      this.callbackType = callbackType;
      return this;
    }

    public ScanSettings build() {
      return new ScanSettings(scanMode, callbackType);
    }
  }
}
