/*
 * Shows the terms page of the pairing flow, with the links in its description underlined and
 * clickable. When selected it relabels the shared buttons as accept and decline. Accepting stores
 * termsOfServiceAccepted, so the adapter leaves this page out on later runs; declining ends the
 * process.
 */
package com.google.vr.wally.eva.pairing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.settings.Settings;

public final class StartupFragment extends PairingPagerFragment {

  public StartupFragment() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    View fragmentView = inflater.inflate(R.layout.pairing_flow_startup, viewGroup, false);

    TextView description = (TextView) fragmentView.findViewById(R.id.pairing_flow_startup_desc);
    Spannable spannable = new SpannableString(description.getText());
    // getSpans returns an array, so removing spans inside the loop does not disturb the iteration;
    // each link is replaced over the same start and end range.
    for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
      int start = spannable.getSpanStart(span);
      int end = spannable.getSpanEnd(span);
      spannable.removeSpan(span);
      span =
          new URLSpan(span.getURL()) {
            @Override
            public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              // Underline is forced after the default styling so links stay underlined whatever
              // the theme sets.
              ds.setUnderlineText(true);
            }
          };
      spannable.setSpan(span, start, end, 0);
    }
    description.setText(spannable);
    // Without a LinkMovementMethod the spans are drawn but taps do not open them.
    description.setMovementMethod(LinkMovementMethod.getInstance());
    return fragmentView;
  }

  @Override
  public void onFragmentSelected(Button skipButton, Button nextButton) {
    super.onFragmentSelected(skipButton, nextButton);
    // Without an activity the buttons are left as the base class set them.
    if (getActivity() == null) {
      // Not attached to an activity.
      return;
    }
    nextButton.setVisibility(View.VISIBLE);
    nextButton.setText(R.string.action_oobe_accept);
    skipButton.setVisibility(View.VISIBLE);
    skipButton.setText(R.string.action_oobe_decline);
  }

  @Override
  public void onSkipClick() {
    // Terminates the whole process, so nothing after this page's handler runs.
    System.exit(0);
  }

  @Override
  public void onNextClick() {
    // User has accepted the TOS, don't show this again.
    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(InstanceMap.get(Settings.class).context);
    sharedPreferences.edit().putBoolean("termsOfServiceAccepted", true).apply();
  }
}
