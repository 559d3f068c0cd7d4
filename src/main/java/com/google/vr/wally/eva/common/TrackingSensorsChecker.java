/*
 * Asks the system sensor service for the default gyroscope and accelerometer; tracking counts as
 * available only when both exist.
 */
package com.google.vr.wally.eva.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/** Tells whether the phone has the sensors that head tracking needs (gyroscope, accelerometer). */
public class TrackingSensorsChecker {
  private final SensorManager sensorManager;

  public TrackingSensorsChecker(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  public boolean areTrackingSensorsAvailable() {
    // getDefaultSensor returns null when the phone has no sensor of that type.
    return sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
        && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
  }
}
