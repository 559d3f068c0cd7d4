/*
 * Robolectric tests that drive the app's RemoteCamera against a StandInCamera that answers over
 * Robolectric's Bluetooth shadows and over HTTPS on 127.0.0.1. Setup takes the camera from
 * ConnectedCamera.pairedBefore() and the RemoteCamera from CameraManager's active camera. Each
 * test first connects with a ScanManager, then sends requests and reads the camera's log to see
 * which transport carried each one. waitFor polls by sleeping in real time and advancing the main
 * looper, so callbacks posted there run. Teardown closes the RemoteCamera before stopping the
 * camera.
 */
package com.google.vr.wally.eva.remotecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import com.google.vr.wally.eva.ConnectedCamera;
import com.google.vr.wally.eva.camera.Camera$BluetoothConnectionState;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothApiEndpoint;
import com.google.protobuf.ByteString;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$WifiNetworkStatus;
import com.google.vr180.common.crypto.CryptoUtilities;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import standin.StandInCamera;

/** The app finds its paired camera, talks to it over Bluetooth or the camera's Wi-Fi, and notices a wrong key. */
@RunWith(RobolectricTestRunner.class)
public class RemoteCameraTest {
  /**
   * Its log() records each answered request as "request TYPE over BLE" or "request TYPE over
   * HTTPS", which the assertions compare against.
   */
  private StandInCamera camera;
  private RemoteCamera remote;

  @Before
  public void pairedCamera() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    camera = ConnectedCamera.pairedBefore();
    // Set before any scan starts, since Android ties Bluetooth LE scanning to location services.
    Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
        Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    // The cast assumes the active camera is a RemoteCamera, and get() assumes one is present.
    remote = (RemoteCamera) InstanceMap.get(CameraManager.class).getActiveCamera().get();
  }

  @After
  public void stopCamera() {
    remote.close(); // Its link and timers stop with the test.
    // stop() drops every link and shuts the advertising radio, so later tests' scans no longer see
    // this camera.
    camera.stop();
  }

  /**
   * Waits up to a minute: the app connects on the shared AsyncTask executor, where work left by
   * earlier tests (a stopped camera's reconnection scans) may hold it for half of that.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // 1200 rounds of 50 ms come to 60 s at most; each round sleeps in real time for background
    // threads, then advances the main looper by the same 50 ms.
    for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    // Checked once more after the loop, so a timeout fails the test here.
    assertTrue(done.getAsBoolean());
  }

  private ScanManager connect() throws InterruptedException {
    ScanManager scanManager = new ScanManager();
    scanManager.scanForActiveCamera();
    // Connecting is complete once the scan state reaches ACTIVE.
    waitFor(() -> scanManager.scanStateObservable.getValue() == ScanManager.ScanState.ACTIVE);
    return scanManager;
  }

  /** Asks the camera for its Wi-Fi networks, off the main thread as the app's screens do. */
  private CameraApi$WifiNetworkStatus wifiNetworks() {
    return Single.fromCallable(() -> remote.getApiClient().getWifiNetworkStatus())
        .subscribeOn(Schedulers.io()).blockingGet();
  }

  private String lastRequest() {
    List<String> log = camera.log();
    // Walks back from the newest entry with no lower bound; with no request in the log, it throws
    // once i reaches -1.
    for (int i = log.size() - 1; ; i--) {
      if (log.get(i).startsWith("request ")) {
        return log.get(i);
      }
    }
  }

  private void wifiUp() throws InterruptedException {
    // With the hotspot on, the camera's status carries its HTTPS host, port and certificate
    // signature.
    camera.setHotspot(true);
    remote.startRefreshStatus();
    // A refreshed status delivers that server address; the wait ends once the app reports a Wi-Fi
    // connection.
    waitFor(remote::hasWifiConnection);
  }

  @Test
  public void connectsReadsStatusAndSetsTheCameraClockOverBluetooth() throws Exception {
    camera.setBattery(57, false);
    // Puts the camera's clock one hour ahead; the CONFIGURE sent on connect resets the skew to the
    // phone's time, which the 10 s check below relies on.
    camera.setClockSkew(3_600_000);

    connect();

    assertEquals(57, remote.getCachedCameraStatus().getBatteryStatus().getBatteryPercentage());
    assertTrue(Math.abs(camera.status().getDeviceTimestamp() - System.currentTimeMillis()) < 10_000);
    // The model name comes from the camera's capabilities, stored under this camera's id.
    assertEquals("Stand-in camera",
        InstanceMap.get(CameraDatabase.class).getCameraCapabilities(remote.id).getModelName());
    List<String> log = camera.log();
    assertTrue(log.containsAll(List.of("request STATUS over BLE", "request GET_CAPABILITIES over BLE",
        "request CONFIGURE over BLE")));
    assertEquals(Camera$BluetoothConnectionState.CONNECTED,
        remote.getBluetoothConnectionState().blockingFirst());
  }

  @Test
  public void sameRequestGoesOverHttpsOnceTheCameraWifiIsUp() throws Exception {
    connect();
    CameraApi$WifiNetworkStatus overBluetooth = wifiNetworks();
    // No Wi-Fi is up yet, so the request can only go over Bluetooth.
    assertEquals("request WIFI_NETWORK_STATUS over BLE", lastRequest());

    wifiUp();

    // Both transports hand the request to the same handler, so the answers match.
    assertEquals(overBluetooth, wifiNetworks());
    assertEquals("request WIFI_NETWORK_STATUS over HTTPS", lastRequest());
  }

  @Test
  public void httpFailureFallsBackToBluetooth() throws Exception {
    connect();
    wifiUp();
    camera.dropWifi(); // The phone leaves the camera's Wi-Fi range; the camera notices nothing.

    // The camera's server closes the connection without a reply, so the HTTPS call fails and the
    // request goes over Bluetooth instead.
    wifiNetworks();

    assertEquals("request WIFI_NETWORK_STATUS over BLE", lastRequest());
    // The HTTPS attempt never reached the camera's handler, so it was never logged.
    assertFalse(camera.log().contains("request WIFI_NETWORK_STATUS over HTTPS"));
    assertFalse(remote.hasWifiConnection());
  }

  @Test
  public void requestOverALinkLostMeanwhileFailsInsteadOfWaitingForever() throws Exception {
    connect();
    // Reads the private "endpoint" field to send on the Bluetooth link directly.
    BluetoothApiEndpoint link = ReflectionHelpers.getField(remote.bluetoothApiEndpoint, "endpoint");
    camera.dropBluetooth();
    CameraApi$CameraApiRequest status = CameraApi$CameraApiRequest.newBuilder()
        .setType(CameraApi$CameraApiRequest.RequestType.STATUS)
        .setHeader(remote.getApiClient().createRequestHeader()).build();

    // Passes only if the request fails with an IOException within 30 s.
    Single.fromCallable(() -> link.doRequest(status, PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT))
        .subscribeOn(Schedulers.io()).test().awaitDone(30, TimeUnit.SECONDS).assertError(IOException.class);
  }

  @Test
  public void lensBoxInASingleChunkIsFetched() throws Exception {
    connect();
    byte[] box = new byte[600];
    Arrays.fill(box, (byte) 7);
    // A 600-byte box; the camera returns the slice of it asked for, with a CRC and the total size
    // of the whole box.
    camera.setSv3dBox(box);

    CameraApi$CameraApiResponse.Sv3DBoxResponse fetched =
        Single.fromCallable(remote::getCameraSv3DBox).subscribeOn(Schedulers.io()).blockingGet();

    assertEquals(ByteString.copyFrom(box), fetched.getData());
  }

  @Test
  public void endpointGivenUpOnALinkThatStaysIsBuiltAgainOnReuse() throws Exception {
    connect();
    remote.bluetoothApiEndpoint.close(new Throwable("connection retry exhausted")); // As spent retries do.
    waitFor(() -> !remote.isConnected());

    // Runs on an io thread and blocks until the reuse completes.
    remote.tryReuseExistingConnection().subscribeOn(Schedulers.io()).blockingAwait();

    waitFor(remote::isConnected);
  }

  @Test
  public void cameraAnsweringWithAnEmptyFrameYieldsInvalidKey() throws Exception {
    connect();
    // Subscribed before the key changes, so every later state is recorded.
    TestSubscriber<Camera$BluetoothConnectionState> states = remote.getBluetoothConnectionState().test();
    camera.pairWith(CryptoUtilities.generateRandom(32)); // The camera was paired again elsewhere.

    Schedulers.io().scheduleDirect(remote::refreshStatus); // As the status heartbeat does.

    // With a new key, the camera can't decrypt the app's request and answers with an empty frame;
    // the test waits for INVALID_KEY among the recorded states.
    waitFor(() -> states.values().contains(Camera$BluetoothConnectionState.INVALID_KEY));
  }
}
