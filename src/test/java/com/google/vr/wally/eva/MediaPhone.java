/*
 * Sets up a phone for the camera media tests in its constructor and then runs the app for them.
 * waitFor advances the main looper with real time and, after each step, starts the services the
 * app asked for. startService keeps one instance per service class in the services map and hands
 * each intent to it.
 */
package com.google.vr.wally.eva;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import com.google.vr180.common.crypto.CryptoUtilities;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;
import standin.StandInCamera;
import standin.StandInMediaStore;

/**
 * Set-up of the camera media tests: a phone ready for media (Bluetooth and Wi-Fi on, location and
 * storage allowed, 8 GiB free, a media store) and a stand-in camera paired before, holding three
 * photos and a 5 s video; {@link #waitFor} runs the app, with the services it starts, meanwhile.
 */
public final class MediaPhone {
  public final Application app = RuntimeEnvironment.getApplication();
  public final StandInCamera camera;
  private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

  public MediaPhone() throws Exception {
    StandInMediaStore.install();
    // 4 << 20 = 4,194,304 blocks with 2 << 20 free and available; at 4 KiB a block that is 16 GiB
    // with 8 GiB free.
    ShadowStatFs.registerStats(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile(),
        4 << 20, 2 << 20, 2 << 20);
    // Sticky, so a receiver the app registers later still gets Wi-Fi enabled at once.
    app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
    shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    camera = ConnectedCamera.pairedBefore();
    camera.addPhoto("IMG_1.vr.jpg");
    camera.addPhoto("IMG_2.vr.jpg");
    camera.addPhoto("IMG_3.vr.jpg");
    // 1 << 20 = 1,048,576 random bytes, with 5000 ms as the video's length.
    camera.addVideo("VID_4.vr.mp4", CryptoUtilities.generateRandom(1 << 20), 5000);
  }

  /** Runs the app until {@code done}: the main looper in step with the clock, started services. */
  public void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      // Drained after every step, so a service the app starts is running before the condition is
      // checked again.
      for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
        startService(intent);
      }
    }
    assertTrue(done.getAsBoolean());
  }

  /** Hands the intent to the service's running instance, as the system does. */
  public void startService(Intent intent) {
    // The intent has to name its component; the class name is the key into the services map.
    String name = intent.getComponent().getClassName();
    ServiceController<? extends Service> running = services.get(name);
    // A new instance is built when none exists or the last one stopped itself; otherwise the
    // running one takes the intent, so one instance can see several start commands.
    if (running == null || shadowOf(running.get()).isStoppedBySelf()) {
      try {
        running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      services.put(name, running);
    }
    // Always flags 0 and start id 1.
    running.withIntent(intent).startCommand(0, 1);
  }
}
