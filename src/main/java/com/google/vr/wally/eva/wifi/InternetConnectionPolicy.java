/*
 * A connection policy matched by the INTERNET demand. It does nothing on status changes or
 * deactivation, and it holds static helpers that decide whether Wi-Fi Direct and 5 GHz wifi may be
 * used. Those helpers read shared objects from InstanceMap, so WifiDirectClientManager and
 * Settings must be registered before they are called.
 */
package com.google.vr.wally.eva.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr.wally.eva.communication.wifi.WifiDirectClientManager;
import com.google.vr.wally.eva.remotecamera.HttpChecker;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr.wally.eva.transfer.TransferQuantityString;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.common.logging.Log;

/** Connection policy that satisfies the demand for an internet connection. */
public class InternetConnectionPolicy implements WifiConnectionPolicy {
  @Override
  public boolean satisfiesDemand(WifiConnectionManagerImpl$DemandType type) {
    // Only INTERNET matches, and every other demand type returns false.
    return type == WifiConnectionManagerImpl$DemandType.INTERNET;
  }

  @Override
  public boolean isConnectedUnderPolicy(HttpConnectionInfo httpConnectionInfo) {
    return HttpChecker.isConnected(httpConnectionInfo, 3L);
  }

  @Override
  public synchronized void onCameraStatusChange(CameraApi$CameraStatus status) {}

  /** Returns the upper-case SIM country code, or null if there is no telephony service. */
  public static String getWifiCountryCode(Context context) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (telephonyManager == null) {
      return null;
    }
    // Without a SIM this may be an empty string rather than null. Upper-casing uses the default
    // locale.
    return telephonyManager.getSimCountryIso().toUpperCase();
  }

  /**
   * Checks run in this order: phone support first, then the user preference, then the camera's
   * reported capability. The first check that fails returns false.
   */
  public static boolean supportsDirect(Camera camera) {
    if (!InstanceMap.get(WifiDirectClientManager.class).supported) {
      Log.d("WifiDirectSupportChecker", "Phone doesn't support wifi direct.");
      return false;
    }
    Settings settings = InstanceMap.get(Settings.class);
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings.context);
    // The flag defaults to false, so Wi-Fi Direct stays allowed until the preference is set.
    boolean disableWifiDirect = preferences.getBoolean("disableWifiDirect_2", false);
    if (disableWifiDirect) {
      Log.d("WifiDirectSupportChecker", "Wifi direct disabled.");
      return false;
    }
    // A null camera, or one whose capabilities are not yet known, is treated as not supporting
    // Wi-Fi Direct.
    if (camera == null || camera.getCameraCapabilities() == null) {
      return false;
    } else {
      CameraApi$CameraCapabilities capabilities = camera.getCameraCapabilities();
      // UNKNOWN is treated as supported, so a camera that reports no capability is still tried
      // over Wi-Fi Direct.
      if (capabilities.getWifiCapability() == CameraApi$CameraCapabilities.WifiCapability.UNKNOWN) {
        Log.d("WifiDirectSupportChecker", "Unknown camera WiFi capability. Default to true.");
        return true;
      }
      if (capabilities.getWifiCapability()
          == CameraApi$CameraCapabilities.WifiCapability.WIFI_DIRECT_SUPPORTED) {
        return true;
      }
      Log.d("WifiDirectSupportChecker", "Camera doesn't support wifi direct.");
      return false;
    }
  }

  @Override
  public void deactivate() {}

  /**
   * Returns true only if the phone supports 5 GHz and either it has a SIM or the boot wifi country
   * code property is valid.
   */
  public static boolean shouldUse5GhzWifi(Context context) {
    if (!InstanceMap.get(WifiDirectClientManager.class).is5GHzBandSupported()) {
      return false;
    }
    String countryCode = WifiStateCheck.getProperty("ro.boot.wificountrycode");
    return TransferQuantityString.phoneHasSim(context)
        || isValidCountryCode(countryCode);
  }

  public static boolean isValidCountryCode(String countryCode) {
    // "00" counts as invalid along with null and empty. For example, "US" returns true and "00"
    // returns false.
    return (countryCode != null && !countryCode.isEmpty() && !countryCode.equals("00"));
  }
}
