/*
 * Runs BluetoothScanner against a StandInCamera under Robolectric. The camera first advertises as
 * a paired camera, which daydreamScanObservable must report while pairingScanObservable stays
 * silent for a second. Once the camera switches to pairing advertising, the pairing scan must
 * report it. Each match is made on the camera's MAC address.
 */
package com.google.vr.wally.eva.communication.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.provider.Settings;
import com.polidea.rxandroidble2.RxBleClient;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.StandInCamera;

/** The pairing scan finds a camera in pairing mode, the camera scan a paired camera, each only its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothScannerTest {
  private StandInCamera camera;
  private BluetoothScanner scanner;

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    // Permissions, location mode and an enabled adapter are all set before the scanner is built,
    // because RxBleClient checks these preconditions before it starts a scan.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
    Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
    camera = new StandInCamera(app);
    scanner = new BluetoothScanner(RxBleClient.create(app));
  }

  @After
  public void tearDown() {
    camera.stop();
  }

  @Test
  public void pairingScanFindsOnlyACameraInPairingMode() {
    camera.advertiseCamera();

    // The timeout turns a scan that never finds the camera into an error after five seconds, so
    // the test fails instead of blocking forever.
    assertEquals(camera.address(),
        scanner.daydreamScanObservable.timeout(5, TimeUnit.SECONDS).blockingFirst().getBleDevice().getMacAddress());
    // take(1, SECONDS) completes the stream after one second, so an empty list means no pairing
    // result arrived in that window while the camera advertised as paired.
    assertTrue(scanner.pairingScanObservable.take(1, TimeUnit.SECONDS).toList().blockingGet().isEmpty());

    camera.advertisePairing();

    assertEquals(camera.address(),
        scanner.pairingScanObservable.timeout(5, TimeUnit.SECONDS).blockingFirst().getBleDevice().getMacAddress());
  }
}
