/*
 * Builds a test setup in which the app is already paired with a running StandInCamera and
 * connected to it. pairedBefore writes the pairing into the camera database before any activity
 * exists; the constructor then starts MainActivity, takes the first camera CameraManager lists,
 * and waits until it is connected with a cached status. waitFor advances both the real clock and
 * the Robolectric main looper, so background work and posted main-thread tasks both make progress.
 * Callers call stop when done.
 */
package com.google.vr.wally.eva;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraPairingApi$CameraPreferences;
import com.google.vr180.common.crypto.CryptoUtilities;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.StandInCamera;

/**
 * Test set-up: a stand-in camera paired before, which the main screen finds and connects to, as
 * a user opening the app finds it before going to the other screens.
 */
public final class ConnectedCamera {
  /** The device. */
  public final StandInCamera device;
  /** The app's side of it. */
  public final Camera camera;
  public final MainActivity main;

  public ConnectedCamera() throws Exception {
    device = pairedBefore();
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Relies on the pre-inserted row being the first camera listed.
    camera = InstanceMap.get(CameraManager.class).getCameras().get(0);
    waitFor(() -> camera.isConnected() && camera.getCachedCameraStatus() != null);
  }

  /**
   * A started stand-in camera paired before with this phone: the row a finished pairing leaves in
   * the camera database, Bluetooth on and location allowed. No screen is open yet.
   */
  public static StandInCamera pairedBefore() throws Exception {
    StandInCamera device = new StandInCamera(RuntimeEnvironment.getApplication());
    device.start();
    // The same 32 random bytes go to the device and into the shared_key column, so both sides hold
    // one key.
    byte[] key = CryptoUtilities.generateRandom(32);
    device.pairWith(key);
    ContentValues values = new ContentValues();
    values.put("public_key", Base64.encodeToString(device.publicKey(), Base64.DEFAULT));
    values.put("shared_key", key);
    values.put("preferences", CameraPairingApi$CameraPreferences.getDefaultInstance().toByteArray());
    CameraDatabase database = InstanceMap.get(CameraDatabase.class);
    // CONFLICT_REPLACE overwrites a clashing row instead of failing the insert.
    database.db.insertWithOnConflict("Cameras", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    database.refreshCameras();
    BluetoothAdapter.getDefaultAdapter().enable();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION);
    return device;
  }

  public void stop() {
    device.stop();
  }

  /** Runs the main looper with the real clock until done, for at most 30 s. */
  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    // 600 rounds of 50 ms give the 30 s limit; each round sleeps in real time, for threads off the
    // looper, then moves the main looper 50 ms forward.
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    // Checked once more after the loop, so running out of rounds fails the test.
    assertTrue(done.getAsBoolean());
  }
}
