/*
 * Maps a selected tab to the capture type stored in its tag, through a single shared instance.
 */
package com.google.vr.wally.eva.capture;

import com.google.android.material.tabs.TabLayout;
import com.google.vr180.CameraApi$CaptureMode;

import io.reactivex.functions.Function;

final class TabCaptureTypeFunction implements Function {
    public static final Function INSTANCE = new TabCaptureTypeFunction();

    private TabCaptureTypeFunction() {
    }

    public final Object apply(Object obj) {
        // The cast fails with an exception if a tag holds anything other than a capture type.
        return (CameraApi$CaptureMode.CaptureType) ((TabLayout.Tab) obj).getTag();
    }
}
