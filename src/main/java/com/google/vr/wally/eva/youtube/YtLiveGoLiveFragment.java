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
        // The view is kept so that onResume and onFragmentSelected can hide the keyboard from it.
        this.rootView = inflate;
        return inflate;
    }

    static void _lambda$setupBroadcastSharing$0$YtLiveGoLiveFragment(String finalLiveUrl, View v) {
        WifiNoopPolicy.launchLiveSharingIntent(finalLiveUrl, v);
    }

    @Override
    public final void onResume() {
        // rootView is set in onCreateView, which runs before onResume, so it is not null here.
        WifiStateCheck.hideKeyboard(this.rootView);
        super.onResume();
    }

    @Override
    public final boolean canGoBack() {
        // Going back is always allowed from this page.
        return true;
    }

    @Override
    public final void onFragmentSelected(Button backButton, Button nextButton) {
        // This can be called while the fragment is detached. Without this return, requireContext
        // below would throw IllegalStateException.
        if (getActivity() == null) {
            return;
        }
        WifiStateCheck.hideKeyboard(this.rootView);
        updateNextButton(false, nextButton);
        nextButton.setText(requireContext().getResources().getString(R.string.yt_live_go_live));
    }

    @Override
    public final int getType$50KKOORFDKNMERRFCTM6ABRME8NNEOBCDHSIUPBMC4NNIRRLEHQM4P9FB5Q4OQBMCL9MAT3LE136ORRN8PP62PRDCLN7892PEH66ITJ5ADIN8TBG8PM6UTQGC5JMAL3PE1IJM___0() {
        return SolverVariable$Type.GO_LIVE;
    }
}
