/*
 * Builds the photo-quality options row from the camera's capabilities and keeps the quality button
 * in step with the selected photo mode. setCapabilities sorts the supported photo modes, wraps
 * each one with an icon and a megapixel label, replaces the adapter and subscribes to its clicks.
 * A click closes the options bar, sends a capture mode carrying that photo mode to the camera, and
 * marks it selected. Camera-reported changes arrive through onCaptureModeChange and use the same
 * updateSelectedOption, which needs the adapter that setCapabilities builds.
 */
package com.google.vr.wally.eva.capture;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.common.collect.ImmutableMap;
import com.google.common.math.IntMath;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.capture.OptionsBarManager.OptionController;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$CaptureMode.CaptureType;
import com.google.vr180.CameraApi$PhotoMode;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Encapsulates selection of photo quality level (eg, 4mp). */
public final class PhotoQualitySettingController implements OptionController {

  private static final String TAG = "PhotoQualitySettingController";

  /**
   * Maps a rounded megapixel count to its icon; counts outside 2 to 10 have no entry, and
   * setCapabilities then falls back to the generic icon.
   */
  private static final ImmutableMap<Integer, Integer> MEGAPIXEL_RESOURCES =
      new ImmutableMap.Builder<Integer, Integer>()
          .put(2, R.drawable.quantum_ic_2mp_white_24)
          .put(3, R.drawable.quantum_ic_3mp_white_24)
          .put(4, R.drawable.quantum_ic_4mp_white_24)
          .put(5, R.drawable.quantum_ic_5mp_white_24)
          .put(6, R.drawable.quantum_ic_6mp_white_24)
          .put(7, R.drawable.quantum_ic_7mp_white_24)
          .put(8, R.drawable.quantum_ic_8mp_white_24)
          .put(9, R.drawable.quantum_ic_9mp_white_24)
          .put(10, R.drawable.quantum_ic_10mp_white_24)
          .build();

  public final OptionsBarManager optionsBarManager;

  private final RecyclerView optionsLayout;
  private final ImageView qualityButton;
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  private final Context context;
  /**
   * Starts empty, so a selection update that arrives before setCapabilities finds no selected
   * option and only logs a warning.
   */
  private OptionAdapter<CameraApi$PhotoMode> adapter = new OptionAdapter<>(Collections.emptyList());

  public PhotoQualitySettingController(
      OptionsBarManager optionsBarManager, View optionsBarView) {
    this.optionsBarManager = optionsBarManager;
    optionsLayout =
        (RecyclerView) optionsBarView.findViewById(R.id.photo_quality_options);
    qualityButton = (ImageView) optionsBarView.findViewById(R.id.photo_quality_button);
    context = optionsBarView.getContext();
  }

  @Override
  public void setCapabilities(CameraApi$CameraCapabilities capabilities) {
    // Sorted on a copy, so the capabilities' own list is left as it is.
    List<CameraApi$PhotoMode> photoModeList = new ArrayList<>(capabilities.getSupportedPhotoModesList());

    Collections.sort(photoModeList, new PhotoModeComparator());

    List<OptionMode<CameraApi$PhotoMode>> optionModes = new ArrayList<>();
    for (CameraApi$PhotoMode photoMode : photoModeList) {
      // The pixel count is rounded half-up to whole megapixels: 2592 x 1944 = 5,038,848 gives 5,
      // and 1920 x 1080 = 2,073,600 gives 2; the same number picks the plural form and fills in
      // the label.
      int numPixels =
          photoMode.getFrameSize().getFrameWidth() * photoMode.getFrameSize().getFrameHeight();

      // The megapixel resolution is represented as a number.
      int megapixels = IntMath.divide(numPixels, 1000000, RoundingMode.HALF_UP);

      // Each option mode has a megapixel resolution described as a quantity
      // string.
      Integer megapixelRes = MEGAPIXEL_RESOURCES.get(megapixels);
      // A count with no map entry, such as 12, gets the generic icon but still a numeric label.
      OptionMode optionMode =
          OptionMode.builder()
              .setData(photoMode)
              .setIconResource(megapixelRes != null ? megapixelRes : R.drawable.quantum_ic_mp_white_24)
              .setTextDescription(
                  context
                      .getResources()
                      .getQuantityString(R.plurals.photo_quality_megapixels, megapixels, megapixels))
              .build();

      optionModes.add(optionMode);
    }
    adapter = new OptionAdapter<>(optionModes);

    // Drops the previous adapter's click subscription before subscribing to the new one, so only
    // the adapter now shown drives settings.
    subscriptions.clear();
    subscriptions.add(
        adapter
            .optionClickSubject
            .subscribe(
                clickedMode -> {
                  // Closes the bar, applies the mode to the camera, then marks it selected
                  // locally, so the button changes without waiting for the camera's report.
                  optionsBarManager.closeOptionsBar();

                  CameraApi$CaptureMode captureMode =
                      CameraApi$CaptureMode.newBuilder().setConfiguredPhotoMode(clickedMode).build();
                  optionsBarManager.applySetting(camera ->
                      camera.getApiClient().setCaptureMode(captureMode));
                  updateSelectedOption(clickedMode);
                }));

    optionsLayout.setAdapter(adapter);
    // Sizes the flex layout to the number of options just built.
    OptionAdapter.configureFlexLayout(optionsLayout, optionModes.size());
  }

  @Override
  public void onCaptureModeChange(CameraApi$CaptureMode captureMode) {
    updateSelectedOption(captureMode.getConfiguredPhotoMode());
  }

  @Override
  public View getOptionButton() {
    // In any other capture type this returns null, so the controller offers no button.
    if (optionsBarManager.activeCaptureType == CaptureType.PHOTO) {
      return qualityButton;
    }
    return null;
  }

  /**
   * Selects the mode in the adapter; if the mode is not among its options, the button keeps its
   * old icon and description. Otherwise the button shows the option's icon, and its content
   * description joins the megapixel label with the generic options text.
   */
  void updateSelectedOption(CameraApi$PhotoMode photoMode) {
    adapter.setSelectedMode(photoMode);
    if (adapter.getSelectedOption() == null) {
      Log.w(TAG, "Option not in adapter: " + photoMode);
      return;
    }
    qualityButton.setImageResource(adapter.getSelectedOption().iconResource());

    String megapixelsDesc = adapter.getSelectedOption().textDescription();
    String optionsContentDesc = context.getString(R.string.quality_options_desc);
    qualityButton.setContentDescription(megapixelsDesc + " " + optionsContentDesc);
  }
}
