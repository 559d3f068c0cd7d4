/*
 * Acts as a javax.inject Provider that builds the Primes monitoring configuration, and also writes
 * camera ids into Intent extras and reads them back as Camera objects. get passes the transmitter
 * given at construction into a configuration with memory, timer, crash, network, package and
 * battery metrics switched on. addCameraExtra stores the serialized CameraId under a single extra
 * key. findCameraFromIntent reads that key, parses the bytes and asks the CameraManager from
 * InstanceMap for the matching camera.
 */
package com.google.vr.wally.eva.camera;

import android.content.Intent;

import com.google.android.libraries.performance.primes.PrimesBatteryConfigurations;
import com.google.android.libraries.performance.primes.PrimesConfigurations;
import com.google.android.libraries.performance.primes.PrimesConfigurations$Builder;
import com.google.android.libraries.performance.primes.PrimesCrashConfigurations;
import com.google.android.libraries.performance.primes.PrimesMemoryConfigurations;
import com.google.android.libraries.performance.primes.PrimesMemoryConfigurations$Builder;
import com.google.android.libraries.performance.primes.PrimesNetworkConfigurations;
import com.google.android.libraries.performance.primes.PrimesNetworkConfigurations$Builder;
import com.google.android.libraries.performance.primes.PrimesPackageConfigurations;
import com.google.android.libraries.performance.primes.PrimesTimerConfigurations;
import com.google.android.libraries.performance.primes.PrimesTimerConfigurations$Builder;
import com.google.android.libraries.performance.primes.transmitter.impl.HashedNamesTransmitter;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.logging.Log;

import javax.inject.Provider;

/** Provides the Primes configuration, and stores and reads camera ids in Intents. */
public class CameraIntentHelper implements Provider {

  private static final String CAMERA_EXTRA = "VrCamera";
  private static final String TAG = "CameraIntentHelper";

    /**
     * This same transmitter is set as the metric transmitter on every configuration that get
     * builds.
     */
    public final HashedNamesTransmitter transmitter;

    public CameraIntentHelper(HashedNamesTransmitter transmitter) {
        this.transmitter = transmitter;
    }

    @Override
    public PrimesConfigurations get() {
        // Each call builds a new configuration. Only the enabled flags are set on the
        // sub-builders; their other public fields are read as they stand and passed straight into
        // constructors.
        PrimesConfigurations$Builder configurations = new PrimesConfigurations$Builder()
                .setMetricTransmitter(transmitter);
        PrimesMemoryConfigurations$Builder memoryBuilder = PrimesMemoryConfigurations.newBuilder();
        memoryBuilder.enabled = true;
        // The memory configuration takes its enabled flag, sample rate and extension provider from
        // the builder, and all three boolean arguments are fixed to false.
        PrimesConfigurations$Builder withMemory = configurations.setMemoryConfigurations(new PrimesMemoryConfigurations(memoryBuilder.enabled,
                memoryBuilder.sampleRatePerSecond, false, memoryBuilder.metricExtensionProvider, false, false));
        PrimesTimerConfigurations$Builder timerBuilder = new PrimesTimerConfigurations$Builder();
        timerBuilder.isEnabled = true;
        // Timer settings other than the enabled flag come from the builder fields unchanged. Crash
        // reporting is built through its own builder with enabled set to true.
        PrimesConfigurations$Builder withTimerAndCrash = withMemory.setTimerConfigurations(new PrimesTimerConfigurations(timerBuilder.isEnabled,
                timerBuilder.samplingProbability, timerBuilder.sampleRatePerSecond, timerBuilder.perEventConfigFlags))
                .setCrashConfigurations(PrimesCrashConfigurations.newBuilder()
                        .setEnabled(true)
                        .build());
        PrimesNetworkConfigurations$Builder networkBuilder = new PrimesNetworkConfigurations$Builder();
        networkBuilder.enabled = true;
        // The network configuration passes null and false as its second and third arguments, and
        // takes the batch size and extension provider from the builder. Package metrics are built
        // enabled, and battery metrics are enabled through their builder.
        return withTimerAndCrash.setNetworkConfigurations(new PrimesNetworkConfigurations(networkBuilder.enabled,
                null, false, networkBuilder.batchSize, networkBuilder.metricExtensionProvider))
                .setPackageConfigurations(new PrimesPackageConfigurations(true))
                .setBatteryConfigurations(PrimesBatteryConfigurations.newBuilder()
                        .setEnabled(true)
                        .build())
                .build();
    }

  /** Puts the given camera's id into the Intent. */
  public static void addCameraExtra(Intent intent, CameraPairingApi$CameraId cameraId) {
    // The proto bytes go under CAMERA_EXTRA, the same key that findCameraFromIntent reads.
    intent.putExtra(CAMERA_EXTRA, cameraId.toByteArray());
  }

  /**
   * Finds a {@link Camera} as tagged by {@link #addCameraExtra}.
   *
   * @return The {@link Camera} or {@code null}
   */
  public static Camera findCameraFromIntent(Intent intent) {
    // A null intent, a missing extra and unparsable bytes each return null instead of throwing.
    if (intent == null) {
      return null;
    }
    byte[] cameraProto = intent.getByteArrayExtra(CAMERA_EXTRA);
    if (cameraProto == null) {
      return null;
    }
    CameraPairingApi$CameraId cameraId;
    try {
      cameraId = CameraPairingApi$CameraId.parseFrom(cameraProto);
    } catch (InvalidProtocolBufferException e) {
      Log.e(TAG, "Intent contained invalid extra.", e);
      return null;
    }

    // The parsed id is passed unchanged to the CameraManager registered in InstanceMap, and its
    // result is returned as is.
    CameraManager cameraManager = InstanceMap.get(CameraManager.class);
    return cameraManager.getCamera(cameraId);
  }
}
