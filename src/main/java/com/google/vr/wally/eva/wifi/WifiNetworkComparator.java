package com.google.vr.wally.eva.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.google.vr180.common.wifi.WifiUtilities;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Comparator that orders WiFi networks in the following priority:
 *  0: Active
 *  1: Saved
 *  2: Signal strength
 *  3: Alphabetical
 */
public final class WifiNetworkComparator implements Comparator<WifiNetwork> {
  private final String activeSsid;
  private final Set<String> savedNetworks;

  public WifiNetworkComparator(Context context, String activeSsid) {
    this.savedNetworks = new HashSet<>();
    this.activeSsid = activeSsid;
    // Saved SSIDs are stored without quotes, since WifiConfiguration wraps plain SSIDs in quotes.
    // isNetworkSaved trims the same way so both sides match.
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    // getConfiguredNetworks() can return null.
    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
    if (configuredNetworks != null) {
      for (WifiConfiguration configuredNetwork : configuredNetworks) {
        savedNetworks.add(WifiUtilities.trimQuotes(configuredNetwork.SSID));
      }
    }
  }

  // This is a partial order comparator. Returns zero if neither is higher
  // priority than the other.
  @Override
  public int compare(WifiNetwork o1, WifiNetwork o2) {
    // If the comparator is comparing the same object, declare a tie.
    if (o1.equals(o2)) {
      return 0;
    }

    // The active network sorts ahead of all others, before saved state or signal are considered.
    if (WifiUtilities.sameNetwork(o1.ssid, activeSsid)) {
      return -1;
    }

    if (WifiUtilities.sameNetwork(o2.ssid, activeSsid)) {
      return 1;
    }

    boolean o1Saved = isNetworkSaved(o1);
    boolean o2Saved = isNetworkSaved(o2);
    if (o1Saved && !o2Saved) {
      return -1;
    }

    if (o2Saved && !o1Saved) {
      return 1;
    }

    // Compare by signal strength.
    int comparisonResult = WifiManager.compareSignalLevel(o2.signalLevel, o1.signalLevel);
    // The signal arguments are swapped so the stronger one sorts first: -40 against -70 puts the
    // -40 network ahead.
    if (comparisonResult != 0) {
      return comparisonResult;
    }

    // Compare alphabetically, ignoring capitalization/case.
    return o1.ssid.compareToIgnoreCase(o2.ssid);
  }

  private boolean isNetworkSaved(WifiNetwork network) {
    String trimmedSsid = WifiUtilities.trimQuotes(network.ssid);
    return savedNetworks.contains(trimmedSsid);
  }
}
