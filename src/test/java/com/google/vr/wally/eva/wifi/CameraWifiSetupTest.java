/*
 * Tests the camera's Wi-Fi setup screen against a ConnectedCamera that knows one secured and one
 * open network, while the phone's own scan finds nothing, so any listed network comes from the
 * camera. The test picks the secured network, sends a wrong password and expects the
 * incorrect-password error. It then retries with the right password and expects the screen to
 * finish with RESULT_OK and the camera on that network. A freshly built management screen must
 * then list the network as connected. Screens receive the camera through an intent extra built by
 * forCamera.
 */
package com.google.vr.wally.eva.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.ConnectedCamera;
import com.google.vr.wally.eva.camera.CameraIntentHelper;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera's Wi-Fi setup: its networks, a wrong password, then the right one. */
@RunWith(RobolectricTestRunner.class)
public class CameraWifiSetupTest {
  private ConnectedCamera connected;

  @Before
  public void connect() throws Exception {
    connected = new ConnectedCamera();
    // HomeNet has a password and CafeOpen has none (null).
    connected.device.addWifiNetwork("HomeNet", "secret123", true);
    connected.device.addWifiNetwork("CafeOpen", null, true);
    // The phone's own scan finds nothing.
    shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
        .setScanResults(new ArrayList<>());
  }

  @After
  public void stop() {
    connected.stop();
  }

  /**
   * Adds the camera's id as the extra the screens use to find their camera.
   */
  private Intent forCamera(Class<?> screen) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
    CameraIntentHelper.addCameraExtra(intent, connected.camera.getId());
    return intent;
  }

  /**
   * Depth-first search for a TextView with exactly this text; isShown also requires every ancestor
   * to be visible, so hidden rows don't count.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
      return true;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (shows(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void listsCameraNetworksRejectsWrongPasswordAndConnects() throws Exception {
    CameraWifiSetupActivity setup =
        Robolectric.buildActivity(CameraWifiSetupActivity.class, forCamera(CameraWifiSetupActivity.class))
            .setup().get();
    // The test does not depend on adapter order: it finds HomeNet's index, and the other entry
    // must be CafeOpen.
    ConnectedCamera.waitFor(() -> setup.wifiNetworkAdapter.getCount() == 2);
    int home = setup.wifiNetworkAdapter.getItem(0).ssid.equals("HomeNet") ? 0 : 1;
    assertEquals("CafeOpen", setup.wifiNetworkAdapter.getItem(1 - home).ssid);
    setup.wifiSsidSpinner.setSelection(home);
    // Choosing the secured network should reveal the password field; it is polled because it
    // changes after the selection.
    ConnectedCamera.waitFor(() -> setup.wifiPasswordLayout.isShown());

    EditText password = setup.findViewById(R.id.wifi_passphrase_edit);
    password.setText("wrong");
    setup.findViewById(R.id.camera_wifi_network_info_continue_button).performClick();
    // The wrong password must bring up the error layout with the incorrect-password text.
    ConnectedCamera.waitFor(() -> setup.findViewById(R.id.connect_error_layout).isShown());
    assertEquals(setup.getString(R.string.connect_to_wifi_incorrect_passord),
        ((TextView) setup.findViewById(R.id.wifi_connecting_error)).getText().toString());

    // Retry returns to the form, and the same password field is filled again.
    setup.findViewById(R.id.retry_connect_button).performClick();
    password.setText("secret123");
    setup.findViewById(R.id.camera_wifi_network_info_continue_button).performClick();
    // Success ends the screen with RESULT_OK, and the camera's active network is HomeNet.
    ConnectedCamera.waitFor(setup::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
    assertEquals("HomeNet", connected.device.activeSsid());

    CameraWifiManagementActivity networks = Robolectric.buildActivity(
        CameraWifiManagementActivity.class, forCamera(CameraWifiManagementActivity.class)).setup().get();
    View list = networks.findViewById(R.id.wifi_network_list);
    // Both texts are searched across the whole list, not within one row.
    ConnectedCamera.waitFor(() -> shows(list, "HomeNet")
        && shows(list, networks.getString(R.string.camera_wifi_connected)));
  }
}
