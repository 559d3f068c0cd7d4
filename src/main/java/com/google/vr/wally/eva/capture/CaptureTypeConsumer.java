/*
 * Applies a capture type pushed by the stream to the capture UI. It stores the type on the options
 * bar manager and rebuilds the list of visible option buttons. It then selects the matching mode
 * tab without that selection being passed on as a user event. Last, it sets the shutter button's
 * mode from the type's ordinal.
 */
package com.google.vr.wally.eva.capture;

import android.support.constraint.solver.SolverVariable$Type;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.common.logging.Log;

import io.reactivex.functions.Consumer;

final class CaptureTypeConsumer implements Consumer {
    private final CaptureControlsManager manager;

    CaptureTypeConsumer(CaptureControlsManager captureControlsManager) {
        this.manager = captureControlsManager;
    }

    public final void accept(Object obj) {
        CaptureControlsManager captureControlsManager = this.manager;
        CameraApi$CaptureMode.CaptureType captureType = (CameraApi$CaptureMode.CaptureType) obj;
        OptionsBarManager optionsBarManager = captureControlsManager.optionsBarManager;
        optionsBarManager.activeCaptureType = captureType;
        // The list is cleared first, so buttons from the previous type are not kept; only
        // controllers whose getOptionButton is non-null add a button.
        optionsBarManager.clearOptions();
        for (OptionsBarManager.OptionController controller : optionsBarManager.optionsControllers) {
            View optionButton = controller.getOptionButton();
            if (optionButton != null) {
                optionsBarManager.visibleOptions.add(optionButton);
            }
        }
        for (View view : optionsBarManager.visibleOptions) {
            view.setVisibility(View.VISIBLE);
        }
        optionsBarManager.refreshCameraStatus();
        // Selecting a tab fires selection events; with this flag true, IgnoreTabEventsPredicate
        // filters them out, so this loop does not feed back into itself.
        captureControlsManager.ignoreTabSelectionEvents = true;
        for (int i = 0; i < captureControlsManager.modeTabs.getTabCount(); i++) {
            TabLayout.Tab tabAt = captureControlsManager.modeTabs.getTabAt(i);
            // Tabs are matched by tag; a tab whose tag is not equal to the type stays unselected.
            if (captureType.equals(tabAt.getTag())) {
                tabAt.select();
            }
        }
        captureControlsManager.ignoreTabSelectionEvents = false;
        // Ordinal 0 sets VIDEO, 1 sets PHOTO and 2 sets LIVE; any other ordinal logs an error and
        // leaves the shutter mode unchanged.
        switch (captureType.ordinal()) {
            case 0:
                captureControlsManager.shutterButton.setMode(SolverVariable$Type.VIDEO);
                return;
            case 1:
                captureControlsManager.shutterButton.setMode(SolverVariable$Type.PHOTO);
                return;
            case 2:
                captureControlsManager.shutterButton.setMode(SolverVariable$Type.LIVE);
                return;
            default:
                Log.e("CaptureControlsManager", "Capture type is unknown");
                return;
        }
    }
}
