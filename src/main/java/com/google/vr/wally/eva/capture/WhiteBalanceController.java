/*
 * Turns the camera's supported white balance modes into a row of selectable options and keeps the
 * settings button in step with the chosen mode. setCapabilities builds an option for each
 * recognized mode from the two static maps, installs a fresh OptionAdapter in the options
 * RecyclerView and subscribes to its clicks. A click closes the options bar, asks the camera to
 * switch to that mode, and refreshes the button's icon and content description through
 * updateSelectedMode, which onCaptureModeChange also calls with the mode the camera reports. Until
 * setCapabilities has run with at least one recognized mode the adapter is empty, so a selection
 * update only logs a warning.
 */
package com.google.vr.wally.eva.capture;

import static com.google.vr180.CameraApi$WhiteBalanceMode.AUTO;
import static com.google.vr180.CameraApi$WhiteBalanceMode.CLOUDY_DAYLIGHT;
import static com.google.vr180.CameraApi$WhiteBalanceMode.DAYLIGHT;
import static com.google.vr180.CameraApi$WhiteBalanceMode.FLUORESCENT;
import static com.google.vr180.CameraApi$WhiteBalanceMode.INCANDESCENT;
import static com.google.vr180.CameraApi$WhiteBalanceMode.SHADE;
import static com.google.vr180.CameraApi$WhiteBalanceMode.TWILIGHT;
import static com.google.vr180.CameraApi$WhiteBalanceMode.WARM_FLUORESCENT;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.common.collect.ImmutableMap;
import com.google.vr.eva.R;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$WhiteBalanceMode;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Controls the white balance settings UI. */
public final class WhiteBalanceController implements OptionsBarManager.OptionController {

    private static final String TAG = "WhiteBalanceController";

    /**
     * Modes missing from this map are logged and dropped from the options; FLUORESCENT and
     * WARM_FLUORESCENT share one drawable and differ only in their description.
     */
    private static final ImmutableMap<CameraApi$WhiteBalanceMode, Integer> WHITE_BALANCE_ICONS =
            new ImmutableMap.Builder<CameraApi$WhiteBalanceMode, Integer>()
                    .put(AUTO, R.drawable.quantum_ic_wb_auto_white_24)
                    .put(CLOUDY_DAYLIGHT, R.drawable.quantum_ic_wb_cloudy_white_24)
                    .put(DAYLIGHT, R.drawable.quantum_ic_wb_sunny_white_24)
                    .put(FLUORESCENT, R.drawable.quantum_ic_wb_iridescent_white_24)
                    .put(INCANDESCENT, R.drawable.quantum_ic_wb_incandescent_white_24)
                    .put(WARM_FLUORESCENT, R.drawable.quantum_ic_wb_iridescent_white_24)
                    .put(TWILIGHT, R.drawable.quantum_ic_wb_twighlight_white_24)
                    .put(SHADE, R.drawable.quantum_ic_wb_shade_white_24)
                    .build();

    /**
     * Looked up only after the icon check passes, so every key in the icon map needs an entry here
     * as well.
     */
    private static final ImmutableMap<CameraApi$WhiteBalanceMode, Integer> WHITE_BALANCE_DESCRIPTIONS =
            new ImmutableMap.Builder<CameraApi$WhiteBalanceMode, Integer>()
                    .put(AUTO, R.string.white_balance_auto_desc)
                    .put(CLOUDY_DAYLIGHT, R.string.white_balance_cloudy_desc)
                    .put(DAYLIGHT, R.string.white_balance_sunny_desc)
                    .put(FLUORESCENT, R.string.white_balance_fluorescent_desc)
                    .put(INCANDESCENT, R.string.white_balance_incandescent_desc)
                    .put(WARM_FLUORESCENT, R.string.white_balance_warm_fluorescent_desc)
                    .put(TWILIGHT, R.string.white_balance_twilight_desc)
                    .put(SHADE, R.string.white_balance_shade_desc)
                    .build();

    /**
     * Subscriptions that are active from {@link #setCapabilities(CameraApi$CameraCapabilities)} call to the
     * next {@link #setCapabilities} call.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Starts empty, so selection updates that arrive before setCapabilities find no option and
     * leave the button unchanged.
     */
    private OptionAdapter<CameraApi$WhiteBalanceMode> adapter = new OptionAdapter<>(Collections.emptyList());

    private ImageView whiteBalanceButton;

    public final OptionsBarManager optionsBarManager;
    private final RecyclerView optionsLayout;
    private final Context context;
    /**
     * Set by setCapabilities; false makes getOptionButton return null, which keeps the button out
     * of the options bar.
     */
    private boolean supported;

    public WhiteBalanceController(OptionsBarManager optionsBarManager, View settingsBar) {
        this.optionsBarManager = optionsBarManager;
        this.context = settingsBar.getContext();
        this.whiteBalanceButton = (ImageView) settingsBar.findViewById(R.id.white_balance_button);
        this.optionsLayout = (RecyclerView) settingsBar.findViewById(R.id.white_balance_options);
    }

    @Override
    public void setCapabilities(CameraApi$CameraCapabilities capabilities) {
        // With no supported modes the method returns before touching the adapter, so an adapter
        // and click subscription from an earlier call stay in place.
        if (capabilities.getSupportedWhiteBalanceModesCount() <= 0) {
            supported = false;
            return;
        }

        supported = true;
        List<OptionMode<CameraApi$WhiteBalanceMode>> modes = new ArrayList<>();
        // Options keep the order of the capabilities list; for example AUTO then SHADE yields two
        // options with AUTO first.
        for (CameraApi$WhiteBalanceMode mode : capabilities.getSupportedWhiteBalanceModesList()) {
            Integer icon = WHITE_BALANCE_ICONS.get(mode);
            if (icon == null) {
                Log.e(TAG, "Unknown white balance mode supported: " + mode);
                continue;
            }
            modes.add(
                    OptionMode.<CameraApi$WhiteBalanceMode>builder()
                            .setData(mode)
                            .setIconResource(icon)
                            .setTextDescription(
                                    context.getString(WHITE_BALANCE_DESCRIPTIONS.get(mode)))
                            .build());
        }

        // A new adapter is built on every call rather than the old one being updated, which is why
        // the old click subscription is cleared next.
        adapter = new OptionAdapter<>(modes);

        // Disposes the subscription to the previous adapter's click subject, so only the adapter
        // now shown can change the setting.
        subscriptions.clear();

        subscriptions.add(
                adapter.optionClickSubject.subscribe(
                        mode -> {
                            optionsBarManager.closeOptionsBar();
                            optionsBarManager.applySetting(
                                    camera ->
                                            camera.getApiClient()
                                                    .setCaptureMode(
                                                            CameraApi$CaptureMode.newBuilder()
                                                                    .setWhiteBalanceMode(mode)
                                                                    .build()));
                            // Updates the button right away instead of waiting for the camera to
                            // report the new mode through onCaptureModeChange.
                            updateSelectedMode(mode);
                        }));

        optionsLayout.setAdapter(adapter);
        // Sized from the options actually added, which can be fewer than the supported modes when
        // some are unrecognized.
        OptionAdapter.configureFlexLayout(optionsLayout, modes.size());
    }

    @Override
    public void onCaptureModeChange(CameraApi$CaptureMode captureMode) {
        updateSelectedMode(captureMode.getWhiteBalanceMode());
    }

    @Override
    public View getOptionButton() {
        return supported ? whiteBalanceButton : null;
    }

    void updateSelectedMode(CameraApi$WhiteBalanceMode mode) {
        adapter.setSelectedMode(mode);

        // Happens when the mode has no option, such as an unrecognized mode or a call before
        // setCapabilities; the button then keeps its previous icon.
        if (adapter.getSelectedOption() == null) {
            Log.w(TAG, "Option not in adapter:" + mode);
            return;
        }
        whiteBalanceButton.setImageResource(adapter.getSelectedOption().iconResource());
        // The description is the option's text, a space, then the generic options label.
        whiteBalanceButton.setContentDescription(
                adapter.getSelectedOption().textDescription()
                        + " "
                        + context.getString(R.string.white_balance_options_desc));
    }
}
