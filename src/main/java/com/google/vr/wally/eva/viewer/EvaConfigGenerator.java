/*
 * Builds a Lullaby "config" event from the boolean constants of the build configuration.
 * Separately, it serves as an RxJava consumer that hands each detected camera type to a Bluetooth
 * scanner. The static event builder and the consumer share no state.
 */
package com.google.vr.wally.eva.viewer;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.wally.eva.BuildConfig;
import com.google.vr.wally.eva.pairing.BluetoothCameraTypeScanner;
import com.google.vr.wally.eva.pairing.CameraTypeHelper;
import com.google.vr180.common.logging.Log;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;

/** Generates an event that will set configuration values in Lullaby. */
public class EvaConfigGenerator implements Consumer<CameraTypeHelper.CameraType> {

  public static Event generateConfig() {
    Event event = new Event("config");
    for (Field field : BuildConfig.class.getFields()) {
      try {
        // getFields lists only public fields, and getBoolean(null) reads each as a static value.
        // Each boolean constant becomes one event entry keyed by its field name.
        if (field.getType().equals(boolean.class)) { // Skip non-boolean fields.
          event.set(field.getName(), field.getBoolean(null));
        }
      } catch (IllegalAccessException e) {
        // A field that cannot be read is logged and skipped, so the event still carries the other
        // flags.
        Log.e(
            "EvaConfigGenerator",
            "Unable to read field " + field.getName() + ": " + e.getMessage());
      }
    }
    return event;
  }

  public final BluetoothCameraTypeScanner scanner;

  public EvaConfigGenerator(BluetoothCameraTypeScanner scanner) {
    this.scanner = scanner;
  }

  @Override
  public void accept(CameraTypeHelper.CameraType value) {
    scanner.handleScanResult(value);
  }
}
