package com.google.vr.wally.eva.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.google.vr.eva.R;

/**
 * Immutable description of one network: SSID, signal level as reported by the scan, and
 * authentication type.
 */
public final class WifiNetwork {
  public final String ssid;
  public final int signalLevel;
  public final WpaAuthType authType;

  /**
   * Construct a WifiNetwork from the data reported by Android WifiManager's
   * getScanResults().
   */
  public WifiNetwork(ScanResult result) {
    // Extract the data from the scan result.
    ssid = result.SSID;
    signalLevel = result.level;

    // Determine the Authentication type.
    // If no known authentication type is found default to NONE_OPEN.
    WpaAuthType type = WpaAuthType.NONE_OPEN;
    // Example: capabilities "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" give WPA_PSK, not WPA2_PSK,
    // because WPA_PSK is declared first. NONE_OPEN has no string and is never matched here.
    for (WpaAuthType authType : WpaAuthType.values()) {
      if (authType.capabilitiesString != null
          && result.capabilities.contains(authType.capabilitiesString)) {
        type = authType;
        break;
      }
    }
    authType = type;
  }

  /**
   * Construct a WifiNetwork from the given values.
   */
  public WifiNetwork(String ssid, int signalLevel, WpaAuthType authType) {
    this.ssid = ssid;
    this.signalLevel = signalLevel;
    this.authType = authType;
  }

  /**
   * Returns a drawable id, or 0 for no icon, and callers clear the image on 0. An rssi of 0 counts
   * as no reading. Level n maps to the icon with n+1 bars, e.g. level 2 gives three bars, and
   * secure picks the lock variant.
   */
  public static int getSignalImage(int rssi, boolean secure) {
    if (rssi == 0) {
      return 0;
    }
    // Number of signal levels the signal strength is discretized to.
    int SIGNAL_LEVELS = 4;
    int bars = WifiManager.calculateSignalLevel(rssi, SIGNAL_LEVELS);
    switch(bars) {
      case 0:
      return secure ? R.drawable.quantum_ic_signal_wifi_1_bar_lock_grey600_24 :
          R.drawable.quantum_ic_signal_wifi_1_bar_grey600_24;
      case 1:
      return secure ? R.drawable.quantum_ic_signal_wifi_2_bar_lock_grey600_24 :
          R.drawable.quantum_ic_signal_wifi_2_bar_grey600_24;
      case 2:
      return secure ? R.drawable.quantum_ic_signal_wifi_3_bar_lock_grey600_24 :
          R.drawable.quantum_ic_signal_wifi_3_bar_grey600_24;
      case 3:
      return secure ? R.drawable.quantum_ic_signal_wifi_4_bar_lock_grey600_24 :
          R.drawable.quantum_ic_signal_wifi_4_bar_grey600_24;
      default:
        return 0;
    }
  }

  /**
   * Uses the same four-level mapping as getSignalImage so the description matches the icon. 0 or
   * an unexpected level gives the blank description.
   */
  public static int getSignalContentDescription(int rssi) {
    if (rssi == 0) {
      return R.string.wifi_level_description_blank;
    }
    int SIGNAL_LEVELS = 4;
    int bars = WifiManager.calculateSignalLevel(rssi, SIGNAL_LEVELS);
    switch(bars) {
      case 0:
        return R.string.wifi_level_description_1;
      case 1:
        return R.string.wifi_level_description_2;
      case 2:
        return R.string.wifi_level_description_3;
      case 3:
        return R.string.wifi_level_description_4;
      default:
        return R.string.wifi_level_description_blank;
    }
  }

  /**
   * isSecure selects the lock icons; declaration order decides which type a scan result gets.
   */
  public enum WpaAuthType {
    // A scanned network gets the first type in this order whose string it reports.
    NONE_OPEN(false, null),
    NONE_WEP(true, "WEP"),
    WPA_PSK(true, "WPA-PSK"),
    WPA_EAP(true, "WPA-EAP"),
    WPA2_PSK(true, "WPA2-PSK"),
    WPA2_EAP(true, "WPA2-EAP");

    // Boolean flag indicating if this mode is a secure protection.
    public final boolean isSecure;

    // Corresponding string used by Android ScanResult to identify the protocol.
    public final String capabilitiesString;

    WpaAuthType(boolean isSecure, String capabilitiesString) {
      this.isSecure = isSecure;
      this.capabilitiesString = capabilitiesString;
    }
  }
}
