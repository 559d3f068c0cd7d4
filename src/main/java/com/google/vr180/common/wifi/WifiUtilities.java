/*
 * Static helpers that turn the connected frequency into a channel number, choose a per-device
 * entry from a list, check the 2.4 GHz channel range, and compare SSIDs that may or may not carry
 * quotes.
 */
package com.google.vr180.common.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/** Helpers for Wi-Fi names and channels. */
public final class WifiUtilities {
  /** 5 GHz channels that most countries allow for access points. */
  public static final int[] common5GHzOperatingChannels = {36, 40, 44, 48, 149, 153, 157, 161};

  private WifiUtilities() {}

  /** The channel the phone's Wi-Fi is connected on, or 0 when it is not connected. */
  public static int getInfraConnectionChannel(WifiManager wifiManager) {
    WifiInfo info = wifiManager.getConnectionInfo();
    // A network id of -1 means the phone is not on a configured network, so 0 is returned.
    if (info == null || info.getNetworkId() == -1) {
      return 0;
    }
    int frequency = info.getFrequency();
    // Channel 14 sits off the 5 MHz grid, so it is matched exactly; otherwise 2437 MHz gives
    // (2437-2407)/5 = 6 and 5180 MHz gives 36. Frequencies outside both bands give 0.
    if (frequency == 2484) {
      return 14;
    } else if (frequency >= 2412 && frequency < 2484) {
      return (frequency - 2407) / 5;
    } else if (frequency >= 5000 && frequency < 5900) {
      return (frequency - 5000) / 5;
    }
    return 0;
  }

  /** Picks an entry of the list that stays the same for this device. */
  public static int deterministicallyFromList(int[] list, Context context) {
    String id =
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    // Masking the sign bit keeps the index non-negative even for negative hash codes; a missing id
    // always picks the first entry, and an empty list throws.
    return list[((id == null ? 0 : id.hashCode()) & 0x7fffffff) % list.length];
  }

  public static boolean isValid24GhzChannel(int channel) {
    return channel >= 1 && channel <= 14;
  }

  /** Removes the quotes that WifiConfiguration and WifiInfo put around a plain SSID. */
  public static String trimQuotes(String ssid) {
    // Needs at least two characters, so a lone quote is returned unchanged.
    if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
      return ssid.substring(1, ssid.length() - 1);
    }
    return ssid;
  }

  /** Whether two SSIDs, quoted or not, name the same network. */
  public static boolean sameNetwork(String ssid1, String ssid2) {
    return ssid1 != null && ssid2 != null && trimQuotes(ssid1).equals(trimQuotes(ssid2));
  }
}
