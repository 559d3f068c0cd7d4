package com.google.vr.wally.eva.camera;

import android.content.Intent;

import com.google.android.libraries.performance.primes.PrimesBatteryConfigurations;
import com.google.android.libraries.performance.primes.PrimesConfigurations;
import com.google.android.libraries.performance.primes.PrimesMemoryConfigurations$Builder;
import com.google.android.libraries.performance.primes.PrimesNetworkConfigurations;
import com.google.android.libraries.performance.primes.PrimesNetworkConfigurations$Builder;
import com.google.android.libraries.performance.primes.PrimesPackageConfigurations;
import com.google.android.libraries.performance.primes.PrimesProfilingConfigurations;
import com.google.android.libraries.performance.primes.PrimesTimerConfigurations;
import com.google.android.libraries.performance.primes.PrimesTimerConfigurations$Builder;
import com.google.android.libraries.performance.primes.flags.PrimesShutdown;
import com.google.android.libraries.performance.primes.hprof.HprofTraverser;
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
     * Every configuration built by get sends its metrics through this transmitter.
     */
    public final HashedNamesTransmitter transmitter;

    public CameraIntentHelper(HashedNamesTransmitter transmitter) {
        this.transmitter = transmitter;
    }

    /**
     * Builds a fresh configuration on each call, with memory, timer, crash, network, package and
     * battery monitoring all enabled. Each setter returns the configuration, so the steps chain.
     */
    @Override
    public PrimesConfigurations get() {
        PrimesProfilingConfigurations configurations = new PrimesProfilingConfigurations((byte) 0)
                .setMetricTransmitter$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TO6ASJ6DTP6QOBECDIIUS3ID5MMASPFEHP62RJJDLKN8T35E8NKQPBKE9KM6L3IC5N76RB9EHQ6ASHR55666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TO6ASJ6DTP6QOBECDIIUS3ID5MMASPFA1P6IRB5ED1MURJ6D5JNASJ1EHKMURJJ4H17AQBCCHIN4EO_0(transmitter);
        PrimesMemoryConfigurations$Builder memoryBuilder = HprofTraverser.newBuilder();
        // The traverser below reads its settings from this builder, so enabling must happen before
        // it is built.
        memoryBuilder.enabled = true;
        PrimesProfilingConfigurations withMemory = configurations.setMemoryConfigurations$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TO6ASJ6DTP6QOBECDIIUS3ID5MMASPFA1P6IRB5ED6MARBFE9SK6RRECPKMETBIC5Q6IRREECTIIJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UR39C9P62SJ9CLPIUS35E9J6USJDC5N66P9FE1P6IRB5ECNL0SJ9DLIN6GRFDPJ6IPRLE9GN8QBFDPPI8GJLD5M68PBI7C______0(new HprofTraverser(memoryBuilder.enabled,
                memoryBuilder.sampleRatePerSecond, false, memoryBuilder.metricExtensionProvider, false, false));
        // Only isEnabled is set; sampling probability, rate and per-event flags keep the builder's
        // defaults.
        PrimesTimerConfigurations$Builder timerBuilder = new PrimesTimerConfigurations$Builder();
        timerBuilder.isEnabled = true;
        PrimesProfilingConfigurations withTimerAndCrash = withMemory.setTimerConfigurations$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TO6ASJ6DTP6QOBECDIIUS3ID5MMASPFA1P6IRB5EDA6IRB5E91MURJ6D5JNASJ1EHKMURJJ7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMOQB2E9GN4QB5ECNN0PBICPNN4RB1DPHMABRGE9KMQPBJ5T874QBDCLPK6RRECPKMETBIC5Q6IRREECI44TB9DHI6ASHR0(new PrimesTimerConfigurations(timerBuilder.isEnabled,
                timerBuilder.samplingProbability, timerBuilder.sampleRatePerSecond, timerBuilder.perEventConfigFlags))
                .setCrashConfigurations$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TO6ASJ6DTP6QOBECDIIUS3ID5MMASPFA1P6IRB5ED1N4OBJD11MURJ6D5JNASJ1EHKMURJJ7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMOQB2E9GN4QB5ECNN0PBICPNN4RB1DPHMABRGE9KMQPBJ5T874QBDCLPK6RRECPKMETBIC5Q6IRREECI44TB9DHI6ASHR0(PrimesShutdown.newBuilder$50KKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMOQB2E9GN4QB5ECNN0PBICPNN4RB1DPHMABRGE9KMQPBJ5T874QBDCLPK6SJ1EDK46RRECPKMETBIC5Q6IRREECI44TB9DHI6ASHR0()
                        .setEnabled$51D2IJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UR39C9P62SJ9CLPIUS35E9J6USJDC5N66P9FE1P6IRB5ECNL0SJ9DLIN6GRIC5PMGGRFDPJ6IPRLE9GN8QBFDPPI8GJLD5M68PBI7C______0(true)
                        .build$50KKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMOQB2E9GN4QB5ECNN0PBICPNN4RB1DPHMABRGE9KMQPBJ5T874QBDCLPK6SJ1EDK46RRECPKMETBIC5Q6IRREECTG____0());
        // Only enabled is set; batch size and the extension provider come from the builder's
        // defaults.
        PrimesNetworkConfigurations$Builder networkBuilder = new PrimesNetworkConfigurations$Builder();
        networkBuilder.enabled = true;
        return withTimerAndCrash.setNetworkConfigurations$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TO6ASJ6DTP6QOBECDIIUS3ID5MMASPFA1P6IRB5ED76AT3NDTP6MGRFDPJ6IPRLE9GN8QBFDPPJMAACCDNMQBR7DTNMER355TGMSP3IDTKM8BRCD5H74OBID5IN6BRGCLP6CRRIDLGMSOR55TO74QBDCLPIUK3ID5MMASQ3DTN6CQB7ELP62T39DTN76922ELKMOP35E8TG____0(new PrimesNetworkConfigurations(networkBuilder.enabled,
                null, false, networkBuilder.batchSize, networkBuilder.metricExtensionProvider))
                .setPackageConfigurations$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TO6ASJ6DTP6QOBECDIIUS3ID5MMASPFA1P6IRB5ED862ORBC5JMAGRFDPJ6IPRLE9GN8QBFDPPJMAACCDNMQBR7DTNMER355TGMSP3IDTKM8BRCD5H74OBID5IN6BRGCLP6CRRIDLGMSOR55TO74QBDCLPIUK3ID5MMASQ3DTN6CQB7ELP62T39DTN76922ELKMOP35E8TG____0(new PrimesPackageConfigurations(true))
                .setBatteryConfigurations$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TO6ASJ6DTP6QOBECDIIUS3ID5MMASPFA1P6IRB5ED162T3KCLP7IGRFDPJ6IPRLE9GN8QBFDPPJMAACCDNMQBR7DTNMER355TGMSP3IDTKM8BRCD5H74OBID5IN6BRGCLP6CRRIDLGMSOR55TO74QBDCLPIUK3ID5MMASQ3DTN6CQB7ELP62T39DTN76922ELKMOP35E8TG____0(PrimesBatteryConfigurations.newBuilder$50KKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMOQB2E9GN4QB5ECNN0PBICPNN4RB1DPHMABRGE9KMQPBJ5T874QBDCLPK4OBKEHIN4UA3DTN6CQB7ELP62T39DTN76922ELKMOP35E8TG____0()
                        .setEnabled$51D2IJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UR39C9P62SJ9CLPIUS35E9J6USJDC5N66P9FE1P6IRB5ECNL0SJ9DLIN6GJ1EHQ6ASJP8DNMSPJ9CTQN4OBKD5NMSSP489QMIR34CLP3M___0(true)
                        .build())
                .build();
    }

  /** Puts the given camera's id into the Intent. */
  public static void addCameraExtra(Intent intent, CameraPairingApi$CameraId cameraId) {
    // The id travels as serialized protobuf bytes under CAMERA_EXTRA, which findCameraFromIntent
    // reads back.
    intent.putExtra(CAMERA_EXTRA, cameraId.toByteArray());
  }

  /**
   * Finds a {@link Camera} as tagged by {@link #addCameraExtra}.
   *
   * @return The {@link Camera} or {@code null}
   */
  public static Camera findCameraFromIntent(Intent intent) {
    if (intent == null) {
      return null;
    }
    // A missing or wrongly typed extra gives null, so intents not tagged by addCameraExtra yield
    // no camera.
    byte[] cameraProto = intent.getByteArrayExtra(CAMERA_EXTRA);
    if (cameraProto == null) {
      return null;
    }
    CameraPairingApi$CameraId cameraId;
    try {
      // Bad bytes are logged and treated as no camera rather than thrown to the caller.
      cameraId = CameraPairingApi$CameraId.parseFrom(cameraProto);
    } catch (InvalidProtocolBufferException e) {
      Log.e(TAG, "Intent contained invalid extra.", e);
      return null;
    }

    // Returns whatever CameraManager holds for the id; the intent carries only the id, not the
    // camera.
    CameraManager cameraManager = InstanceMap.get(CameraManager.class);
    return cameraManager.getCamera(cameraId);
  }
}
