/*
 * RxJava consumer that hands each scan stream error to the Bluetooth scanner's error handler,
 * alongside the consumer that delivers scan results.
 */
package com.google.vr.wally.eva.viewer;

import com.google.vr.wally.eva.pairing.BluetoothCameraTypeScanner;

import io.reactivex.functions.Consumer;

/** Forwards scan errors to the scanner. */
public class ScanErrorConsumer implements Consumer<Throwable> {

  public final BluetoothCameraTypeScanner scanner;

  public ScanErrorConsumer(BluetoothCameraTypeScanner scanner) {
    this.scanner = scanner;
  }

  @Override
  public void accept(Throwable value) {
    scanner.handleScanError(value);
  }
}
