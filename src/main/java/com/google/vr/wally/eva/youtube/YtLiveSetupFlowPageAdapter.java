/*
 * Sets up a two-page setup flow: title and privacy first, then going live. It keeps a reference to
 * the second page so callers can read its data.
 */
package com.google.vr.wally.eva.youtube;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.vr.wally.eva.common.ViewPagerAdapter;
import com.google.vr.wally.eva.common.WifiStateCheck;

public final class YtLiveSetupFlowPageAdapter extends ViewPagerAdapter {
  /** Provides an easy way to fetch data/views from the YtLiveGoLiveFragment. */
  public YtLiveGoLiveFragment ytLiveGoLiveFragment;

  public YtLiveSetupFlowPageAdapter(
      Context drawerContext, FragmentManager fragmentManager, WifiStateCheck viewPagerHelper) {
    super(drawerContext, fragmentManager, viewPagerHelper);
    fragments.add(new YtLiveTitleAndPrivacyFragment());
    ytLiveGoLiveFragment = new YtLiveGoLiveFragment();
    fragments.add(ytLiveGoLiveFragment);
    // Called only after both pages are in fragments.
    applyRtl();
  }
}
