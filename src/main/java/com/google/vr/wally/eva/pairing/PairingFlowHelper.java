/*
 * Sets up the pairing screens' ViewPager through the ViewPagerHelper base class and ends the flow
 * by starting MainActivity, then finishing the calling activity.
 */
package com.google.vr.wally.eva.pairing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.common.ViewPagerHelper;

/**
 * ViewPager helper for the pairing flow screens.
 */
public final class PairingFlowHelper extends ViewPagerHelper {
    public PairingFlowHelper(ViewPager viewPager, boolean useSlidePageTransformer) {
        super(viewPager, useSlidePageTransformer);
    }

    public static void finishPairingFlow(final Activity activity) {
        Intent i = new Intent(activity, MainActivity.class);
        // Copying the extras and action passes whatever launched the pairing flow on to
        // MainActivity.
        i.putExtras(activity.getIntent());
        i.setAction(activity.getIntent().getAction());
        activity.startActivity(i);
        activity.finish();
    }
}
