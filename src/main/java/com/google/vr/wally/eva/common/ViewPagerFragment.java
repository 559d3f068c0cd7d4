/*
 * Base page for the pager, with default hooks that subclasses override for button setup, clicks,
 * back navigation and input.
 */
package com.google.vr.wally.eva.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.google.vr.eva.R;

public class ViewPagerFragment extends Fragment {
  public ViewPagerFragment() {}

  /**
   * The byte argument is ignored, so this behaves like the no-argument constructor.
   */
  public ViewPagerFragment(byte b) {
    this();
  }

  /**
   * The default shows both buttons, labeled skip and next, and skips any null button.
   */
  public void onFragmentSelected(Button previous, Button next) {
    if (previous != null) {
      previous.setVisibility(View.VISIBLE);
      previous.setText(R.string.action_skip);
    }
    if (next != null) {
      next.setVisibility(View.VISIBLE);
      next.setText(R.string.action_next);
    }
  }

  public void onNextClick() {}

  public void onSkipClick() {}

  /**
   * Unlike onFragmentSelected, nextButton must not be null here, and requireContext throws if the
   * fragment is not attached.
   */
  public void updateNextButton(boolean enabled, Button nextButton) {
    if (!enabled) {
      nextButton.setEnabled(false);
      nextButton.setBackgroundColor(
          requireContext().getResources().getColor(R.color.yt_live_setup_button_disabled));
    } else {
      nextButton.setEnabled(true);
      nextButton.setBackgroundColor(
          requireContext().getResources().getColor(R.color.yt_live_setup_button_enabled));
    }
  }

  public boolean canGoBack() {
    return true;
  }

  public Bundle getUserInputData() {
    return null;
  }

  public int getType() {
    return 0;
  }
}
