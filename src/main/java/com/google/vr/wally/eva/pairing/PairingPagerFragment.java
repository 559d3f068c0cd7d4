/*
 * Supplies the default skip handling for pairing pages: it stores the oobeDone flag in default
 * shared preferences.
 */
package com.google.vr.wally.eva.pairing;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.ViewPagerFragment;
import com.google.vr.wally.eva.settings.Settings;

/** Base fragment for pairing pages; skipping marks the out-of-box experience as done. */
public class PairingPagerFragment extends ViewPagerFragment {

  @Override
  public void onSkipClick() {
    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context);
    // apply() writes in the background and does not report failure.
    sharedPreferences.edit().putBoolean("oobeDone", true).apply();
  }
}
