/*
 * Holds the context and the Wi-Fi and connectivity system services its subclasses use, and answers
 * two shared questions: whether a VPN network is up, and whether the Wi-Fi hardware supports 5
 * GHz. Subclasses must supply releaseNetwork.
 */
package com.google.vr180.common.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

/** Base of the managers that put the phone on a camera's Wi-Fi network. */
public abstract class WifiNetworkManager {
  protected final Context context;
  public final WifiManager wifiManager;
  protected final ConnectivityManager connectivityManager;

  protected WifiNetworkManager(Context context) {
    this.context = context;
    // Taken from the application context, so the service does not hold on to a shorter-lived
    // context passed in.
    wifiManager =
        (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  /** Leaves the network this manager joined, if any. */
  public abstract void releaseNetwork();

  /** Whether a VPN is up; traffic to the camera would then go through it. */
  public boolean isVpnConnected() {
    for (Network network : connectivityManager.getAllNetworks()) {
      NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
      // Networks whose capabilities come back null are skipped rather than counted.
      if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
        return true;
      }
    }
    return false;
  }

  public boolean is5GHzBandSupported() {
    return wifiManager.is5GHzBandSupported();
  }
}
