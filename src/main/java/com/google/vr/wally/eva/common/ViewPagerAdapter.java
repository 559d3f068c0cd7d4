/*
 * Supplies a pager with fragments from a public list that callers fill directly, and reverses that
 * list for right-to-left layouts.
 */
package com.google.vr.wally.eva.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Provides views and fragments for a ViewPager object. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
  public final Context context;
  public final List<ViewPagerFragment> fragments;

  private final WifiStateCheck viewPagerHelper;

  @Override
  public final Fragment getItem(int position) {
    return fragments.get(position);
  }

  /** Creates an adapter with an empty list of fragments. */
  public ViewPagerAdapter(
    Context context, FragmentManager fragmentManager, WifiStateCheck viewPagerHelper) {
    super(fragmentManager);
    this.context = context;
    this.viewPagerHelper = viewPagerHelper;
    this.fragments = new ArrayList<ViewPagerFragment>();
  }

  @Override
  public final int getCount() {
    return fragments.size();
  }

  @Override
  public final int getItemPosition(Object object) {
    // Reporting each fragment's current index lets the pager relocate existing pages after
    // applyRtl reorders the list; for example, the first of three fragments reports 2 after
    // reversal.
    if (fragments.contains(object)) {
      return fragments.indexOf(object);
    }
    return POSITION_UNCHANGED;
  }

  // Reverse the order of the fragments if running in RTL mode.
  public final void applyRtl() {
    // Reversing twice restores the original order, so call this once, after the list is filled.
    if (viewPagerHelper.isRtlLayout()) {
      Collections.reverse(fragments);
    }
  }
}
