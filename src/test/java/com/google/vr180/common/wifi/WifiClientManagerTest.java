/*
 * Runs WifiClientManager against Robolectric's connectivity and Wi-Fi shadows. With Wi-Fi on,
 * requestNetwork registers network callbacks, and the test calls onAvailable on each of them.
 * After that the listener must hear connect and the process must be bound to that network.
 * releaseNetwork must unregister every callback and unbind the process. With Wi-Fi off, the same
 * request must report a disabled error and leave the manager not busy.
 */
package com.google.vr180.common.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

/** Joining the camera's hotspot through the connectivity service, as the hotspot policy does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class WifiClientManagerTest {
  private final List<String> heard = new ArrayList<>();

  private final WifiNetworkManager$Listener listener =
      new WifiNetworkManager$Listener() {
        @Override
        public void onConnect() {
          heard.add("connect");
        }

        @Override
        public void onDisconnect() {
          heard.add("disconnect");
        }

        @Override
        public void onError(Exception e) {
          heard.add(e.getClass().getSimpleName());
        }
      };

  @Test
  public void joinsRequestedNetworkAndBindsTheAppUntilReleased() {
    Context context = RuntimeEnvironment.getApplication();
    ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    context.getSystemService(WifiManager.class).setWifiEnabled(true);
    WifiClientManager manager = new WifiClientManager(context, true);

    manager.requestNetwork("VR180-cam", "secret-pass", listener);
    // The bound name is checked with quotes around the SSID, the form WifiConfiguration uses for
    // SSIDs; the manager counts as busy from the request on, before any network is available.
    assertTrue(manager.isBoundToNetwork("\"VR180-cam\""));
    assertTrue(manager.isBusy());
    // The tests later compare this network only for equality with the bound one, so its id 7
    // matters only here.
    Network camera = ShadowNetwork.newInstance(7);
    for (ConnectivityManager.NetworkCallback callback :
        shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onAvailable(camera);
    }
    // The main looper is idled before heard is checked, so anything posted to it by the callbacks
    // has run.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("connect"), heard);
    assertEquals(camera, connectivity.getBoundNetworkForProcess());

    manager.releaseNetwork(true);
    assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    assertNull(connectivity.getBoundNetworkForProcess());
    assertFalse(manager.isBoundToNetwork("VR180-cam"));

    context.getSystemService(WifiManager.class).setWifiEnabled(false);
    // The same listener is reused, so heard keeps the earlier connect and the disabled error
    // follows it.
    manager.requestNetwork("VR180-cam", "secret-pass", listener);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("connect", "WifiNetworkManager$WifiDisabledException"), heard);
    assertFalse(manager.isBusy());
  }
}
