/*
 * Requests a Wi-Fi network by name and WPA2 passphrase from ConnectivityManager and forwards what
 * happens to a listener on the main thread. From Android 10 the request carries a
 * WifiNetworkSpecifier; before that a WifiConfiguration is added and enabled through WifiManager,
 * and every Wi-Fi network that comes up is checked by name. requestedSsid marks the single active
 * request: requestNetwork refuses while it is set, and releaseNetwork clears it along with the
 * callback, the process binding and, if asked, the added configuration. Public methods are
 * synchronized on the manager; the network callbacks are not and reach the listener only through
 * the main handler.
 */
package com.google.vr180.common.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.vr180.common.logging.Log;

/**
 * Joins the phone to a WPA2 network, such as the camera's hotspot, through the connectivity
 * service. One network is requested at a time; the listener hears of it on the main thread.
 */
public final class WifiClientManager extends WifiNetworkManager {
  private static final String TAG = "WifiClientManager";

  /** Whether the process's traffic goes to the joined network while it is up. */
  private final boolean bindProcessToNetwork;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Non-null from a successful requestNetwork until releaseNetwork; isBusy and the same-network
   * checks read it.
   */
  private String requestedSsid;
  /**
   * What getPreferredSsid gave just before the last request; kept past release and returned when
   * the current name is unknown or is the requested one.
   */
  private String preferredSsid;
  /**
   * The id WifiManager gave the configuration added before Android 10, or -1 when there is none;
   * -1 is also what addNetwork returns on failure.
   */
  private int addedNetworkId = -1;
  private ConnectivityManager.NetworkCallback networkCallback;

  public WifiClientManager(Context context, boolean bindProcessToNetwork) {
    super(context);
    this.bindProcessToNetwork = bindProcessToNetwork;
  }

  /** Whether this network has been requested and not released: being joined or joined. */
  public synchronized boolean isBoundToNetwork(String ssid) {
    return WifiUtilities.sameNetwork(ssid, requestedSsid);
  }

  public synchronized boolean isBusy() {
    return requestedSsid != null;
  }

  /** The network the phone's Wi-Fi is on, or was on before it joined a requested network. */
  public synchronized String getPreferredSsid() {
    WifiInfo info = wifiManager.getConnectionInfo();
    String ssid = info == null ? null : WifiUtilities.trimQuotes(info.getSSID());
    // Example: phone on "Home" with nothing requested gives "Home"; after requesting "CAM" and
    // moving to it, the current name matches requestedSsid, so the saved "Home" comes back.
    if (ssid == null
        || ssid.equals("<unknown ssid>")
        || WifiUtilities.sameNetwork(ssid, requestedSsid)) {
      return preferredSsid;
    }
    return ssid;
  }

  public synchronized void requestNetwork(
      String ssid, String password, WifiNetworkManager$Listener listener) {
    Log.i(TAG, "requestNetwork " + ssid);
    // Checks run in order and the first failing one wins: Wi-Fi off, then a request already held,
    // then an active VPN.
    Exception error = null;
    if (!wifiManager.isWifiEnabled()) {
      error = new WifiNetworkManager$WifiDisabledException();
    } else if (isBusy()) {
      error = new WifiNetworkManager$WifiBusyException();
    } else if (isVpnConnected()) {
      error = new WifiNetworkManager$VpnConnectedException();
    }
    // Asks for a Wi-Fi network without requiring internet access, so a network with no internet
    // still satisfies it.
    NetworkRequest.Builder request =
        new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    if (error == null && Build.VERSION.SDK_INT >= 29) {
      request.setNetworkSpecifier(
          new WifiNetworkSpecifier.Builder().setSsid(ssid).setWpa2Passphrase(password).build());
    } else if (error == null) {
      WifiConfiguration config = new WifiConfiguration();
      // WifiConfiguration takes a plain-text SSID and passphrase wrapped in double quotes.
      config.SSID = "\"" + ssid + "\"";
      config.preSharedKey = "\"" + password + "\"";
      config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
      addedNetworkId = wifiManager.addNetwork(config);
      // A failed add leaves addedNetworkId at -1; a failed enable keeps the added id, which a
      // later releaseNetwork(true) removes.
      if (addedNetworkId == -1 || !wifiManager.enableNetwork(addedNetworkId, true)) {
        error = new WifiNetworkManager$WifiConfigurationException();
      }
    }
    // A refused request leaves requestedSsid and the callback unset, so the manager stays idle;
    // the error still reaches the listener asynchronously, like every other outcome.
    if (error != null) {
      Log.w(TAG, "Unable to request " + ssid, error);
      Exception e = error;
      mainHandler.post(() -> listener.onError(e));
      return;
    }
    // Read before requestedSsid is set, so the current network is not yet treated as the requested
    // one.
    preferredSsid = getPreferredSsid();
    requestedSsid = ssid;
    networkCallback =
        new ConnectivityManager.NetworkCallback() {
          @Override
          public void onAvailable(Network network) {
            // Before Android 10 the request matches any Wi-Fi network, so the name is checked.
            if (Build.VERSION.SDK_INT < 29
                && !WifiUtilities.sameNetwork(ssid, wifiManager.getConnectionInfo().getSSID())) {
              // getSSID returns the name quoted, which sameNetwork strips; a different network is
              // skipped without telling the listener.
              return;
            }
            Log.i(TAG, "Joined " + ssid);
            if (bindProcessToNetwork) {
              // While bound, the process's sockets use this network by default, even though it may
              // offer no internet.
              connectivityManager.bindProcessToNetwork(network);
            }
            mainHandler.post(listener::onConnect);
          }

          @Override
          public void onLost(Network network) {
            Log.i(TAG, "Lost " + ssid);
            if (bindProcessToNetwork) {
              connectivityManager.bindProcessToNetwork(null);
            }
            mainHandler.post(listener::onDisconnect);
          }

          @Override
          public void onUnavailable() {
            mainHandler.post(
                () -> listener.onError(new WifiNetworkManager$WifiConfigurationException()));
          }
        };
    // The callback stays registered until releaseNetwork, so onLost and a later onAvailable keep
    // reaching the same listener.
    connectivityManager.requestNetwork(request.build(), networkCallback);
  }

  /**
   * Gives up the requested network; with removeConfiguration, the phone also forgets the network
   * configuration added for it, so it does not join it again by itself.
   */
  public synchronized void releaseNetwork(boolean removeConfiguration) {
    // Without a live callback there is nothing to unregister or unbind; the fields below are reset
    // either way.
    if (networkCallback != null) {
      connectivityManager.unregisterNetworkCallback(networkCallback);
      networkCallback = null;
      if (bindProcessToNetwork) {
        connectivityManager.bindProcessToNetwork(null);
      }
    }
    if (removeConfiguration && addedNetworkId != -1) {
      wifiManager.removeNetwork(addedNetworkId);
    }
    // Without removeConfiguration the id is forgotten but the configuration stays on the phone.
    addedNetworkId = -1;
    requestedSsid = null;
  }

  @Override
  public void releaseNetwork() {
    releaseNetwork(false);
  }
}
