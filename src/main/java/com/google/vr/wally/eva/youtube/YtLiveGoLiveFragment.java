/*
 * A view-pager page for the go-live step: it inflates its layout and keeps the root view so the
 * soft keyboard can be hidden both on resume and when the page is selected. On selection it also
 * updates the pager's next button and relabels it with the go-live string. A static helper
 * forwards a live URL and a view to the sharing launcher, and getType reports the GO_LIVE constant
 * for this page.
 */
package com.google.vr.wally.eva.youtube;

import android.os.Bundle;
import android.support.constraint.solver.SolverVariable$Type;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.ViewPagerFragment;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

public final class YtLiveGoLiveFragment extends ViewPagerFragment {
    private View rootView;

    public YtLiveGoLiveFragment() {
        super((byte) 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.yt_live_go_live_fragment, viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    static void shareYoutubeLink(String finalLiveUrl, View v) {
        WifiNoopPolicy.launchLiveSharingIntent(finalLiveUrl, v);
    }

    @Override
    public final void onResume() {
        WifiStateCheck.hideKeyboard(this.rootView);
        super.onResume();
    }

    @Override
    public final boolean canGoBack() {
        return true;
    }

    @Override
    public final void onFragmentSelected(Button backButton, Button nextButton) {
        // The page can be selected while detached; without an activity, requireContext below would
        // throw, so nothing is changed.
        if (getActivity() == null) {
            return;
        }
        WifiStateCheck.hideKeyboard(this.rootView);
        updateNextButton(false, nextButton);
        nextButton.setText(requireContext().getResources().getString(R.string.yt_live_go_live));
    }

    @Override
    public final int getType() {
        return SolverVariable$Type.GO_LIVE;
    }
}
